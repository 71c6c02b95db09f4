/*
 * Handles a tap on the morning summary preference by opening a time picker sheet titled with the
 * preference's title. The picker starts at morningTime's hour and minute, and its changes go to a
 * cloned Calendar through SettingsTimeListener. The positive button gets both calendars, the
 * fragment, the preference and the dialog, while the negative button gets only the dialog.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.preference.Preference;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Opens the time sheet for the morning summary. The picker edits a copy; ReminderTimeConfirmListener
 * saves it into morningTime and "time_morning_reminder".
 */
public final class MorningReminderListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    /**
     * Held by reference, so the confirm listener receives the same instance the caller passed in.
     */
    public final Calendar morningTime;

    public MorningReminderListener(SettingsActivity.SettingsFragment settingsFragment, Calendar morningTime) {
        this.settingsFragment = settingsFragment;
        this.morningTime = morningTime;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Context context = fragment.requireContext();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_time_picker, new LinearLayout(context), false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvTitle.setText(preference.getTitle());
        // Cloning keeps picker edits off morningTime itself; only the positive button's listener
        // has both calendars.
        Calendar selected = (Calendar) morningTime.clone();
        // HOUR_OF_DAY runs from 0 to 23, so a stored 7:45 pm starts the picker at 19 and 45.
        timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));
        // The time-changed listener holds the copy, not morningTime.
        timePicker.setOnTimeChangedListener(new SettingsTimeListener(selected));
        view.findViewById(R.id.btn_positive).setOnClickListener(new ReminderTimeConfirmListener(morningTime, selected, fragment, preference, dialog));
        view.findViewById(R.id.btn_negative).setOnClickListener(new SettingsDismissClickListener(dialog));
        dialog.setContentView(view);
        dialog.show();
        return true;
    }
}
