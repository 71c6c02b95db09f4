/*
 * Opens a date picker on the edit activity, seeded with the year, month and day currently in
 * endCalendar. The chosen date goes to an EndDateSetListener built from the same calendar and
 * activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;

public final class EndDateClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final Calendar endCalendar;
    @Override
    public final void onClick(View view){
        EditActivity this$0 = this.activity;
        Calendar endCalendar = this.endCalendar;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(endCalendar, "$endCalendar");
        // The activity itself serves as the dialog's context.
        Context context = this$0;
        new DatePickerDialog(context, new  EndDateSetListener(endCalendar, this$0),
                endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public EndDateClickListener(EditActivity editActivity, Calendar calendar) {
        this.activity = editActivity;
        this.endCalendar = calendar;
    }
}
