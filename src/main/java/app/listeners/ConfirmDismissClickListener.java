/*
 * Click handler that only dismisses the CancelableBottomSheetDialog passed to its constructor,
 * whatever view was clicked.
 */
package app.listeners;

import android.view.View;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final CancelableBottomSheetDialog dialog;

    public ConfirmDismissClickListener(CancelableBottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void onClick(View view) {
        CancelableBottomSheetDialog dialog = this.dialog;
        // Throws before dismissing if the stored dialog is null.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }
}
