/*
 * Handles a click by finishing the edit activity, then dismissing the bottom sheet dialog it
 * holds.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.ui.CancelableBottomSheetDialog;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class FinishDismissClickListener
    implements View.OnClickListener {

  public final EditActivity activity;
  public final CancelableBottomSheetDialog dialog;

  public FinishDismissClickListener(EditActivity activity,
      CancelableBottomSheetDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // The EditActivity field is only needed as a plain Activity here, for finish().
    Activity activity = this.activity;
    CancelableBottomSheetDialog dialog = this.dialog;
    activity.finish();
    dialog.dismiss();
  }

}
