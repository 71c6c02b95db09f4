package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.util.TimeHelper;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.EditActivity;

/**
 * Applies a picked time to the lecture's deadline calendar and shows it in the class end time
 * label and as the deadline line at the top.
 */
public final class EndTimeDialogSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar endCalendar;
    public final EditActivity activity;

    public EndTimeDialogSetListener(Calendar calendar, EditActivity editActivity) {
        this.endCalendar = calendar;
        this.activity = editActivity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change; the date and seconds already in endCalendar are kept.
        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endCalendar.set(Calendar.MINUTE, minute);
        TextView tvClassEndTime = activity.getBinding().tvClassEndTime;
        TimeHelper.updateTime(endCalendar, activity.getTimeFormat(), tvClassEndTime, activity).tvTime
                .setText(activity.getString(R.string.deadline, activity.getTimeFormat().format(endCalendar.getTime())));
    }
}
