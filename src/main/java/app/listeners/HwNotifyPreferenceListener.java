/*
 * Builds and shows the homework reminder bottom sheet when its preference is tapped. The saved
 * flags are read once into a Boolean list. Each toggle button gets a HomeworkToggleClickListener
 * holding that list and its own index, and the dismiss listener receives the same list, so the
 * summary reflects whatever the toggles left in it. hwSharedKeys and hourData are passed through
 * to those listeners, and hwSharedKeys must hold at least five keys in button order.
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
import kotlin.collections.CollectionsKt;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Shows the homework reminder sheet: five hour toggles, each paired by index with a saved key.
 */
public final class HwNotifyPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;
    /**
     * Preference keys in button order (1, 2, 6, 12, 24 hours); one flag is read per key.
     */
    public final List hwSharedKeys;
    public final List hourData;
    public final Preference preference;

    public HwNotifyPreferenceListener(SettingsActivity.SettingsFragment settingsFragment, List hwSharedKeys, List hourData, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.hwSharedKeys = hwSharedKeys;
        this.hourData = hourData;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference p) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Context context = fragment.requireContext();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        dialog.setDismissWithAnimation(true);
        // Inflating against a throwaway LinearLayout without attaching lets the root's layout
        // params resolve before setContentView takes the view.
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_notify_time, new LinearLayout(context), false);
        ImageView imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageButton btnClose = (ImageButton) view.findViewById(R.id.btn_close);
        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvTitle.setText(fragment.getString(R.string.notify_hw));
        imgLogo.setImageResource(R.drawable.ic_assignment);
        List buttons = CollectionsKt.listOf(
                (ImageButton) view.findViewById(R.id.btn_1hour), (ImageButton) view.findViewById(R.id.btn_2hour),
                (ImageButton) view.findViewById(R.id.btn_6hour), (ImageButton) view.findViewById(R.id.btn_12hour),
                (ImageButton) view.findViewById(R.id.btn_24hour));
        // One Boolean per key, shared by the toggles and the dismiss listener; a missing key is on.
        ArrayList hours = new ArrayList();
        for (Object key : hwSharedKeys) {
            hours.add(fragment.getSharedPreferences().getBoolean((String) key, true));
        }
        // Buttons pair with flags by position: button i shows hours[i] and its listener gets the
        // same i. For example, a saved false under the third key dims the 6-hour button to 0.3.
        for (int i = 0; i < buttons.size(); i++) {
            ImageButton imageButton = (ImageButton) buttons.get(i);
            imageButton.setAlpha(((Boolean) hours.get(i)).booleanValue() ? 1.0f : 0.3f);
            imageButton.setOnClickListener(new HomeworkToggleClickListener(hours, i, fragment, hwSharedKeys, hourData, imageButton));
        }
        btnClose.setOnClickListener(new DismissClickListener(dialog));
        // The dismiss listener reads the shared hours list only when the sheet closes, so toggles
        // made while it was open reach the summary.
        dialog.setOnDismissListener(new HwSummaryDismissListener(hours, preference, fragment, hourData));
        dialog.setContentView(view);
        dialog.show();
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
