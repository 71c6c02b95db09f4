package app.listeners;

import androidx.preference.Preference;

import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Saves the calendar mark choice (icons when checked, dots otherwise); the main screen reads
 * "calendar_icon_show" when it redraws its calendar.
 */
public final class CalendarIconListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public CalendarIconListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        settingsFragment.getSharedPreferences().edit().putBoolean("calendar_icon_show", (Boolean) newValue).apply();
        return true;
    }
}
