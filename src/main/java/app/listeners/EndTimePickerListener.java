/*
 * Applies a picked time to the end Calendar shared with EditActivity, keeping its date and seconds
 * as they were. It then refreshes the end-time label and writes the deadline text, built with the
 * activity's date-time format.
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

/** End time picker callback. */
public final class EndTimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final EditActivity activity;
    public final Calendar endCalendar;

    public EndTimePickerListener(Calendar calendar, EditActivity activity) {
        this.activity = activity;
        this.endCalendar = calendar;
    }

    public void onTimeSet(TimePicker picker, int hour, int minute) {
        Calendar endCal = this.endCalendar;
        EditActivity activity = this.activity;

        // Both checks throw before any field is touched if a captured value is null.
        Intrinsics.checkNotNullParameter(endCal, "$endCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The picker hands over hour as 0 to 23, even when the picker
        // shows 12-hour time.
        endCal.set(Calendar.HOUR_OF_DAY, hour);
        endCal.set(Calendar.MINUTE, minute);

        TextView tvEndTime = activity.getBinding().tvEndTime;
        // updateTime gets the same Calendar, format and label, and the object it returns then has
        // its tvTime set, so this deadline text is written last.
        TimeHelper.updateTime(endCal, activity.getDateTimeFormat(), tvEndTime, activity)
                .tvTime.setText(activity.getString(R.string.deadline,
                        activity.getDateTimeFormat().format(endCal.getTime())));
    }
}
