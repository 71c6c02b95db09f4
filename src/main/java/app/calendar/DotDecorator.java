/*
 * Marks each calendar day in a fixed set of dates with a DotSpan of radius 10 in the given color,
 * passing on the counts array that DotSpan reads its two counts from.
 */
package app.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public final class DotDecorator implements DayViewDecorator {
    public final int color;
    public final int[] amounts;
    public HashSet<CalendarDay> dates;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    public DotDecorator(int color, int[] amount, Collection<CalendarDay> dates) {
        this.color = color;
        this.amounts = amount;
        // Copied into a HashSet so shouldDecorate is a hash lookup and duplicate dates collapse.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(10f, color, amounts));
    }
}
