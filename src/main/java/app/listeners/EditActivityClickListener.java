/*
 * Click handler that calls saveEvent on the EditActivity it was built with; the clicked view is
 * unused and all saving logic lives in that method.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;

public final class EditActivityClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener(EditActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        EditActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.saveEvent();
    }
}
