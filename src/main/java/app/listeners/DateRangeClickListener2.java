/*
 * Opens a date picker for a date range on the settings screen. The picker starts on the date held
 * in calendar. The chosen date goes to a DateRangeSetListener built from all six captured values:
 * both calendars, both text views, the shared date format and the fragment. This listener changes
 * nothing itself; any update happens in that set listener after the user confirms.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class DateRangeClickListener2 implements View.OnClickListener {
    public final SettingsActivity.SettingsFragment fragment;
    public final Calendar calendar;
    public final TextView startDateText;
    public final SimpleDateFormat dateFormat;
    public final Calendar endCalendar;
    public final TextView endDateText;

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Calendar calendar = this.calendar;
        TextView tvStartDate = this.startDateText;
        SimpleDateFormat dateFormat = this.dateFormat;
        Calendar endCalendar = this.endCalendar;
        TextView tvEndDate = this.endDateText;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tvStartDate, "$tvStartDate");
        Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
        Intrinsics.checkNotNullParameter(tvEndDate, "$tvEndDate");
        Context requireContext = fragment.requireContext();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value passes through
        // unchanged; March gives 2 in both.
        new DatePickerDialog(requireContext, new  DateRangeSetListener(calendar, tvStartDate,
                dateFormat, endCalendar, fragment, tvEndDate), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public DateRangeClickListener2(SettingsFragment settingsFragment, Calendar calendar, TextView textView, SimpleDateFormat simpleDateFormat, Calendar calendar2, TextView textView2) {
        this.fragment = settingsFragment;
        this.calendar = calendar;
        this.startDateText = textView;
        this.dateFormat = simpleDateFormat;
        this.endCalendar = calendar2;
        this.endDateText = textView2;
    }
}
