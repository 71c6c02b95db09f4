/*
 * Click handler that only dismisses the given bottom sheet and changes no data. The read-state
 * sheet uses it for its cancel button.
 */
package app.notification.ui;

import android.view.View;

import app.ui.CancelableBottomSheetDialog;

public final class DialogCancelListener implements View.OnClickListener {
    /**
     * This is the sheet that opened the button, and it is closed on click.
     */
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        CancelableBottomSheetDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogCancelListener(CancelableBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
