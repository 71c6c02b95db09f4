/*
 * Kotlin one-argument function that maps a ScheduleEvent to its isFinished value as a Comparable
 * key. The shared INSTANCE is reused instead of building a new one each time.
 */
package app.listeners;

import app.model.ScheduleEvent;

public final class LectureFieldSelector extends
    kotlin.jvm.internal.Lambda<Comparable<?>> implements kotlin.jvm.functions.Function1<ScheduleEvent, Comparable<?>> {

  public static final LectureFieldSelector INSTANCE = new LectureFieldSelector();

  public LectureFieldSelector() {
    super(1);
  }

  @Override
  public Comparable<?> invoke(ScheduleEvent event) {
    return event.isFinished;
  }
}
