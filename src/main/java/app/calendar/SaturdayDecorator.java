/*
 * Marks every Saturday in a MaterialCalendarView grid: shouldDecorate picks days whose DAY_OF_WEEK
 * is Saturday, and decorate gives those days the blue color resource and the Pretendard-Black
 * font.
 */
package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import app.ui.TypefaceSpan;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import net.zalnovan.sogangassist.R;

public final class SaturdayDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    /**
     * Scratch calendar shared by every shouldDecorate call. Each call overwrites it with the day
     * being checked, so it holds only the most recent day.
     */
    public final Calendar calendar;
    public final Context context;

    public SaturdayDecorator(Context mContext) {
        calendar = Calendar.getInstance();
        context = mContext;
    }

    @Override
    public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // For example, a Saturday gives DAY_OF_WEEK 7 (Calendar.SATURDAY), so the method returns
        // true.
        return weekDay == Calendar.SATURDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.blue)));
        view.addSpan(new TypefaceSpan(context, "Pretendard-Black.otf"));
    }
}
