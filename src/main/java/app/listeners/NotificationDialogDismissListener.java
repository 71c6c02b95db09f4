/*
 * Closes the bottom sheet given at construction whenever the view this listener is set on is
 * clicked. The same sheet is dismissed on every click, so the listener can act as that sheet's
 * close action.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogDismissListener implements View.OnClickListener {
    public final CancelableBottomSheetDialog dialog;
    @Override
    public final void onClick(View view){
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }
    public NotificationDialogDismissListener(CancelableBottomSheetDialog cancelableBottomSheetDialog){
        this.dialog = cancelableBottomSheetDialog;
    }
}
