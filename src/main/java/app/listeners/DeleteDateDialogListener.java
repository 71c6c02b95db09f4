/*
 * When a settings preference is clicked, opens a bottom sheet for choosing a date range and
 * confirming a deletion. Two calendars default to two months and one month before today. They are
 * shared by reference among the start and end text listeners and the confirm listener, so dates
 * picked in the pickers are the ones the confirm button acts on. The content view is set before
 * the sheet is shown.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class DeleteDateDialogListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public DeleteDateDialogListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        Context context = settingsFragment.requireContext();
        CancelableBottomSheetDialog cancelableBottomSheetDialog = new CancelableBottomSheetDialog(context, false, 2);
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the root layout
        // parameters without adding it to that parent; the sheet receives it later through
        // setContentView.
        View view = cancelableBottomSheetDialog.getLayoutInflater().inflate(R.layout.dialog_date_delete, new LinearLayout(settingsFragment.requireContext()), false);
        View findViewById = view.findViewById(R.id.tv_title);
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_start_date);
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_end_date);
        TextView textView3 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_wave);
        TextView textView4 = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.check_delete_finish);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) findViewById5;
        View findViewById6 = view.findViewById(R.id.btn_positive_text);
        TextView textView5 = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.btn_negative_text);
        TextView textView6 = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.btn_positive);
        LinearLayout linearLayout = (LinearLayout) findViewById8;
        View findViewById9 = view.findViewById(R.id.btn_negative);
        LinearLayout linearLayout2 = (LinearLayout) findViewById9;
        // Only the title uses the bold face; the other labels, the checkbox and both button
        // captions use the regular one.
        textView.setTypeface(settingsFragment.getTypefaceBold());
        textView2.setTypeface(settingsFragment.getTypefaceRegular());
        textView3.setTypeface(settingsFragment.getTypefaceRegular());
        textView4.setTypeface(settingsFragment.getTypefaceRegular());
        materialCheckBox.setTypeface(settingsFragment.getTypefaceRegular());
        textView5.setTypeface(settingsFragment.getTypefaceRegular());
        textView6.setTypeface(settingsFragment.getTypefaceRegular());
        Locale locale = Locale.getDefault();
        // The same formatter goes to both text listeners, so picked dates appear in the same
        // pattern as these defaults.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        // Default range: from two months ago to one month ago
        Calendar instance = Calendar.getInstance();
        // add on field 2 (MONTH) rolls the year when needed, so in January the start lands in
        // November of the previous year.
        instance.add(2, -2);
        Calendar instance2 = Calendar.getInstance();
        instance2.add(2, -1);
        textView2.setText(simpleDateFormat.format(instance.getTime()));
        textView3.setText(simpleDateFormat.format(instance2.getTime()));
        // Argument order differs: the start field's listener receives the start calendar first,
        // while the end field's listener receives the end calendar first and then the start
        // calendar.
        textView2.setOnClickListener(new DateRangeClickListener2(settingsFragment, instance, textView2, simpleDateFormat, instance2, textView3));
        textView3.setOnClickListener(new DateRangeClickListener(settingsFragment, instance2, instance, textView3, simpleDateFormat, textView2));
        // Besides both calendars, the confirm listener receives the checkbox and the dialog.
        linearLayout.setOnClickListener(new DeleteDateConfirmListener(instance, instance2, settingsFragment, materialCheckBox, cancelableBottomSheetDialog));
        linearLayout2.setOnClickListener(new CancelDismissClickListener(cancelableBottomSheetDialog));
        cancelableBottomSheetDialog.setContentView(view);
        cancelableBottomSheetDialog.show();
        // Returning true reports the preference click as handled.
        return true;
    }
}
