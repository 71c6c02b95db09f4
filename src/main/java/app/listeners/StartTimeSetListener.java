package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.util.TimeHelper;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.EditActivity;

/**
 * Applies a picked time to the calendar held in the field endCalendar and shows it with the start
 * label.
 */
public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar endCalendar;
    public final EditActivity activity;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar endCalendar = this.endCalendar;
        EditActivity activity = this.activity;
        int i = EditActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(endCalendar, "$endCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Hour (0–23) and minute are replaced; the date and seconds stay as they were.
        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endCalendar.set(Calendar.MINUTE, minute);
        TextView tvEndDate = activity.getBinding().tvStartTime;
        // The start text goes on the tvTimeInfo view that TimeHelper.updateTime returns, not
        // directly on tvStartTime.
        tvEndDate = TimeHelper.updateTime(endCalendar, activity.getTimeFormat(), tvEndDate, activity).tvTime;
        tvEndDate.setText(activity.getString(R.string.start,
                activity.getTimeFormat().format(endCalendar.getTime())));
    }

    public StartTimeSetListener(Calendar arg1,EditActivity act) {
        this.endCalendar = arg1;
        this.activity =  act;
    }
}
