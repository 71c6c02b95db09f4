/*
 * Result callback that has MainActivity refresh its list whenever a launched activity returns,
 * whatever the result code or data, so even a cancelled edit causes a reload.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.MainActivity;

public final class MainEventListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainEventListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshList();
    }
}
