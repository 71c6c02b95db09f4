/*
 * Confirm action of the finish sheet. It flips isFinished on the item at the holder's current
 * position, saves it with updateEvent, redraws it with refreshItem and tells the selection
 * listener. It then closes the sheet.
 */
package app.notification.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.data.database.AssistDbHelper;
import app.model.ScheduleEvent;
import app.ui.CancelableBottomSheetDialog;
import app.ui.SlotSelectionListener;

public final class ToggleFinishConfirmListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final EventAdapter.ItemViewHolder holder;
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        EventAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        CancelableBottomSheetDialog dialog = this.dialog;
        // The position is read from the holder again at each step instead of being stored. The
        // flag is flipped rather than set, so the same confirm both finishes and unfinishes an
        // item.
        adapter.items.get(holder.getAdapterPosition()).isFinished = !adapter.items.get(holder.getAdapterPosition()).isFinished;
        AssistDbHelper dbHelper = adapter.dbHelper;
        ScheduleEvent scheduleEvent = adapter.items.get(holder.getAdapterPosition());
        // The item object that was just flipped is written to the database before the row is
        // redrawn.
        dbHelper.updateEvent(scheduleEvent);
        adapter.refreshItem(holder.getAdapterPosition());
        SlotSelectionListener selectionListener = adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(holder.getAdapterPosition(), adapter.items, adapter);
        }
        // The sheet closes only after the save, the redraw and the listener call.
        dialog.dismiss();
    }

    public ToggleFinishConfirmListener(EventAdapter adapter, EventAdapter.ItemViewHolder holder, CancelableBottomSheetDialog dialog) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
    }
}
