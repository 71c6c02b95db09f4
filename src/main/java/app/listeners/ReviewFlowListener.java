/*
 * Completion callback for a Play in-app review request. When the request succeeded and the
 * "reviewWrite" preference is not set, it shows a bottom sheet asking the user for a review. The
 * positive button gets ReviewRequestClickListener with the same request, manager and activity, so
 * that listener can launch the review flow. The negative button only closes the sheet. If the
 * request failed, or the flag is true, nothing is shown.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.CancelableBottomSheetDialog;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.MainActivity;

public final class ReviewFlowListener
    implements com.google.android.play.core.tasks.OnCompleteListener {

  /**
   * onComplete checks this stored task, not the task argument it receives, so this field is the
   * one whose result matters.
   */
  public final com.google.android.play.core.tasks.Task reviewRequest;
  public final MainActivity activity;
  public final com.google.android.play.core.review.ReviewManager reviewManager;

  public ReviewFlowListener(com.google.android.play.core.tasks.Task reviewRequest,
      MainActivity activity, com.google.android.play.core.review.ReviewManager reviewManager) {
    this.reviewRequest = reviewRequest;
    this.activity = activity;
    this.reviewManager = reviewManager;
  }


  @Override
  public final void onComplete(com.google.android.play.core.tasks.Task task) {
    com.google.android.play.core.tasks.Task request = this.reviewRequest;
    MainActivity mainActivity = this.activity;
    com.google.android.play.core.review.ReviewManager manager = this.reviewManager;
    // Show the prompt only when request.isSuccessful() and "reviewWrite" is not set. A missing
    // "reviewWrite" counts as false.
    if (request.isSuccessful() && !mainActivity.getSharedPreferences().getBoolean("reviewWrite", false)) {
      // A new sheet is built on each completion that passes the check.
      CancelableBottomSheetDialog createDialog =
          new CancelableBottomSheetDialog(mainActivity,
              false, 2);

      LayoutInflater inflater = createDialog.getLayoutInflater();
      Context context = mainActivity.getApplicationContext();
      // Inflated against a throwaway LinearLayout made from the application context. With
      // attachToRoot false, only that parent's layout params are used until setContentView.
      View view = inflater.inflate(R.layout.dialog, new LinearLayout(context), false);

      View logoView = view.findViewById(R.id.imgLogo);
      ImageView imageView = (ImageView) logoView;
      View titleView = view.findViewById(R.id.tv_title);
      TextView textView = (TextView) titleView;
      View contentView = view.findViewById(R.id.tv_content);
      TextView textView2 = (TextView) contentView;
      View positiveView = view.findViewById(R.id.btn_positive);
      LinearLayout positiveButton = (LinearLayout) positiveView;
      View negativeView = view.findViewById(R.id.btn_negative);
      LinearLayout negativeButton = (LinearLayout) negativeView;
      View positiveTextView = view.findViewById(R.id.btn_positive_text);
      TextView textView3 = (TextView) positiveTextView;
      View negativeTextView = view.findViewById(R.id.btn_negative_text);
      TextView textView4 = (TextView) negativeTextView;

      // The title uses the bold typeface. The body and both button labels use the regular one.
      textView.setTypeface(mainActivity.getTypefaceBold());
      textView2.setTypeface(mainActivity.getTypefaceRegular());
      textView3.setTypeface(mainActivity.getTypefaceRegular());
      textView4.setTypeface(mainActivity.getTypefaceRegular());
      imageView.setImageResource(R.drawable.ic_rate_review);
      textView.setText(mainActivity.getString(R.string.review_title));
      textView2.setText(mainActivity.getString(R.string.review_content));
      // The positive click needs the request to read its ReviewInfo, the manager for its handler,
      // and the activity to launch from.
      positiveButton.setOnClickListener(new ReviewRequestClickListener(createDialog, request, manager, mainActivity));
      // The negative button only dismisses the sheet and does not set reviewWrite, so a later
      // successful request can show the prompt again.
      negativeButton.setOnClickListener(new MainDismissClickListener(createDialog));
      createDialog.setContentView(view);
      createDialog.show();
    }
  }
}
