package app.listeners;

import app.data.ScheduleEvent;

public final class LectureDateSelector extends
    g.h.b.d_2 implements g.h.a.a_2<ScheduleEvent, Comparable<?>> {

  public static final LectureDateSelector INSTANCE = new LectureDateSelector();

  public LectureDateSelector() {
    super(1);
  }

  @Override
  public Comparable<?> b(ScheduleEvent event) {
    return event.sortDate;
  }

}
