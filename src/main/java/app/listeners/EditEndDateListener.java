/*
 * Opens a date picker seeded with the end calendar's current year, month and day. The chosen date
 * goes to EndDateSetListener, which receives the same calendar and activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.EditActivity;

// [EDIT] 종료 날짜 설정 리스너
public final class EditEndDateListener implements View.OnClickListener {
    public final EditActivity activity;
    public final Calendar endCalendar;

    public EditEndDateListener(EditActivity editActivity, Calendar calendar) {
        this.activity = editActivity;
        this.endCalendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        Calendar calendar = this.endCalendar;
        // Calendar.MONTH is zero-based, which is the convention DatePickerDialog uses, so no
        // offset is applied.
        new DatePickerDialog(editActivity, new EndDateSetListener(calendar, editActivity), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }
}
