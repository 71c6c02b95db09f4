/*
 * Click handler that dismisses the bottom-sheet dialog it was built with; it keeps no other state,
 * and the dialog reference is fixed at construction.
 */
package app.listeners;

import android.view.View;

import app.ui.CancelableBottomSheetDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final CancelableBottomSheetDialog dialog;

    public DismissDialogListener(CancelableBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CancelableBottomSheetDialog cancelableBottomSheetDialog = this.dialog;
        cancelableBottomSheetDialog.dismiss();
    }
}
