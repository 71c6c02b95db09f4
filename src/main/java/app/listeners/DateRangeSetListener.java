/*
 * Handles the start date of a date range: the picked day is written into the shared start calendar
 * at midnight and shown in the start field. It is then checked against the end calendar. A start
 * later than the end is flagged on the start field and with a short toast; otherwise the errors on
 * both fields are cleared.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class DateRangeSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar startCalendar;
    public final TextView tvStartDate;
    public final SimpleDateFormat dateFormat;
    public final Calendar endCalendar;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final TextView tvEndDate;

    public DateRangeSetListener(Calendar startCalendar, TextView tvStartDate, SimpleDateFormat dateFormat, Calendar endCalendar, SettingsActivity.SettingsFragment settingsFragment, TextView tvEndDate) {
        this.startCalendar = startCalendar;
        this.tvStartDate = tvStartDate;
        this.dateFormat = dateFormat;
        this.endCalendar = endCalendar;
        this.settingsFragment = settingsFragment;
        this.tvEndDate = tvEndDate;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = this.startCalendar;
        TextView textView = this.tvStartDate;
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        Calendar calendar2 = this.endCalendar;
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        TextView textView2 = this.tvEndDate;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; DatePicker's month is zero-based
        // like Calendar's, so it is stored unchanged.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        // Hour of day, minute and second are zeroed so the comparison uses the start of the chosen
        // day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        textView.setText(simpleDateFormat.format(calendar.getTime()));
        // The start date may not lie after the end date
        if (calendar.getTimeInMillis() > calendar2.getTimeInMillis()) {
            // On rejection the start calendar still holds the new date, because it was set before
            // the check; only the error display marks it.
            textView.setError(fragment.getString(R.string.err_start_date));
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.err_start_date), 0).show();
            return;
        }
        textView.setError((CharSequence) null);
        textView2.setError((CharSequence) null);
    }
}
