/*
 * Runs when deletion is confirmed in the edit screen. If the launching intent carries an event ID,
 * it stores that event's deadline in a result intent, deletes the row and cancels its reminder
 * alarms. It then returns RESULT_OK and closes the activity and the dialog.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.receiver.TimeReceiver;

public final class DeleteEventClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final CancelableBottomSheetDialog dialog;

    public DeleteEventClickListener(EditActivity activity, CancelableBottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        EditActivity activity = this.activity;
        CancelableBottomSheetDialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");

        Intent result = new Intent();

        Intent intent = activity.getIntent();
        int id = intent.getIntExtra("ID", -1);
        // -1 is the default from getIntExtra, so a missing ID skips all deletion but still
        // finishes with RESULT_OK and no ENDTIME extra.
        if (id != -1) {
            // The deadline is read before deleteData, so it still comes from the stored row.
            result.putExtra("ENDTIME", activity.getDbHelper().getDataById(id).deadline);
            activity.getDbHelper().deleteData(id);

            for (int i = 0; i < 5; i++) {
                Intent alarmIntent = new Intent(activity.getApplicationContext(), TimeReceiver.class);
                alarmIntent.putExtra("ID", id);
                // Request codes are id*100 + i + 1, so event 7 maps to 701 through 705; cancel
                // matches only alarms set with the same code and an equal TimeReceiver intent.
                PendingIntent alarmPending = PendingIntent.getBroadcast(
                        activity.getApplicationContext(), id * 100 + i + 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = activity.getAlarmManager();
                alarmManager.cancel(alarmPending);
            }
        }

        activity.setResult(-1, result);
        activity.finish();
        dialog.dismiss();
    }
}
