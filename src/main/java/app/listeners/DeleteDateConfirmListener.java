package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * Deletes the events whose deadline lies from startCalendar to endCalendar (only the finished ones
 * when the box is checked), then closes the sheet. A start after the end matches nothing.
 */
public final class DeleteDateConfirmListener implements View.OnClickListener {
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final SettingsActivity.SettingsFragment settingsFragment;
    public final MaterialCheckBox checkDeleteFinish;
    public final CancelableBottomSheetDialog dialog;

    public DeleteDateConfirmListener(Calendar startCalendar, Calendar endCalendar, SettingsActivity.SettingsFragment settingsFragment, MaterialCheckBox checkDeleteFinish, CancelableBottomSheetDialog dialog) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.settingsFragment = settingsFragment;
        this.checkDeleteFinish = checkDeleteFinish;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        int count = fragment.getDbHelper().deleteDataByDate(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), checkDeleteFinish.isChecked());
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.delete_done, count), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
