package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Calendar;

import app.model.ScheduleEvent;
import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.receiver.DeleteMissReceiver;

/**
 * Deletes the events whose deadline lies from startCalendar to endCalendar (only the finished ones
 * when the box is checked) with their reminders, then closes the sheet. A start after the end
 * matches nothing.
 */
public final class DeleteDateConfirmListener implements View.OnClickListener {
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final MaterialCheckBox checkDeleteFinish;
    public final CancelableBottomSheetDialog dialog;

    public DeleteDateConfirmListener(Calendar startCalendar, Calendar endCalendar, SettingsActivity.SettingsFragment settingsFragment, MaterialCheckBox checkDeleteFinish, CancelableBottomSheetDialog dialog) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.settingsFragment = settingsFragment;
        this.checkDeleteFinish = checkDeleteFinish;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Context context = fragment.requireContext();
        ArrayList<ScheduleEvent> events = fragment.getDbHelper().getDataByDate(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), checkDeleteFinish.isChecked());
        for (ScheduleEvent event : events) {
            // The same as a missed event's delete: the row, its five reminder alarms and its posted
            // reminder.
            new DeleteMissReceiver().onReceive(context, new Intent(context, DeleteMissReceiver.class).putExtra("ID", event.id));
        }
        Toast.makeText(context, fragment.getString(R.string.delete_done, events.size()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
