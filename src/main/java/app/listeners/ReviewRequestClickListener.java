/*
 * Handles the positive click on the review prompt. It closes the sheet, then starts Play Core's
 * dialog wrapper activity with the review PendingIntent and a result receiver. That receiver
 * completes a new task, and ReviewCompleteListener is registered on that task to run on the main
 * thread.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.CancelableBottomSheetDialog;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.concurrent.Executor;

import net.zalnovan.sogangassist.activity.MainActivity;

public final class ReviewRequestClickListener
    implements View.OnClickListener {

  public final CancelableBottomSheetDialog dialog;
  public final com.google.android.play.core.tasks.Task reviewRequest;
  public final com.google.android.play.core.review.ReviewManager reviewManager;
  public final MainActivity activity;

  public ReviewRequestClickListener(CancelableBottomSheetDialog dialog,
      com.google.android.play.core.tasks.Task reviewRequest, com.google.android.play.core.review.ReviewManager reviewManager, MainActivity activity) {
    this.dialog = dialog;
    this.reviewRequest = reviewRequest;
    this.reviewManager = reviewManager;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CancelableBottomSheetDialog dialog = this.dialog;
    com.google.android.play.core.tasks.Task request = this.reviewRequest;
    com.google.android.play.core.review.ReviewManager manager = this.reviewManager;
    final MainActivity mainActivity = this.activity;
    // The prompt is dismissed before the review activity starts, so the two do not overlap.
    dialog.dismiss();
    Object result = request.getResult();
    // The result is cast with no check. ReviewFlowListener attaches this click only after
    // request.isSuccessful() returned true.
    com.google.android.play.core.review.ReviewInfo reviewInfo = (com.google.android.play.core.review.ReviewInfo) result;
    Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
    com.google.android.play.core.tasks.TaskCompletionSource completionSource = new com.google.android.play.core.tasks.TaskCompletionSource<>();
    // The receiver is given completionSource. Its flow, completionSource.task, is where
    // ReviewCompleteListener is attached below.
    intent.putExtra("result_receiver", new com.google.android.play.core.review.ReviewResultReceiver(manager.handler, completionSource));
    mainActivity.startActivity(intent);
    com.google.android.play.core.tasks.Task flow = completionSource.task;
    // The listener only needs the activity, so it can be built before the flow finishes.
    final ReviewCompleteListener listener = new ReviewCompleteListener(mainActivity);
    Executor executor = com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD;
    // The main-thread executor wraps ReviewCompleteListener, so the callback runs on the UI
    // thread. notifyListeners is called right after registration.
    flow.listeners.add(new com.google.android.play.core.tasks.ExecutorCompleteListener<>(executor, listener));
    flow.notifyListeners();
  }

}
