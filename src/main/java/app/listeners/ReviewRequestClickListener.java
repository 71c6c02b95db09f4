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
  public final c.d.b.d.a.g.r reviewRequest;
  public final c.d.b.d.a.e.d_2 reviewManager;
  public final MainActivity activity;

  public ReviewRequestClickListener(CancelableBottomSheetDialog dialog,
      c.d.b.d.a.g.r reviewRequest, c.d.b.d.a.e.d_2 reviewManager, MainActivity activity) {
    this.dialog = dialog;
    this.reviewRequest = reviewRequest;
    this.reviewManager = reviewManager;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CancelableBottomSheetDialog dialog = this.dialog;
    c.d.b.d.a.g.r request = this.reviewRequest;
    c.d.b.d.a.e.d_2 manager = this.reviewManager;
    final MainActivity mainActivity = this.activity;
    // Dismiss the prompt before launching the review screen so it does not stay open underneath.
    dialog.dismiss();
    Object result = request.d();
    // The result is cast with no check. ReviewFlowListener attaches this click only after
    // request.e() returned true.
    c.d.b.d.a.e.a_2 reviewInfo = (c.d.b.d.a.e.a_2) result;
    Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", reviewInfo.a());
    c.d.b.d.a.g.n completionSource = new c.d.b.d.a.g.n<>();
    // The receiver is given completionSource. Its flow, completionSource.a, is where
    // ReviewCompleteListener is attached below.
    intent.putExtra("result_receiver", new c.d.b.d.a.e.c_2(manager.b, completionSource));
    mainActivity.startActivity(intent);
    c.d.b.d.a.g.r flow = completionSource.a;
    final ReviewCompleteListener listener = new ReviewCompleteListener(mainActivity);
    Executor executor = c.d.b.d.a.g.e_2.a;
    flow.b.a(new c.d.b.d.a.g.g_2<>(executor, listener));
    flow.c();
  }

}
