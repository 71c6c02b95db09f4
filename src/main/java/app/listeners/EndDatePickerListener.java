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
    public final Calendar endCalendar;
    public final Calendar startCalendar;
    public final TextView tvEndDate;
    public final SimpleDateFormat dateFormat;
    public final TextView tvStartDate;

    public EndDatePickerListener(Calendar endCal, Calendar startCal, TextView endDateView, SimpleDateFormat format, SettingsFragment settingsFragment, TextView startDateView)
    {
        this.fragment = settingsFragment;
        this.startCalendar = startCal;
        this.endCalendar = endCal;
        this.tvEndDate = endDateView;
        this.dateFormat = format;
        this.tvStartDate = startDateView;
    }

    /**
     * Writes the picked date into endCalendar, pins its time of day to 23:59:59, then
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

        // The month arrives zero-based from DatePicker, so 0 is January.
        endCal.set(Calendar.YEAR, year);
        endCal.set(Calendar.MONTH, month);
        endCal.set(Calendar.DAY_OF_MONTH, day);
        // Milliseconds keep whatever value they had.
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);

        tvEndDate.setText(dateFormat.format(endCal.getTime()));

        // Errors are cleared only when startCalendar is at or before endCalendar; otherwise the
        // end label gets the error and a short toast appears.
        if (startCal.getTimeInMillis() <= endCal.getTimeInMillis()) {
            tvStartDate.setError(null);
            tvEndDate.setError(null);
            return;
        }

        tvEndDate.setError(f.getString(R.string.err_end_date));
        Toast.makeText(f.requireContext(), f.getString(R.string.err_end_date), Toast.LENGTH_SHORT).show();
    }
}
