/*
 * Handles a click by opening a time picker in the edit activity at the start calendar's hour and
 * minute. StartTimeSetListener handles the chosen time, using the same calendar and activity.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class StartTimeClickListener
    implements View.OnClickListener {

  public final EditActivity activity;
  public final Calendar startCalendar;

  public StartTimeClickListener(EditActivity activity, Calendar startCalendar) {
    this.activity = activity;
    this.startCalendar = startCalendar;
  }

  @Override
  public final void onClick(View view) {
    EditActivity editActivity = this.activity;
    Calendar calendar = this.startCalendar;
    // get(11) is HOUR_OF_DAY (0–23), the form TimePickerDialog takes. Passing false still shows a
    // 12-hour AM/PM clock.
    new TimePickerDialog(editActivity,
        new StartTimeSetListener(calendar, editActivity),
        calendar.get(11), calendar.get(12), false).show();
  }

}
