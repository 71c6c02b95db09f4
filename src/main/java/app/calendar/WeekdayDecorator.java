/*
 * Marks Monday through Friday in a MaterialCalendarView grid with the black color and the
 * Pretendard-Regular font, the complement of the Saturday and Sunday decorators.
 */
package app.calendar;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import app.ui.TypefaceSpan;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import net.zalnovan.sogangassist.R;

public final class WeekdayDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    /**
     * Scratch calendar that each shouldDecorate call overwrites with the day it checks.
     */
    public final Calendar calendar;
    public final Context context;

    public WeekdayDecorator(Context mContext) {
        calendar = Calendar.getInstance();
        context = mContext;
    }

    @Override
    public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // True for any day that is neither Saturday nor Sunday. For example, a Wednesday gives
        // DAY_OF_WEEK 4 and passes both checks.
        return weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.black)));
        view.addSpan(new TypefaceSpan(context, "Pretendard-Regular.otf"));
    }
}
