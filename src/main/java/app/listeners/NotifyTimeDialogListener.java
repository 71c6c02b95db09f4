/*
 * When a settings preference is clicked, shows a bottom sheet with five reminder buttons, each
 * bound by position to one entry of the key list. Each button takes its image from the drawable at
 * the same index, and its alpha reflects the saved flag: full when on, 0.3 when off. One list of
 * flags is passed to every toggle listener and to the dismiss listener. The dismiss listener also
 * receives the preference and the minute data.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class NotifyTimeDialogListener implements Preference.OnPreferenceClickListener {
    public final List<String> minuteData;
    public final Preference preference;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final List<String> zoomSharedKeys;

    public NotifyTimeDialogListener(SettingsActivity.SettingsFragment settingsFragment, List<String> zoomSharedKeys, List<String> minuteData, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.zoomSharedKeys = zoomSharedKeys;
        this.minuteData = minuteData;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        List<String> list = this.zoomSharedKeys;
        List<String> list2 = this.minuteData;
        Preference preference2 = this.preference;
        Context context = settingsFragment.requireContext();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        dialog.setDismissWithAnimation(true);
        View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_notify_time, new LinearLayout(settingsFragment.requireContext()), false);
        // Flags are read in key order, so index i belongs to button i.
        ArrayList arrayList = new ArrayList();
        View findViewById = inflate.findViewById(R.id.imgLogo);
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tv_title);
        TextView textView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.btn_close);
        ImageButton imageButton = (ImageButton) findViewById3;
        textView.setTypeface(settingsFragment.getTypefaceBold());
        textView.setText(settingsFragment.getString(R.string.notify_zoom));
        imageView.setImageResource(R.drawable.ic_live_class);
        // Five drawables for five buttons, matched by position; reordering either list changes
        // which image a button shows.
        List drawables = kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_3minute), Integer.valueOf(R.drawable.ic_5minute), Integer.valueOf(R.drawable.ic_10minute), Integer.valueOf(R.drawable.ic_20minute), Integer.valueOf(R.drawable.ic_30minute)});
        Iterable buttons = kotlin.collections.CollectionsKt.listOf(new ImageButton[]{(ImageButton) inflate.findViewById(R.id.btn_1hour), (ImageButton) inflate.findViewById(R.id.btn_2hour), (ImageButton) inflate.findViewById(R.id.btn_6hour), (ImageButton) inflate.findViewById(R.id.btn_12hour), (ImageButton) inflate.findViewById(R.id.btn_24hour)});
        int i = 0;
        for (Object next : buttons) {
            int i2 = i + 1;
            // The counter only turns negative if it wraps past Integer.MAX_VALUE, which five items
            // never reach.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ImageButton) next).setImageResource(((Number) drawables.get(i)).intValue());
            i = i2;
        }
        // Saved on/off state of each reminder, enabled by default
        for (String key : list) {
            // A key that was never saved reads as true, so reminders start out enabled.
            arrayList.add(Boolean.valueOf(settingsFragment.getSharedPreferences().getBoolean(key, true)));
        }
        int i3 = 0;
        for (Object next2 : buttons) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageButton imageButton2 = (ImageButton) next2;
            // Needs at least five keys in zoomSharedKeys, since fewer makes this get throw
            // IndexOutOfBoundsException; keys beyond the fifth have no button.
            Object obj = arrayList.get(i3);
            imageButton2.setAlpha(((Boolean) obj).booleanValue() ? 1.0f : 0.3f);
            // Each toggle listener gets its button's index along with the shared flag list, the
            // keys, the minute data and the button itself.
            imageButton2.setOnClickListener(new ZoomToggleListener(arrayList, i3, settingsFragment, list, list2, imageButton2));
            i3 = i4;
        }
        imageButton.setOnClickListener(new ClosePopupClickListener(dialog));
        // The dismiss listener holds the same flag list object as the toggle listeners, not a
        // copy.
        dialog.setOnDismissListener(new ZoomSummaryDismissListener(arrayList, preference2, settingsFragment, list2));
        dialog.setContentView(inflate);
        dialog.show();
        // Returning true marks the click as handled.
        return true;
    }
}
