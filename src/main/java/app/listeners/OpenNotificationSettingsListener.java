/*
 * Opens the system screen for granting notification-listener access, by starting an activity with
 * that settings intent action from the main activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import net.zalnovan.sogangassist.activity.MainActivity;

public final class OpenNotificationSettingsListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public OpenNotificationSettingsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        mainActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
