/*
 * Gives one calendar day, the one containing a stored timestamp, an IconSpan of that day's events
 * with 32-pixel icons. Each decorate call builds a new database helper, reads the events for the
 * timestamp and sorts them with the three key selectors before creating the span.
 */
package app.calendar;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import app.model.ScheduleEvent;
import app.core.data.database.AssistDbHelper;

public final class EventDecorator implements DayViewDecorator {
    public final Context context;
    public HashSet<CalendarDay> dates;
    public final long dateMillis;
    public AssistDbHelper database;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new helper is created on each call and kept in the field, replacing any earlier one.
        database = new AssistDbHelper(context, "SogangLMSAssistData.db", 2);
        List<ScheduleEvent> items = new ArrayList<>(database.getItemsByDate(dateMillis));
        // unfinished items first, then by deadline and type
        Collections.sort(items, ComparisonsKt.<ScheduleEvent>compareBy(SortByCompleted.INSTANCE, SortByDeadline.INSTANCE, SortByType.INSTANCE));
        view.addSpan(new IconSpan(context, 32f, items));
    }

    public EventDecorator(Context context, long dateMillis) {
        this.context = context;
        this.dateMillis = dateMillis;
        // CalendarDay.from reduces the timestamp to its date, so shouldDecorate matches only that
        // day.
        this.dates = new HashSet<>(Arrays.asList(CalendarDay.from(new Date(dateMillis))));
    }
}
