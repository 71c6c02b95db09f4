/*
 * Save button for the night-reminder time. It copies the time picked in the sheet into the stored
 * calendar and saves it to shared preferences as minutes after midnight. It then calls
 * MainActivity.setSummaryAlarms, updates the preference summary and closes the sheet, in that
 * order.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.Preference;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;

import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class SaveReminderClickListener
    implements View.OnClickListener {

  /**
   * Overwritten from pickedCalendar on save, then read for both the stored value and the summary
   * text.
   */
  public final Calendar timeCalendar;
  /**
   * Source of the time to save; only its time is used, through getTime.
   */
  public final Calendar pickedCalendar;
  public final SettingsActivity.SettingsFragment settings;
  public final Preference preference;
  public final CancelableBottomSheetDialog dialog;

  public SaveReminderClickListener(Calendar timeCalendar,
      Calendar pickedCalendar, SettingsActivity.SettingsFragment settings,
      Preference preference, CancelableBottomSheetDialog dialog) {
    this.timeCalendar = timeCalendar;
    this.pickedCalendar = pickedCalendar;
    this.settings = settings;
    this.preference = preference;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Calendar calendar = this.timeCalendar;
    Calendar pickedCalendar = this.pickedCalendar;
    SettingsActivity.SettingsFragment settingsFragment = this.settings;
    Preference preference = this.preference;
    CancelableBottomSheetDialog dialog = this.dialog;
    calendar.setTime(pickedCalendar.getTime());
    SharedPreferences.Editor editor = settingsFragment.getSharedPreferences().edit();
    // Stored as hour*60 + minute; for example, 22:30 gives 22*60 + 30 = 1350. apply() updates the
    // in-memory preferences at once and writes to disk in the background.
    editor.putInt("time_night_reminder", (calendar.get(11) * 60) + calendar.get(12)).apply();
    MainActivity.setSummaryAlarms(settingsFragment.requireContext());
    SimpleDateFormat simpleDateFormat = settingsFragment.getTimeFormat();
    Object time = calendar.getTime();
    // The summary is formatted from the same calendar that was just saved, so the text matches the
    // stored minutes.
    preference.setSummary(simpleDateFormat.format(time));
    dialog.dismiss();
  }

}
