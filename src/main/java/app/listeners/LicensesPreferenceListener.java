/*
 * Handles a tap on the licences preference by reusing the changelog layout. The version field
 * becomes the title, and the content field receives the raw licences file read as text and
 * converted from HTML. Nothing is kept between taps; each click builds and shows a new sheet.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import app.ui.AppUtilsKt;
import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Shows the open-source licences (raw licenses, as HTML) in the changelog sheet.
 */
public final class LicensesPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public LicensesPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(fragment.requireContext(), false, 2);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_changelog, new LinearLayout(fragment.requireContext()), false);
        // tv_version is the changelog's version line, used here as the sheet title.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_version);
        TextView tvContent = (TextView) view.findViewById(R.id.content);
        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvContent.setTypeface(fragment.getTypefaceRegular());
        tvTitle.setText(fragment.getString(R.string.open_source_licenses));
        // readRawResource yields the file's text, and fromHtmlCompat turns its markup into styled
        // text for the TextView.
        tvContent.setText(AppUtilsKt.fromHtmlCompat(AppUtilsKt.readRawResource(fragment.getResources(), R.raw.licenses)));
        dialog.setContentView(view);
        dialog.show();
        // Returning true marks the tap as handled.
        return true;
    }
}
