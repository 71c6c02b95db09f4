/*
 * Opens a date picker seeded with the end calendar's year, month and day, and hands the chosen
 * date to a ReminderDateSetListener holding the same calendar and activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class EditEndDateClickListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final Calendar endCalendar;

    public EditEndDateClickListener(EditActivity editActivity, Calendar endCalendar) {
        this.editActivity = editActivity;
        this.endCalendar = endCalendar;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.editActivity;
        Calendar calendar = this.endCalendar;
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; both sides use zero-based months.
        DatePickerDialog datePickerDialog = new DatePickerDialog(editActivity, new ReminderDateSetListener(calendar, editActivity), calendar.get(1), calendar.get(2), calendar.get(5));
        datePickerDialog.show();
    }
}
