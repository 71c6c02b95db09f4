/*
 * Click listener that only dismisses the bottom sheet it was built with. ReviewFlowListener puts
 * it on the review prompt's negative button.
 */
package app.listeners;

import android.view.View;

import app.ui.CancelableBottomSheetDialog;

public final class MainDismissClickListener
    implements View.OnClickListener {

  public final CancelableBottomSheetDialog dialog;

  public MainDismissClickListener(CancelableBottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    CancelableBottomSheetDialog dialog = this.dialog;
    dialog.dismiss();
  }

}
