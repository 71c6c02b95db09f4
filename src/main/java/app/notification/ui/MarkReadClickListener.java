/*
 * On a tap on a notification row, sets its isRead flag to true and never back to false. It redraws
 * that row, saves the item through the adapter's database helper and passes the position to both
 * selection listeners.
 */
package app.notification.ui;

import android.view.View;

import app.ui.ItemSelectionListener;

public final class MarkReadClickListener implements View.OnClickListener {
    public final NotiAdapter adapter;
    public final NotiAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        NotiAdapter adapter = this.adapter;
        int position = this.holder.getAdapterPosition();
        adapter.items.get(position).isRead = true;
        // This rebinds only this one row, and the null payload asks for a full rebind of it.
        adapter.notifyItemRangeChanged(position, 1, null);
        // The same item object that was just changed is saved.
        adapter.getNotiDBHelper().updateExamSlot(adapter.items.get(position));
        ItemSelectionListener selectionListener = adapter.itemSelectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(position, adapter.items, adapter);
        }
        // The long-press listener is also told about a plain tap, with the same position and list.
        ItemSelectionListener longSelectionListener = adapter.itemLongSelectionListener;
        if (longSelectionListener != null) {
            longSelectionListener.onSelectionChanged(position, adapter.items, adapter);
        }
    }

    public MarkReadClickListener(NotiAdapter adapter, NotiAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
