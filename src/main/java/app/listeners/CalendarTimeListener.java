/*
 * Copies each hour and minute the TimePicker reports into the shared Calendar and leaves its date
 * fields as they were.
 */
package app.listeners;

import android.widget.TimePicker;

import java.util.Calendar;

public final class CalendarTimeListener
    implements TimePicker.OnTimeChangedListener {

  public final Calendar calendar;

  public CalendarTimeListener(Calendar calendar) {
    this.calendar = calendar;
  }

  @Override
  public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
    // Field 11 is Calendar.HOUR_OF_DAY (0–23) and 12 is Calendar.MINUTE.
    this.calendar.set(11, hourOfDay);
    this.calendar.set(12, minute);
  }
}
