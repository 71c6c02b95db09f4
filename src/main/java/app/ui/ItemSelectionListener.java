/*
 * Callback reporting the selected position, the selected exam slots and their adapter.
 */
package app.ui;

import app.notification.ui.NotiAdapter;
import app.model.ExamSlot;

import java.util.List;

public interface ItemSelectionListener {
  void onSelectionChanged(int selectedPosition, List<ExamSlot> selectedSlots, NotiAdapter data);
}
