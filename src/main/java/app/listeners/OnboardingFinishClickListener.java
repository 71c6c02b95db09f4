/*
 * Ends onboarding when its finish control is clicked. It records in the app preferences that the
 * first visit is over, closes the onboarding activity and opens MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.OnboardingActivity;

public final class OnboardingFinishClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    @Override
    public final void onClick(View view) {
        OnboardingActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAppPreferences().edit().putBoolean("isFirstVisit", false).apply();
        // finish only schedules the close, so the startActivity below still runs. apply has
        // already updated the in-memory preference, so the new flag is visible at once.
        this$0.finish();
        Intent intent2 = new Intent(this$0, MainActivity.class);
        this$0.startActivity(intent2);
    }
    public OnboardingFinishClickListener(OnboardingActivity onboardingActivity){
        this.activity = onboardingActivity;
    }
}
