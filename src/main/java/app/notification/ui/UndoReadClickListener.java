/*
 * Snackbar undo action. It flips isRead again on the item at the stored position, saves it and
 * redraws that one row.
 */
package app.notification.ui;

import android.view.View;

public final class UndoReadClickListener implements View.OnClickListener {
    public final NotiAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        NotiAdapter adapter = this.adapter;
        int position = this.position;
        // The flag is flipped rather than restored from a saved value. An item that the confirm
        // marked read goes back to unread, and one marked unread goes back to read.
        adapter.items.get(position).isRead = !adapter.items.get(position).isRead;
        adapter.getNotiDBHelper().updateExamSlot(adapter.items.get(position));
        // This rebinds only the changed row, and the null payload means a full rebind.
        adapter.notifyItemRangeChanged(position, 1, null);
    }

    public UndoReadClickListener(NotiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
