package app.ui;

import app.notification.ui.NotiAdapter;
import app.schedule.ExamSlot;

import java.util.List;

public interface ItemSelectionListener {
  void onSelectionChanged(int selectedPosition, List<ExamSlot> selectedSlots, NotiAdapter data);
}
