/*
 * Compare key returning isFinished as a Boolean; compareBy puts false, unfinished events, before
 * true.
 */
package app.calendar;

import app.model.ScheduleEvent;

import kotlin.jvm.functions.Function1;

public final class SortByCompleted implements Function1<ScheduleEvent, Comparable<?>> {
    public static final SortByCompleted INSTANCE = new SortByCompleted();

    @Override
    public Comparable<?> invoke(ScheduleEvent it) {
        return it.isFinished;
    }
}
