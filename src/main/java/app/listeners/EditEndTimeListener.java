/*
 * Opens a time picker seeded with the end calendar's hour and minute, and passes the result to
 * EndTimeSetListener together with the calendar and activity.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.EditActivity;

// [EDIT] 종료 시간 설정 리스너
public final class EditEndTimeListener implements View.OnClickListener {
    public final EditActivity activity;
    public final Calendar endCalendar;

    public EditEndTimeListener(EditActivity editActivity, Calendar calendar) {
        this.activity = editActivity;
        this.endCalendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        Calendar calendar = this.endCalendar;
        // The picker starts at the calendar's current time. For example, 14:30 shows as 2:30 PM,
        // because the last argument turns off the 24-hour view.
        new TimePickerDialog(editActivity, new EndTimeSetListener(calendar, editActivity), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }
}
