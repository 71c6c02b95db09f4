/*
 * Toggles one exam-reminder option on the settings screen when its image button is clicked. Three
 * lists are read at the same index: minutes holds each option's on/off state, examSharedKeys its
 * preference key, and minuteData the value named in the message. Each click fades the button and
 * stores the flipped state in the fragment's shared preferences. It then flips the list entry and
 * shows a centered toast naming the new state.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class ExamToggleClickListener implements  View.OnClickListener {
    /**
     * Mutable list of Boolean states, indexed like examSharedKeys and minuteData; a click flips
     * only the entry at index, in place.
     */
    public final ArrayList minutes;
    public final int index;
    public final SettingsActivity.SettingsFragment fragment;
    public final List examSharedKeys;
    public final List minuteData;
    public final ImageButton imageButton;

    @Override
    public final void onClick(View view) {
        ArrayList minutes = this.minutes;
        int index = this.index;
        SettingsFragment fragment = this.fragment;
        List examSharedKeys = this.examSharedKeys;
        List minuteData = this.minuteData;
        ImageButton imageButton = this.imageButton;
        Intrinsics.checkNotNullParameter(minutes, "$minutes");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(examSharedKeys, "$examSharedKeys");
        Intrinsics.checkNotNullParameter(minuteData, "$minuteData");
        Intrinsics.checkNotNullParameter(imageButton, "$imageButton");
        float[] TEMP_ARR_1 = new float[2];
        Object tempStart = minutes.get(index);
        Intrinsics.checkNotNullExpressionValue(tempStart, "minutes[index]");
        // The animation starts from the current state: an option that is on fades from 1.0 to 0.3,
        // and one that is off brightens from 0.3 to 1.0.
        TEMP_ARR_1[0] = ((Boolean) tempStart).booleanValue() ? 1.0F : 0.3F;
        Object tempEnd = minutes.get(index);
        Intrinsics.checkNotNullExpressionValue(tempEnd, "minutes[index]");
        TEMP_ARR_1[1] = ((Boolean) tempEnd).booleanValue() ? 0.3F : 1.0F;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(TEMP_ARR_1);
        valueAnimator.setDuration(300L);
        // Each animated value goes to an ImageButtonAlphaListener2 built around the same button.
        valueAnimator.addUpdateListener( new  ImageButtonAlphaListener2(imageButton));
        valueAnimator.start();
        // The negated current value is written before the list is flipped, so the stored
        // preference and the list end up equal. apply writes to disk asynchronously.
        fragment.getSharedPreferences().edit().putBoolean((String) examSharedKeys.get(index), !(Boolean) minutes.get(index)).apply();
        minutes.set(index, !(Boolean) minutes.get(index));
        Context requireContext = fragment.requireContext();
        Object isOn = minutes.get(index);
        Intrinsics.checkNotNullExpressionValue(isOn, "minutes[index]");
        // The list already holds the new state, so turning an option on picks notify_exam_on. The
        // minuteData entry at the same index fills its placeholder.
        int res_id = ((Boolean) isOn).booleanValue() ? R.string.notify_exam_on : R.string.notify_exam_off;
        Object[] args =  new Object[1];
        args[0]=minuteData.get(index);
        Toast toast = Toast.makeText(requireContext,
                fragment.getString(res_id, args), Toast.LENGTH_SHORT);
        // 17 is the value of Gravity.CENTER, so the toast sits mid-screen with no offset.
        toast.setGravity(17, 0, 0);
        toast.show();

    }

    public ExamToggleClickListener(ArrayList minutes, int i, SettingsActivity.SettingsFragment settingsFragment, List list, List list2, ImageButton imageButton) {
        this.minutes = minutes;
        this.index = i;
        this.fragment = settingsFragment;
        this.examSharedKeys = list;
        this.minuteData = list2;
        this.imageButton = imageButton;
    }
}
