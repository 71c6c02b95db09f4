/*
 * Animates a TextView's background tint: each frame's Int color becomes a one-color
 * ColorStateList, so the background is tinted alike in every state.
 */
package app.onboarding

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.TextView

class TextViewTintListener (
    private val textView: TextView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        textView
                .setBackgroundTintList(
                    ColorStateList.valueOf(
                        valueAnimator.animatedValue as Int
                    )
                )
    }
}
