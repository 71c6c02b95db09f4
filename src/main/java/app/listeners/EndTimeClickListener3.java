/*
 * Handles a click by opening a date picker in the edit activity, starting on the end calendar's
 * date. EndDateSetListener2 receives the pick, along with the same calendar and activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class EndTimeClickListener3
    implements View.OnClickListener {

  public final EditActivity activity;
  public final Calendar endCalendar;

  public EndTimeClickListener3(EditActivity activity, Calendar endCalendar) {
    this.activity = activity;
    this.endCalendar = endCalendar;
  }

  @Override
  public final void onClick(View view) {
    EditActivity editActivity = this.activity;
    Calendar calendar = this.endCalendar;
    // get(1), get(2) and get(5) give year, zero-based month and day, the same form
    // DatePickerDialog uses.
    new DatePickerDialog(editActivity,
        new EndDateSetListener2(calendar, editActivity),
        calendar.get(1), calendar.get(2), calendar.get(5)).show();
  }

}
