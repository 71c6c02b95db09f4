/*
 * Confirms a time chosen in a bottom sheet. On click it copies the instant held in calendar into
 * startCalendar. It then shows that time in tvDndStart using the fragment's time format and closes
 * the sheet.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Calendar;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class DndStartSetClickListener implements View.OnClickListener {
    public final Calendar startCalendar;
    public final Calendar calendar ;
    public final TextView tvDndStart;
    public final SettingsActivity.SettingsFragment fragment;
    public final CancelableBottomSheetDialog dialog;

    @Override
    public final void onClick(View view){
        Calendar startCalendar = this.startCalendar;
        Calendar calendar = this.calendar;
        TextView tvDndStart = this.tvDndStart;
        SettingsFragment fragment = this.fragment;
        AppCompatDialog this_$receiver = this.dialog;
        Intrinsics.checkNotNullParameter(startCalendar, "$startCalendar");
        Intrinsics.checkNotNullParameter(calendar, "$calendar");
        Intrinsics.checkNotNullParameter(tvDndStart, "$tvDndStart");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(this_$receiver, "$this_apply");
        // setTime copies the instant, so later edits to calendar do not reach startCalendar. It
        // must come before the format call so the label shows the newly stored time.
        startCalendar.setTime(calendar.getTime());
        tvDndStart.setText(fragment.getTimeFormat().format(startCalendar.getTime()));
        // Dismissing comes last, so the sheet closes only after the stored time and the label are
        // both updated.
        this_$receiver.dismiss();
    }
    public DndStartSetClickListener(Calendar startCalendar, Calendar calendar, TextView tvDndStart,
                                    SettingsActivity.SettingsFragment fragment, CancelableBottomSheetDialog dialog){
        this.startCalendar = startCalendar;
        this.calendar = calendar;
        this.tvDndStart = tvDndStart;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
