/*
 * Writes the date picked in a DatePickerDialog into the stored Calendar. It then shows that date
 * in the edit screen's start-date label, using TimeHelper and the activity's date format.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import app.util.TimeHelper;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class StartDateSetListener
    implements DatePickerDialog.OnDateSetListener {

  public final Calendar calendar;
  public final EditActivity activity;

  public StartDateSetListener(Calendar calendar, EditActivity activity) {
    this.calendar = calendar;
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    Calendar calendar = this.calendar;
    EditActivity editActivity = this.activity;
    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month stays zero-based as the picker
    // gives it. The time of day is left as it was.
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, dayOfMonth);
    TextView textView = editActivity.getBinding().tvStartDate;
    TimeHelper.displayDate(calendar, editActivity.getDateFormat(), textView);
  }
}
