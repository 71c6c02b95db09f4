/*
 * Chooses where the splash screen goes. First-time users start OnboardingActivity. Others reach
 * MainActivity through an ActivityLaunchHandler messaged from a new thread, with the event and
 * notification IDs as extras.
 */
package app.listeners;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.OnboardingActivity;
import net.zalnovan.sogangassist.activity.SplashActivity;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashActivity activity;
    public final boolean firstTime;
    public final int eventId;
    public final int notificationId;

    public SplashNavigationRunnable(SplashActivity activity, boolean isFirstTime, int eventId, int notificationId) {
        super();
        this.activity = activity;
        this.firstTime = isFirstTime;
        this.eventId = eventId;
        this.notificationId = notificationId;
    }

    @java.lang.Override
    public void run() {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Built on every run, though only the branch for returning users passes it on.
        Intent mainIntent = new Intent(activity, MainActivity.class);
        mainIntent.putExtra("ID", eventId);
        mainIntent.putExtra("NOTI_ID", notificationId);

        Intent onboardingIntent = new Intent(activity, OnboardingActivity.class);

        if (firstTime) {
            activity.startActivity(onboardingIntent);
        } else {
            // The new thread only posts message 0; the launch itself depends on how
            // ActivityLaunchHandler handles that message.
            new Thread(new HandlerMessageRunnable(
                    new ActivityLaunchHandler(activity, mainIntent))).start();
        }
        // finish runs right after either branch, so the splash closes without waiting for the
        // handler.
        activity.finish();
    }
}
