/*
 * When run, reloads MainActivity's data from the application context, closes the given dialog,
 * then makes the main work view visible, in that order.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import net.zalnovan.sogangassist.activity.MainActivity;

public final class DialogDismissRunnable
    implements Runnable {

  public final MainActivity activity;
  public final AlertDialog dialog;

  public DialogDismissRunnable(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    MainActivity mainActivity = this.activity;
    AlertDialog dialog = this.dialog;

    // Data is loaded before the dialog closes, so the work view only appears after loadData
    // returns.
    mainActivity.loadData(mainActivity.getApplicationContext());
    dialog.dismiss();
    mainActivity.getBinding().mainWorkView.setVisibility(View.VISIBLE);
  }
}
