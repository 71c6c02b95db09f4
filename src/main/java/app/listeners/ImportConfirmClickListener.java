package app.listeners;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ScheduleEvent;
import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Restore confirmed: adds each event of the backup array (keys as BackupResultListener writes them)
 * to the events database under a new id with its reminders, as the edit screen saves a new event,
 * then closes the sheet.
 */
public final class ImportConfirmClickListener implements View.OnClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final JSONArray jsonArray;
    public final CancelableBottomSheetDialog dialog;

    public ImportConfirmClickListener(SettingsActivity.SettingsFragment settingsFragment, JSONArray jsonArray, CancelableBottomSheetDialog dialog) {
        this.settingsFragment = settingsFragment;
        this.jsonArray = jsonArray;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            ScheduleEvent event = new ScheduleEvent(-1, item.optInt("type"), item.optString("className"),
                    item.optInt("week"), item.optInt("lesson"), item.optString("homework_name"),
                    item.optLong("startTime"), item.optLong("deadline"), item.optBoolean("isFinished"));
            event.id = fragment.getDbHelper().addEvent(event);
            EditActivity.setAlarms(fragment.requireContext(), event);
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.restore_done, jsonArray.length()), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
