/*
 * Toggles one homework-reminder option on the settings screen when its image button is clicked.
 * The hours list holds each option's on/off state, hwSharedKeys its preference key and hourData
 * the value shown in the toast; all three are read at the same index. A click animates the
 * button's fade, saves the flipped state to the fragment's shared preferences, updates the list,
 * and shows a centered message.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class HomeworkToggleClickListener implements View.OnClickListener {
    /**
     * Mutable list of Boolean states; only the entry at index is flipped here, in place, and it
     * must stay aligned with hwSharedKeys and hourData.
     */
    public final ArrayList hours;
    public final int index;
    public final SettingsActivity.SettingsFragment fragment;
    public final List hwSharedKeys;
    public final List hourData;
    public final ImageButton imageButton;

    @Override
    public final void onClick(View view) {
        ArrayList hours = this.hours;
        int index = this.index;
        SettingsFragment this$0 = this.fragment;
        List hwSharedKeys = this.hwSharedKeys;
        List hourData = this.hourData;
        ImageButton imageButton = this.imageButton;
        Intrinsics.checkNotNullParameter(hours, "$hours");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(hwSharedKeys, "$hwSharedKeys");
        Intrinsics.checkNotNullParameter(hourData, "$hourData");
        Intrinsics.checkNotNullParameter(imageButton, "$imageButton");
        float[] tempArr = new float[2];
        Object tempStart = hours.get(index);
        Intrinsics.checkNotNullExpressionValue(tempStart, "hours[index]");
        // The fade direction depends on the state before the click: on animates from 1.0 to 0.3,
        // off from 0.3 to 1.0, over 300 ms.
        tempArr[0] = ((Boolean) tempStart).booleanValue() ? 1.0F : 0.3F;
        Object tempEnd = hours.get(index);
        Intrinsics.checkNotNullExpressionValue(tempEnd, "hours[index]");
        tempArr[1] = ((Boolean) tempEnd).booleanValue() ? 0.3F : 1.0F;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(tempArr);
        valueAnimator.setDuration(300L);
        // Each animated value goes to an ImageButtonAlphaListener4 built around the same button.
        valueAnimator.addUpdateListener(new  ImageButtonAlphaListener4(imageButton));
        valueAnimator.start();
        // The (boolean) cast unboxes the stored Boolean. The preference receives the negated value
        // first, and the next line makes the list match it.
        this$0.getSharedPreferences().edit().putBoolean((String) hwSharedKeys.get(index), !((boolean) hours.get((index)))).apply();
        hours.set(index, !((boolean) hours.get(index)));
        Context requireContext = this$0.requireContext();
        Object tempObj = hours.get(index);
        Intrinsics.checkNotNullExpressionValue(tempObj, "hours[index]");
        // The entry now reflects the new state, so an option switched off selects notify_hw_off.
        // The hourData entry at the same index fills the message's placeholder.
        int res_id = ((boolean) tempObj) ? R.string.notify_hw_on : R.string.notify_hw_off;
        Object[] args = new Object[1];
        args[0] = hourData.get(index);
        Toast toast = Toast.makeText(requireContext,
                this$0.getString(res_id, args), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public HomeworkToggleClickListener(ArrayList arrayList,
                                       int i, SettingsActivity.SettingsFragment settingsFragment, List list, List list2, ImageButton imageButton) {
        this.hours = arrayList;
        this.index = i;
        this.fragment = settingsFragment;
        this.hwSharedKeys = list;
        this.hourData = list2;
        this.imageButton = imageButton;
    }
}
