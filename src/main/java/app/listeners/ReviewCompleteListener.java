package app.listeners;

import net.zalnovan.sogangassist.activity.MainActivity;

/**
 * The review flow has finished: "reviewWrite" is set, so the prompt is not offered again.
 */
public final class ReviewCompleteListener
    implements com.google.android.play.core.tasks.OnCompleteListener {

  public final MainActivity activity;

  public ReviewCompleteListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(com.google.android.play.core.tasks.Task task) {
    activity.getSharedPreferences().edit().putBoolean("reviewWrite", true).apply();
  }
}
