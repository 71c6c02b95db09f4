/*
 * Handles the result of the document-creation screen by dumping all events to the chosen file. It
 * reads every event through the fragment's database helper and builds one JSON object per event,
 * without its id. It then writes the array as UTF-8 through the content resolver and shows a done
 * or failed toast. A result other than RESULT_OK ends the call with no write and no toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import app.model.ScheduleEvent;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Writes every event, as a JSON array of objects, to the document the user created.
 * ImportConfirmClickListener reads the same keys back.
 */
public final class BackupResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public BackupResultListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        // Any result code other than RESULT_OK writes nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        // A missing result intent or missing data Uri falls back to Uri.EMPTY, and the write is
        // still attempted with it.
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            uri = Uri.EMPTY;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            // Events come in deadline order, and ID is not written, so a restore must insert them
            // under fresh ids.
            for (ScheduleEvent event : fragment.getDbHelper().getAllEvents()) {
                JSONObject item = new JSONObject();
                item.put("type", event.type);
                item.put("className", event.className);
                item.put("week", event.week);
                item.put("lesson", event.lesson);
                item.put("homework_name", event.homework_name);
                item.put("startTime", event.startTime);
                item.put("deadline", event.deadline);
                item.put("isFinished", event.isFinished);
                jsonArray.put(item);
            }
            OutputStream outputStream = fragment.requireActivity().getContentResolver().openOutputStream(uri);
            // The whole array is written in one call as UTF-8 bytes of its compact string form.
            outputStream.write(jsonArray.toString().getBytes(Charset.forName("UTF-8")));
            outputStream.close();
        } catch (JSONException | IOException e) {
            // Any JSON or I/O failure shows the failure toast and returns, so the done toast is
            // never shown for that attempt.
            e.printStackTrace();
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.backup_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.backup_done), Toast.LENGTH_SHORT).show();
    }
}
