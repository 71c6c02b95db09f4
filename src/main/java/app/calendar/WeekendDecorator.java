/*
 * Colors black the day numbers of every day that is neither Saturday nor Sunday, leaving weekend
 * days alone. shouldDecorate copies each day into one shared Calendar field and reads the day of
 * week from there.
 */
package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import net.zalnovan.sogangassist.R;

public final class WeekendDecorator implements DayViewDecorator {
    public final Calendar calendar;
    public final Context mContext;

    public WeekendDecorator(Context mContext) {
        this.calendar = Calendar.getInstance();
        this.mContext = mContext;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // copyTo overwrites the shared Calendar's date, so earlier checks never affect this
        // result.
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)));
    }
}
