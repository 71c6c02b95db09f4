/*
 * Confirms the time window picked in a settings bottom sheet. It copies the two picker calendars
 * into the start and end calendars and saves both times to the fragment's shared preferences as
 * "dndStartTime" and "dndEndTime". It then shows the range as the preference summary and closes
 * the sheet.
 */
package app.listeners;

import android.view.View;

import androidx.preference.Preference;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class DndTimeConfirmListener implements View.OnClickListener {
    /**
     * startTime and endTime are written on each click, and startCalendar and endCalendar are only
     * read. These are references to the caller's Calendar objects, so the caller also sees the new
     * values.
     */
    public final Calendar startTime;
    public final Calendar startCalendar;
    public final Calendar endTime;
    public final Calendar endCalendar;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final Preference timePreference;
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        Calendar startTime = this.startTime;
        Calendar startCalendar = this.startCalendar;
        Calendar endTime = this.endTime;
        Calendar endCalendar = this.endCalendar;
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        Preference timePreference = this.timePreference;
        CancelableBottomSheetDialog dialog = this.dialog;
        // setTime copies only the instant, so the stored calendars take on the picked hour and
        // minute. The saved value and the summary below both read from these copies.
        startTime.setTime(startCalendar.getTime());
        endTime.setTime(endCalendar.getTime());
        // Both times are stored as minutes since midnight.
        settingsFragment.getSharedPreferences().edit().putInt("dndStartTime", startTime.get(Calendar.HOUR_OF_DAY) * 60 + startTime.get(Calendar.MINUTE)).apply();
        // For example, 07:05 is saved as 7*60+5 = 425 and 22:30 as 1350. Each key is written by
        // its own editor with apply(), which writes to disk in the background.
        settingsFragment.getSharedPreferences().edit().putInt("dndEndTime", endTime.get(Calendar.HOUR_OF_DAY) * 60 + endTime.get(Calendar.MINUTE)).apply();
        // Both ends use the fragment's time format and are joined with " ~ ".
        timePreference.setSummary(settingsFragment.getTimeFormat().format(startTime.getTime()) + " ~ " + settingsFragment.getTimeFormat().format(endTime.getTime()));
        // The sheet closes only after both values are saved and the summary is set.
        dialog.dismiss();
    }

    public DndTimeConfirmListener(Calendar startTime, Calendar startCalendar, Calendar endTime, Calendar endCalendar, SettingsActivity.SettingsFragment settingsFragment, Preference timePreference, CancelableBottomSheetDialog dialog) {
        this.startTime = startTime;
        this.startCalendar = startCalendar;
        this.endTime = endTime;
        this.endCalendar = endCalendar;
        this.settingsFragment = settingsFragment;
        this.timePreference = timePreference;
        this.dialog = dialog;
    }
}
