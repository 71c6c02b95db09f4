/*
 * Animates text color; the animator must emit Int colors, e.g. ofArgb, and one color covers all
 * view states.
 */
package app.onboarding

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.TextView

class TextViewTextColorListener3 (
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        textView
            .setTextColor(
                ColorStateList.valueOf(
                    valueAnimator.animatedValue as Int
                )
            )
    }
}
