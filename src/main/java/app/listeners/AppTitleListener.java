/*
 * Clicking the title preference opens the installed app's store page. It first tries a market: URI
 * and, if no activity can handle it, opens the web store page for the same package.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Opens the app's market page from the title preference, like OpenMarketListener does.
 */
public final class AppTitleListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public AppTitleListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        // The package name comes from the running context, so the page matches whatever id the app
        // is installed under.
        String packageName = fragment.requireContext().getPackageName();
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market: scheme.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Returning true reports the click as handled.
        return true;
    }
}
