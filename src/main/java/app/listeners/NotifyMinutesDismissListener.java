/*
 * Runs when the exam reminder sheet is dismissed and rebuilds the preference summary from the
 * flags the toggles left in minutes. Each true flag contributes the minuteData entry at the same
 * index, and the kept entries are joined into the notify_exam_on text.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

/**
 * On dismiss, turns the exam toggle flags into the preference summary text.
 */
public final class NotifyMinutesDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Boolean flags, one per minute option, read only at dismiss.
     */
    public final ArrayList minutes;
    public final Preference preference;
    public final SettingsFragment fragment;
    /**
     * Labels indexed like minutes; it needs an entry at every index whose flag is true.
     */
    public final List minuteData;

    public NotifyMinutesDismissListener(ArrayList minutes, Preference pref, SettingsFragment fragment, List data) {
        this.minutes = minutes;
        this.preference = pref;
        this.fragment = fragment;
        this.minuteData = data;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ArrayList selectedItems = new ArrayList();
        for (int i = 0; i < minutes.size(); i++) {
            if (((Boolean) minutes.get(i)).booleanValue()) {
                selectedItems.add(minuteData.get(i));
            }
        }
        // No enabled slot gives notify_all_off, as for the other groups.
        if (selectedItems.isEmpty()) {
            preference.setSummary(fragment.getString(R.string.notify_all_off));
        } else {
            // A limit of -1 keeps every entry. For example, flags [true, false, true] over labels
            // A, B, C join to "A, C".
            preference.setSummary(fragment.getString(R.string.notify_exam_on, CollectionsKt.joinToString(selectedItems, ", ", "", "", -1, "...", null)));
        }
    }
}
