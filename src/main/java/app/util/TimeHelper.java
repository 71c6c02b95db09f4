package app.util;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.binding.EditActivityBinding;
import net.zalnovan.sogangassist.activity.EditActivity;

/**
 * Date and time labels of the edit screen: a picked calendar is written into its label with the
 * screen's format.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    /** Shows the calendar's date on the label. */
    public static void displayDate(Calendar calendar, SimpleDateFormat format, TextView textView) {
        textView.setText(format.format(calendar.getTime()));
    }

    /**
     * Shows the calendar's time on the label and returns the screen's binding, so the caller can
     * go on to the summary line (tvTime) at the top.
     */
    public static EditActivityBinding updateTime(Calendar calendar, SimpleDateFormat format, TextView textView, EditActivity activity) {
        textView.setText(format.format(calendar.getTime()));
        return activity.getBinding();
    }
}
