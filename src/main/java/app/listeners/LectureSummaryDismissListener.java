/*
 * Rewrites the preference summary each time its dialog is dismissed, reading the shared Boolean
 * list in order. Every true position picks the hourData label at that same position. The picks
 * become the notify_lec_on text, or notify_all_off when nothing is on.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class LectureSummaryDismissListener implements DialogInterface.OnDismissListener {
    public final ArrayList hours;
    public final Preference preference;
    public final SettingsFragment fragment;
    public final List hourData;

    public LectureSummaryDismissListener(ArrayList hours, Preference pref, SettingsFragment fragment, List data) {
        super();
        this.hours = hours;
        this.preference = pref;
        this.fragment = fragment;
        this.hourData = data;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        Iterable hours = this.hours;
        Preference pref = this.preference;
        SettingsFragment fragment = this.fragment;
        List data = this.hourData;
        String resultText;
        ArrayList selectedItems;
        Intrinsics.checkNotNullParameter(hours, "$hours");
        java.lang.String str = "this$0";
        Intrinsics.checkNotNullParameter(fragment, str);
        java.lang.String str2 = "$hourData";
        Intrinsics.checkNotNullParameter(data, str2);
        selectedItems = new ArrayList();
        int index = 0;
        // For example, hours [false, true, true] with hourData ["1", "2", "6"] keeps "2" and "6"
        // and gives "2, 6". A shorter hourData makes get throw on the first index past its end.
        for (Object element : hours) {
            int current = index++;
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((Boolean) element).booleanValue()) {
                selectedItems.add(data.get(current));
            }
        }

        if (selectedItems.isEmpty()) {
            resultText = fragment.getString(R.string.notify_all_off);
        } else {
            int resId = R.string.notify_lec_on;
            // With limit -1 the join never truncates, so the "..." argument never appears in the
            // result.
            java.lang.String join = CollectionsKt.joinToString(selectedItems, ", ", "", "", -1, "...", null);
            resultText = fragment.getString(resId, new java.lang.Object[]{join});
        }

        // Runs on each dismissal, even if the user changed nothing.
        pref.setSummary(resultText);
    }
}
