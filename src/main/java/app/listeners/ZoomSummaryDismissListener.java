/*
 * When the minute-selection dialog closes, rebuilds the preference summary from two parallel
 * lists. minutes holds a Boolean flag for each position, and minuteData holds the matching label.
 * Flagged labels are joined and shown; if none is flagged, an all-off message is shown instead.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class ZoomSummaryDismissListener implements DialogInterface.OnDismissListener {
    public final ArrayList minutes;
    public final Preference preference;
    public final SettingsActivity.SettingsFragment settings;
    public final List minuteData;

    public ZoomSummaryDismissListener(ArrayList minutes, Preference preference, SettingsActivity.SettingsFragment settings, List minuteData) {
        this.minutes = minutes;
        this.preference = preference;
        this.settings = settings;
        this.minuteData = minuteData;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Iterable iterable = this.minutes;
        Preference preference = this.preference;
        SettingsActivity.SettingsFragment settingsFragment = this.settings;
        List list = this.minuteData;
        Collection arrayList = new ArrayList();
        int i2 = 0;
        for (Object obj : iterable) {
            int i3 = i2 + 1;
            // Guards the running index against int overflow, as Kotlin's indexed iteration does.
            // i2 also indexes minuteData, so minuteData must be at least as long as minutes.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((Boolean) obj).booleanValue()) {
                arrayList.add(list.get(i2));
            }
            i2 = i3;
        }
        List list2 = (List) arrayList;
        // For example, flags [true, false, true] with labels [5, 10, 15] give "5, 15" inside
        // notify_zoom_on. The -1 limit means the list is never truncated.
        preference.setSummary(list2.isEmpty() ^ true ? settingsFragment.getString(R.string.notify_zoom_on, CollectionsKt.joinToString(list2, ", ", "", "", -1, "...", null)) : settingsFragment.getString(R.string.notify_all_off));
    }
}
