/*
 * On confirm, copies the picked time into the reminder calendar, saves it as minutes since
 * midnight under "time_morning_reminder" and refreshes alarms through MainActivity. It then
 * updates the preference summary and closes the sheet.
 */
package app.listeners;

import android.view.View;

import androidx.preference.Preference;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class ReminderTimeConfirmListener implements View.OnClickListener {
    public final Calendar reminderTime;
    public final Calendar selectedTime;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final Preference preference;
    public final CancelableBottomSheetDialog dialog;

    public ReminderTimeConfirmListener(Calendar reminderTime, Calendar selectedTime, SettingsActivity.SettingsFragment settingsFragment, Preference preference, CancelableBottomSheetDialog dialog) {
        this.reminderTime = reminderTime;
        this.selectedTime = selectedTime;
        this.settingsFragment = settingsFragment;
        this.preference = preference;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = this.reminderTime;
        Calendar calendar2 = this.selectedTime;
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Preference preference = this.preference;
        CancelableBottomSheetDialog dialog = this.dialog;
        // setTime copies the instant, so reminderTime stays a separate object from selectedTime.
        calendar.setTime(calendar2.getTime());
        // Stored as minutes since midnight
        fragment.getSharedPreferences().edit().putInt("time_morning_reminder", (calendar.get(11) * 60) + calendar.get(12)).apply();
        // apply updates the in-memory preferences at once, so any read of this key made by the
        // call below returns the new value.
        MainActivity.setSummaryAlarms(fragment.requireContext());
        preference.setSummary(fragment.getTimeFormat().format(calendar.getTime()));
        dialog.dismiss();
    }
}
