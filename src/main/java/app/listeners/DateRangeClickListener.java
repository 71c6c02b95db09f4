package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class DateRangeClickListener
    implements View.OnClickListener {

  public final SettingsActivity.SettingsFragment settings;
  public final Calendar startCalendar;
  public final Calendar endCalendar;
  public final TextView endDateView;
  public final SimpleDateFormat dateFormat;
  public final TextView startDateView;

  public DateRangeClickListener(SettingsActivity.SettingsFragment settingsFragment,
      Calendar startCalendar, Calendar endCalendar, TextView endDateView, SimpleDateFormat simpleDateFormat,
      TextView startDateView) {
    this.settings = settingsFragment;
    this.startCalendar = startCalendar;
    this.endCalendar = endCalendar;
    this.endDateView = endDateView;
    this.dateFormat = simpleDateFormat;
    this.startDateView = startDateView;
  }

  @Override
  public final void onClick(View view) {
    SettingsActivity.SettingsFragment settingsFragment = this.settings;
    Calendar calendar = this.startCalendar;
    Calendar otherCalendar = this.endCalendar;
    TextView endText = this.endDateView;
    SimpleDateFormat simpleDateFormat = this.dateFormat;
    TextView startText = this.startDateView;
    // The picker opens on the start calendar's date, and the month is zero-based on both sides.
    // EndDatePickerListener takes both calendars, the format, the fragment and both labels, so it
    // handles everything after the pick.
    new DatePickerDialog(settingsFragment.requireContext(),
        new EndDatePickerListener(calendar, otherCalendar, endText,
            simpleDateFormat, settingsFragment, startText),
        calendar.get(1), calendar.get(2), calendar.get(5)).show();
  }

}
