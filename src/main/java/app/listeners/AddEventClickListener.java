/*
 * Opens EditActivity through the ActivityResultLauncher held by the MainActivity given at
 * construction, so the callback that launcher was registered with receives the outcome when the
 * edit screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.MainActivity;

public final class AddEventClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AddEventClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // launch(Intent, ActivityOptionsCompat)
        ActivityResultLauncher launcher = activity.getLauncher();
        Intent editIntent = new Intent(activity, EditActivity.class);
        // Null options mean a default launch, and the intent carries no extras.
        launcher.launch(editIntent, null);
    }
}
