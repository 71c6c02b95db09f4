/*
 * Dismisses the bottom sheet passed at construction each time the clicked view fires, so it serves
 * as a close action for that sheet on the settings screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogDismissListener implements  View.OnClickListener {
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        AppCompatDialog this_$receiver = this.dialog;
        Intrinsics.checkNotNullParameter(this_$receiver, "$this_apply");
        this_$receiver.dismiss();
    }
    public SettingsDialogDismissListener(CancelableBottomSheetDialog cancelableBottomSheetDialog){
        this.dialog = cancelableBottomSheetDialog;
    }
}
