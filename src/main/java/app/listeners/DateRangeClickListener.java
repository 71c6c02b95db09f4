/*
 * Handles a click in the settings screen by opening a date picker for the end of a date range.
 * EndDatePickerListener handles the picked date. The start calendar and start label are not read
 * here; they are only handed to that listener so it can work on both ends of the range.
 */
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
  /**
   * Read for the picker's starting year, month and day, then handed on; this class never changes
   * it.
   */
  public final Calendar endCalendar;
  /**
   * Passed through to EndDatePickerListener untouched.
   */
  public final Calendar startCalendar;
  public final TextView endDateView;
  public final SimpleDateFormat dateFormat;
  public final TextView startDateView;

  /**
   * The end calendar comes before the start calendar here. Swapping the two arguments would open
   * the picker on the start date and give the listener the wrong roles.
   */
  public DateRangeClickListener(SettingsActivity.SettingsFragment settingsFragment,
      Calendar endCalendar, Calendar startCalendar, TextView endDateView, SimpleDateFormat simpleDateFormat,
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
    Calendar calendar = this.endCalendar;
    Calendar otherCalendar = this.startCalendar;
    TextView endText = this.endDateView;
    SimpleDateFormat simpleDateFormat = this.dateFormat;
    TextView startText = this.startDateView;
    // The picker opens on the end calendar's date, and the month is zero-based on both sides.
    // EndDatePickerListener takes both calendars, the format, the fragment and both labels, so it
    // handles everything after the pick.
    new DatePickerDialog(settingsFragment.requireContext(),
        new EndDatePickerListener(calendar, otherCalendar, endText,
            simpleDateFormat, settingsFragment, startText),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

}
