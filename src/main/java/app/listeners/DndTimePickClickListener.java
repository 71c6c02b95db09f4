/*
 * Opens a time picker sheet for one end of quiet hours. The picker starts at the hour and minute
 * of the given calendar, and changes go to a further copy through SettingsTimeListener. The
 * positive button passes the calendar, that copy and the label to the start or end confirm
 * listener, chosen by isStart. The given calendar is the copy owned by the quiet hours sheet, so
 * confirming here updates that sheet, not the saved times.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Opens a time sheet for the start (DndStartSetClickListener) or the end (DndEndConfirmListener)
 * of quiet hours; the picker edits a copy of calendar until confirmed.
 */
public final class DndTimePickClickListener implements View.OnClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    /**
     * The calendar this sheet edits; it is changed only by the confirm listener.
     */
    public final Calendar calendar;
    /**
     * The label that shows this time on the quiet hours sheet; it is passed to the confirm
     * listener.
     */
    public final TextView textView;
    /**
     * True selects the start title and DndStartSetClickListener; false selects the end title and
     * DndEndConfirmListener.
     */
    public final boolean isStart;

    public DndTimePickClickListener(SettingsActivity.SettingsFragment settingsFragment, Calendar calendar, TextView textView, boolean isStart) {
        this.settingsFragment = settingsFragment;
        this.calendar = calendar;
        this.textView = textView;
        this.isStart = isStart;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Context context = fragment.requireContext();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_time_picker, new LinearLayout(context), false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvTitle.setText(fragment.getString(isStart ? R.string.dnd_start : R.string.dnd_end));
        // A second copy, so backing out through the negative button leaves calendar untouched.
        Calendar selected = (Calendar) calendar.clone();
        // HOUR_OF_DAY runs from 0 to 23, so the picker gets a 24-hour value whatever its display
        // mode; 21:30, for example, sets hour 21 and minute 30.
        timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new SettingsTimeListener(selected));
        view.findViewById(R.id.btn_positive).setOnClickListener(isStart
                ? new DndStartSetClickListener(calendar, selected, textView, fragment, dialog)
                : new DndEndConfirmListener(calendar, selected, textView, fragment, dialog));
        // Dismissing drops selected, and the label keeps its old text.
        view.findViewById(R.id.btn_negative).setOnClickListener(new DismissDialogListener(dialog));
        dialog.setContentView(view);
        dialog.show();
    }
}
