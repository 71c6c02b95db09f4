/*
 * Writes a picked time into endCalendar and shows it as a deadline on the edit screen. Hour and
 * minute are replaced while the date part stays as it was. TimeHelper.updateTime receives the
 * calendar, format, label and activity, and the text view it returns gets the deadline string.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.util.TimeHelper;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.EditActivity;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar endCalendar;
    public final EditActivity activity;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar endCalendar = this.endCalendar;
        EditActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(endCalendar, "$endCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // HOUR_OF_DAY takes the picker's 0-23 value directly, so 14:30 sets 14 and 30 with no
        // AM/PM step.
        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endCalendar.set(Calendar.MINUTE, minute);
        TextView tvEndTime = activity.getBinding().tvEndTime;
        // The deadline text goes on the tvTime view that TimeHelper.updateTime returns, not on
        // tvEndTime itself.
        tvEndTime = TimeHelper.updateTime(endCalendar, activity.getTimeFormat(), tvEndTime, activity).tvTime;
        // The time is formatted again with the activity's time format and fills the single
        // placeholder of the deadline string resource.
        tvEndTime.setText(activity.getString(R.string.deadline,
                activity.getTimeFormat().format(endCalendar.getTime())));
    }

    public EndTimeSetListener(Calendar calendar, EditActivity editActivity) {
        this.endCalendar = calendar;
        this.activity = editActivity;
    }
}
