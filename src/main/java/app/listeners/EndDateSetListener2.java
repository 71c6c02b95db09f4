/*
 * Writes a picked date into endCalendar and refreshes the edit screen's end-date label. Only year,
 * month and day are set, so the stored hour and minute are kept. TimeHelper.displayDate then
 * redraws the label with the activity's date format.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import app.util.TimeHelper;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;

public final class EndDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Calendar endCalendar;
    public final EditActivity activity;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar endCalendar = this.endCalendar;
        EditActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(endCalendar, "$endCalendar");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        endCalendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, matching Calendar.MONTH, so it is stored unchanged.
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TextView tvEndDate = activity.getBinding().tvEndDate;
        TimeHelper.displayDate(endCalendar, activity.getDateFormat(), tvEndDate);
    }

    public EndDateSetListener2(Calendar arg1,EditActivity act) {
        this.endCalendar = arg1;
        this.activity =  act;
    }
}
