/*
 * Kotlin one-argument function that maps a ScheduleEvent to its type as a Comparable key. The
 * shared INSTANCE is reused instead of building a new one each time.
 */
package app.listeners;

import app.model.ScheduleEvent;

public final class LectureKeySelector extends
    kotlin.jvm.internal.Lambda<Comparable<?>> implements kotlin.jvm.functions.Function1<ScheduleEvent, Comparable<?>> {

  public static final LectureKeySelector INSTANCE = new LectureKeySelector();

  public LectureKeySelector() {
    super(1);
  }

  @Override
  public Comparable<?> invoke(ScheduleEvent event) {
    return event.type;
  }
}
