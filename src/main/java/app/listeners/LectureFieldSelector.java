package app.listeners;

import app.data.ScheduleEvent;

/**
 * Stateless, so the shared INSTANCE below is enough. It maps a ScheduleEvent to its sortField for
 * comparison.
 */
public final class LectureFieldSelector extends
    g.h.b.d_2 implements g.h.a.a_2<ScheduleEvent, Comparable<?>> {

  public static final LectureFieldSelector INSTANCE = new LectureFieldSelector();

  public LectureFieldSelector() {
    super(1);
  }

  @Override
  public Comparable<?> b(ScheduleEvent event) {
    return event.sortField;
  }
}
