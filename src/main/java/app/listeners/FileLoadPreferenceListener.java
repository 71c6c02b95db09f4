/*
 * Preference click handler that asks the system for a text/plain file through the launcher it was
 * given. The result is delivered to the callback registered with that launcher.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.preference.Preference;

// [SETTINGS 설정] 파일 로드 버튼 리스너
public final class FileLoadPreferenceListener implements Preference.OnPreferenceClickListener {
    public final ActivityResultLauncher loadFileLauncher;

    public FileLoadPreferenceListener(ActivityResultLauncher activityResultLauncher) {
        this.loadFileLauncher = activityResultLauncher;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ActivityResultLauncher activityResultLauncher = this.loadFileLauncher;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/plain");
        activityResultLauncher.launch(intent, null);
        // Returning true marks the click as handled.
        return true;
    }
}
