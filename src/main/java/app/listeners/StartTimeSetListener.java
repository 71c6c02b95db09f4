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
 * Applies a picked time to the calendar held in the field startCalendar and shows it with the start
 * label.
 */
public final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar startCalendar;
    public final EditActivity activity;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar startCalendar = this.startCalendar;
        EditActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(startCalendar, "$startCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Hour (0–23) and minute are replaced; the date and seconds stay as they were.
        startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        startCalendar.set(Calendar.MINUTE, minute);
        TextView tvStartTime = activity.getBinding().tvStartTime;
        // The start text goes on the tvTime view that TimeHelper.updateTime returns, not
        // directly on tvStartTime.
        tvStartTime = TimeHelper.updateTime(startCalendar, activity.getTimeFormat(), tvStartTime, activity).tvTime;
        tvStartTime.setText(activity.getString(R.string.start,
                activity.getTimeFormat().format(startCalendar.getTime())));
    }

    public StartTimeSetListener(Calendar calendar, EditActivity editActivity) {
        this.startCalendar = calendar;
        this.activity = editActivity;
    }
}
