/*
 * Copies a picked date into the start Calendar shared with EditActivity and redraws the start-date
 * label through TimeHelper.displayDate with the activity's date format.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import app.util.TimeHelper;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;

/** Start date picker callback. */
public final class StartDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar startCalendar;
    public final EditActivity activity;

    public StartDatePickerListener(Calendar startCal, EditActivity editActivity) {
        this.startCalendar = startCal;
        this.activity = editActivity;
    }

    public void onDateSet(DatePicker picker, int year, int month, int day) {
        Calendar startCal = this.startCalendar;
        EditActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(startCal, "$startCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; month is zero-based, so
        // March arrives as 2. Hour, minute and second keep their earlier values.
        startCal.set(1, year);
        startCal.set(2, month);
        startCal.set(5, day);

        TextView tvStartDate = activity.getBinding().tvStartDate;
        TimeHelper.displayDate(startCal, activity.getDateFormat(), tvStartDate);
    }
}
