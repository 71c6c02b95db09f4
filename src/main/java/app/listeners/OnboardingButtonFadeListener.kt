/*
 * Sets the activity's btnFine alpha from each Float frame and never changes its visibility, unlike
 * the hiding listener.
 */
package app.listeners

import android.animation.ValueAnimator
import net.zalnovan.sogangassist.activity.OnboardingActivity

class OnboardingButtonFadeListener (
    private val activity: OnboardingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        activity.binding.btnFine.alpha = alpha
    }
}
