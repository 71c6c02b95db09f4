/*
 * Handler tied to the main thread. For any message it receives, it starts the stored Intent from
 * the stored Activity and writes a debug log line.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ActivityLaunchHandler extends Handler {
    public final Activity activity;
    public final Intent intent;

    public ActivityLaunchHandler(Activity activity, Intent intent) {
        // Binding to the main looper makes handleMessage run on the UI thread, whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.intent = intent;
    }

    // Handles input messages from this Handler.
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.startActivity(this.intent);
        Log.d("SogangAssistTAG","open activity in handler");
    }
}
