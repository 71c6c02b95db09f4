/*
 * Shows the changelog in a bottom sheet when a settings preference is clicked. The stored settings
 * fragment supplies the context, typefaces, strings and resources. Each click builds a new sheet
 * and inflates the changelog layout into it. It fills the heading with the app name and version
 * and the body with HTML read from a raw resource, then shows the sheet.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import app.ui.AppUtilsKt;
import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class ChangelogPreferenceListener implements  Preference.OnPreferenceClickListener {
    /**
     * Fragment whose context, fonts and resources the sheet uses. It must be attached when a click
     * arrives, because requireContext throws otherwise.
     */
    public final SettingsActivity.SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Changelog dialog
        Context ctx = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        final CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(ctx, false, 2);
        LayoutInflater inflater = dialog.getLayoutInflater();
        Context context = fragment.requireContext();
        // The throwaway LinearLayout is only the parent during inflation, so the root's layout
        // parameters are resolved. attachToRoot false keeps the view unattached until
        // setContentView takes it.
        ViewGroup container = (new LinearLayout(context));
        boolean attachToRoot = false;

        View dialogView = inflater.inflate(R.layout.dialog_changelog, container, attachToRoot);
        View widgetsView = dialogView;
        View wView;
        wView = widgetsView.findViewById(R.id.tv_version);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.tv_version)");
        TextView textView = (TextView) wView;
        wView = widgetsView.findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.content)");
        TextView textView1 = (TextView) wView;

        textView.setTypeface(fragment.getTypefaceBold());
        textView1.setTypeface(fragment.getTypefaceRegular());

        textView.setText(fragment.getString(R.string.real_app_name) + " 2.0.1");
        Resources resources = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The raw changelog text is read through readRawResource and passed to fromHtmlCompat, so
        // its markup appears as styled text rather than as visible tags.
        textView1.setText(AppUtilsKt.fromHtmlCompat(AppUtilsKt.readRawResource(resources, R.raw.changelog)));
        dialog.setContentView(widgetsView);
        dialog.show();
        // Returning true tells the preference framework the click was handled.
        return true;
    }

    public ChangelogPreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
