/*
 * Compare key returning an event's type; EventDecorator applies it last, to break ties on
 * deadline.
 */
package app.calendar;

import app.model.ScheduleEvent;

import kotlin.jvm.functions.Function1;

public final class SortByType implements Function1<ScheduleEvent, Comparable<?>> {
    public static final SortByType INSTANCE = new SortByType();

    @Override
    public Comparable<?> invoke(ScheduleEvent it) {
        return it.type;
    }
}
