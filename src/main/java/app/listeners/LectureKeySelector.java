package app.listeners;

import app.data.ScheduleEvent;

/**
 * Stateless, so the shared INSTANCE below is enough. It maps a ScheduleEvent to its sortKey for
 * comparison.
 */
public final class LectureKeySelector extends
    g.h.b.d_2 implements g.h.a.a_2<ScheduleEvent, Comparable<?>> {

  public static final LectureKeySelector INSTANCE = new LectureKeySelector();

  public LectureKeySelector() {
    super(1);
  }

  @Override
  public Comparable<?> b(ScheduleEvent event) {
    return event.sortKey;
  }
}
