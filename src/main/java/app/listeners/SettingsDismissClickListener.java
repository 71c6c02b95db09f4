/*
 * Click listener that only dismisses its bottom sheet dialog and keeps no other state.
 */
package app.listeners;

import android.view.View;

import app.ui.CancelableBottomSheetDialog;

public final class SettingsDismissClickListener
    implements View.OnClickListener {

  public final CancelableBottomSheetDialog dialog;

  public SettingsDismissClickListener(CancelableBottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    CancelableBottomSheetDialog dialog = this.dialog;
    dialog.dismiss();
  }
}
