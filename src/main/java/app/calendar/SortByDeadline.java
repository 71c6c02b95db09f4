/*
 * Compare key returning an event's deadline, so compareBy orders events by the deadline's natural
 * ascending order.
 */
package app.calendar;

import app.model.ScheduleEvent;

import kotlin.jvm.functions.Function1;

public final class SortByDeadline implements Function1<ScheduleEvent, Comparable<?>> {
    public static final SortByDeadline INSTANCE = new SortByDeadline();

    @Override
    public Comparable<?> invoke(ScheduleEvent it) {
        return it.deadline;
    }
}
