/*
 * Fades a TextView by assigning each frame's value to its alpha; non-Float values throw
 * ClassCastException.
 */
package app.onboarding

import android.animation.ValueAnimator
import android.widget.TextView

class TextViewAlphaListener (
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        textView
            .alpha = valueAnimator.animatedValue as Float
    }
}
