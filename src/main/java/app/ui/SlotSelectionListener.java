/*
 * Callback reporting the selected position, the selected schedule events and their adapter.
 */
package app.ui;

import app.notification.ui.EventAdapter;
import app.model.ScheduleEvent;

import java.util.List;

public interface SlotSelectionListener {
  void onSelectionChanged(int selectedPosition, List<ScheduleEvent> selectedSlots, EventAdapter data);
}
