/*
 * Fades the activity's btnFine button frame by frame and sets it GONE once alpha reaches zero.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import net.zalnovan.sogangassist.activity.OnboardingActivity

class OnboardingButtonFadeHideListener (
    private val activity: OnboardingActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val alpha = valueAnimator.animatedValue as Float
        activity.binding.btnFine.alpha = alpha

        // alpha가 0이면 버튼을 완전히 없애줍니다.
        if (alpha == 0F) {
            // Reached only on a frame of exactly 0f, such as the last frame of ofFloat(1f, 0f);
            // GONE also frees its layout space.
            activity.binding.btnFine.visibility = View.GONE
        }
    }
}
