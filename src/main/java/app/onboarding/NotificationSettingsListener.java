/*
 * Opens the system notification listener settings screen from NotificationStepFragment when the
 * button is tapped.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

/**
 * 알림 활성화를 위해 설정으로 가는 버튼 리스너
 * */
public final class NotificationSettingsListener implements View.OnClickListener {

    public final NotificationStepFragment owner;

    public NotificationSettingsListener(NotificationStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NotificationStepFragment streamInstance = this.owner;

        // The intent uses the raw action string. The owner fragment must be attached when the
        // click arrives, or startActivity fails.
        streamInstance.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
