/*
 * Handles a click on the backup preference by opening the system create-document picker for a
 * plain-text file with a timestamped default name. The Intent goes to the stored result launcher,
 * and whoever registered that launcher receives the chosen document.
 */
package app.listeners;

import android.content.Intent;

import androidx.preference.Preference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BackupExportPreferenceListener
    implements Preference.OnPreferenceClickListener {

  public final androidx.activity.result.ActivityResultLauncher launcher;

  public BackupExportPreferenceListener(androidx.activity.result.ActivityResultLauncher saveFileLauncher) {
    this.launcher = saveFileLauncher;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    androidx.activity.result.ActivityResultLauncher saveFileLauncher = this.launcher;
    String pattern = "yyyyMMddHHmmss";
    // The pattern gives year through second as 14 digits, so names sort by creation time. The
    // digits are formatted with the device's default locale.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("text/plain");
    // Example: a click at 14:05:09 yields albatross_backup_ followed by the 8 date digits, then
    // 140509, then .txt.
    String fileName = "albatross_backup_"
        + simpleDateFormat.format(Calendar.getInstance().getTime())
        + ".txt";
    intent.putExtra("android.intent.extra.TITLE", fileName);
    saveFileLauncher.launch(intent, null);
    // Returning true tells the preference framework the click was handled.
    return true;
  }

}
