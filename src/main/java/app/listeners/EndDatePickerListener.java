package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

/** End date picker callback. */
public final class EndDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final SettingsFragment fragment;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final TextView tvEndDate;
    public final SimpleDateFormat dateFormat;
    public final TextView tvStartDate;

    public EndDatePickerListener(Calendar startCal, Calendar endCal, TextView endDateView, SimpleDateFormat format, SettingsFragment settingsFragment, TextView startDateView)
    {
        this.fragment = settingsFragment;
        this.startCalendar = startCal;
        this.endCalendar = endCal;
        this.tvEndDate = endDateView;
        this.dateFormat = format;
        this.tvStartDate = startDateView;
    }

    /**
     * Writes the picked date into startCalendar, pins its time of day to 23:59:59, then
     * redoes the error state of both date labels.
     */
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        TextView tvEndDate = this.tvEndDate;
        SimpleDateFormat dateFormat = this.dateFormat;
        SettingsFragment f = this.fragment;
        Calendar endCal = this.endCalendar;
        Calendar startCal = this.startCalendar;
        TextView tvStartDate = this.tvStartDate;

        Intrinsics.checkNotNullParameter(tvEndDate, "$tvEndDate");
        Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        Intrinsics.checkNotNullParameter(f, "this$0");
        Intrinsics.checkNotNullParameter(tvStartDate, "$tvStartDate");

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month arrives
        // zero-based from DatePicker, so 0 is January.
        startCal.set(1, year);
        startCal.set(2, month);
        startCal.set(5, day);
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; milliseconds keep whatever
        // value they had.
        startCal.set(11, 23);
        startCal.set(12, 59);
        startCal.set(13, 59);

        tvEndDate.setText(dateFormat.format(startCal.getTime()));

        // Errors are cleared only when endCalendar is at or before startCalendar; otherwise the
        // end label gets the error and a short toast appears.
        if (endCal.getTimeInMillis() <= startCal.getTimeInMillis()) {
            tvStartDate.setError(null);
            tvEndDate.setError(null);
            return;
        }

        tvEndDate.setError(f.getString(R.string.err_end_date));
        Toast.makeText(f.requireContext(), f.getString(R.string.err_end_date), 0).show();
    }
}
