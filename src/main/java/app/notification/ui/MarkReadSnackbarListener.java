/*
 * Confirm action of the read-state sheet. It flips the item's isRead flag, saves it, redraws the
 * row and shows a short snackbar that names the new state and offers undo. It then tells the
 * long-press selection listener and closes the sheet.
 */
package app.notification.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.CancelableBottomSheetDialog;
import app.ui.ItemSelectionListener;
import net.zalnovan.sogangassist.R;

public final class MarkReadSnackbarListener implements View.OnClickListener {
    public final NotiAdapter adapter;
    /**
     * The position was taken when the sheet was built and is not looked up again on confirm.
     */
    public final int position;
    public final View view;
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        NotiAdapter adapter = this.adapter;
        int position = this.position;
        View rowView = this.view;
        CancelableBottomSheetDialog dialog = this.dialog;
        // The flag is flipped rather than set, so one listener serves both marking read and
        // marking unread.
        adapter.items.get(position).isRead = !adapter.items.get(position).isRead;
        adapter.getNotiDBHelper().updateExamSlot(adapter.items.get(position));
        adapter.notifyItemRangeChanged(position, 1, null);
        // The message is picked after the flip, so it names the new state. -1 is
        // Snackbar.LENGTH_SHORT. The snackbar is anchored to the long-pressed row, which stays on
        // screen when the sheet closes.
        Snackbar snackbar = Snackbar.make(rowView, adapter.items.get(position).isRead ? dialog.getContext().getString(R.string.marked_as_read) : dialog.getContext().getString(R.string.marked_as_not_read), -1);
        // Undo gets the same fixed position and flips the flag again, which restores the state
        // from before the confirm.
        snackbar.setAction(R.string.undo, new UndoReadClickListener(adapter, position));
        snackbar.show();
        ItemSelectionListener longSelectionListener = adapter.itemLongSelectionListener;
        if (longSelectionListener != null) {
            longSelectionListener.onSelectionChanged(position, adapter.items, adapter);
        }
        // The sheet closes after the snackbar is shown and the listener is told.
        dialog.dismiss();
    }

    public MarkReadSnackbarListener(NotiAdapter adapter, int position, View view, CancelableBottomSheetDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.dialog = dialog;
    }
}
