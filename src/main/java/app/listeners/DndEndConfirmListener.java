/*
 * Confirm handler for a time-picking bottom sheet. On click it copies the picked time into the end
 * calendar, shows that time in the end-time text view using the fragment's time format, and then
 * closes the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import net.zalnovan.sogangassist.activity.SettingsActivity;
import app.ui.CancelableBottomSheetDialog;

public final class DndEndConfirmListener implements View.OnClickListener {
    public final Calendar endCalendar;
    public final Calendar calendar;
    public final TextView tvDndEnd;
    public final SettingsActivity.SettingsFragment settings;
    public final CancelableBottomSheetDialog dialog;

    public DndEndConfirmListener(Calendar calendar, Calendar calendar2, TextView textView, SettingsActivity.SettingsFragment settingsFragment, CancelableBottomSheetDialog dialog) {
        this.endCalendar = calendar;
        this.calendar = calendar2;
        this.tvDndEnd = textView;
        this.settings = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar endCalendar = this.endCalendar;
        Calendar calendar2 = this.calendar;
        TextView textView = this.tvDndEnd;
        SettingsActivity.SettingsFragment settingsFragment = this.settings;
        CancelableBottomSheetDialog cancelableBottomSheetDialog = this.dialog;
        // setTime copies the instant, so later changes to the picker calendar leave the confirmed
        // end time unchanged. The label reads endCalendar afterwards, so this copy must come
        // first.
        endCalendar.setTime(calendar2.getTime());
        textView.setText(settingsFragment.getTimeFormat().format(endCalendar.getTime()));
        cancelableBottomSheetDialog.dismiss();
    }
}
