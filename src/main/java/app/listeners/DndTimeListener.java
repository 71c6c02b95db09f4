/*
 * Shows the quiet hours sheet with the current start and end times formatted by the fragment's
 * time format. The two Calendar copies made here are shared by three listeners: each time label's
 * picker writes into its copy, and the confirm button receives both copies together with the
 * originals. Dismissing with the negative button drops the copies, so the stored times stay as
 * they were.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Opens the quiet hours sheet. Start and end are edited on copies (tapping a label opens its time
 * sheet); DndTimeConfirmListener copies them back and saves "dndStartTime" / "dndEndTime".
 */
public final class DndTimeListener implements Preference.OnPreferenceClickListener {
    /**
     * The fragment supplies the context, typefaces, time format and strings.
     */
    public final SettingsActivity.SettingsFragment settingsFragment;
    /**
     * The live start time; it is changed only through DndTimeConfirmListener.
     */
    public final Calendar dndStartTime;
    /**
     * The live end time; it is changed only through DndTimeConfirmListener.
     */
    public final Calendar dndEndTime;

    public DndTimeListener(SettingsActivity.SettingsFragment settingsFragment, Calendar dndStartTime, Calendar dndEndTime) {
        this.settingsFragment = settingsFragment;
        this.dndStartTime = dndStartTime;
        this.dndEndTime = dndEndTime;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Context context = fragment.requireContext();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        // The throwaway LinearLayout with attachToRoot false lets the root's layout params resolve
        // without attaching the view; it is attached later through setContentView.
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_dnd_time, new LinearLayout(context), false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDndStart = (TextView) view.findViewById(R.id.tv_dnd_start);
        TextView tvDndEnd = (TextView) view.findViewById(R.id.tv_dnd_end);
        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvDndStart.setTypeface(fragment.getTypefaceRegular());
        tvDndEnd.setTypeface(fragment.getTypefaceRegular());
        // Edits go to these copies, so cancelling leaves dndStartTime and dndEndTime unchanged.
        Calendar startCalendar = (Calendar) dndStartTime.clone();
        Calendar endCalendar = (Calendar) dndEndTime.clone();
        tvDndStart.setText(fragment.getTimeFormat().format(startCalendar.getTime()));
        tvDndEnd.setText(fragment.getTimeFormat().format(endCalendar.getTime()));
        // The flag picks the title and the confirm listener inside DndTimePickClickListener; each
        // label gets its own copy to edit.
        tvDndStart.setOnClickListener(new DndTimePickClickListener(fragment, startCalendar, tvDndStart, true));
        tvDndEnd.setOnClickListener(new DndTimePickClickListener(fragment, endCalendar, tvDndEnd, false));
        // Confirm gets each original beside its copy, plus the preference and the dialog, so it
        // can apply both times together.
        view.findViewById(R.id.btn_positive).setOnClickListener(new DndTimeConfirmListener(dndStartTime, startCalendar, dndEndTime, endCalendar, fragment, preference, dialog));
        view.findViewById(R.id.btn_negative).setOnClickListener(new DismissDialogListener(dialog));
        dialog.setContentView(view);
        dialog.show();
        // Returning true reports the click as handled.
        return true;
    }
}
