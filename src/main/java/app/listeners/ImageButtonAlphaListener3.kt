/*
 * Copies each Float frame of a ValueAnimator, for example ofFloat(0f, 1f), straight into an
 * ImageButton's alpha.
 */
package app.listeners

import android.animation.ValueAnimator
import android.widget.ImageButton

class ImageButtonAlphaListener3 (
    private val imageButton: ImageButton
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        imageButton.alpha = alpha
    }
}
