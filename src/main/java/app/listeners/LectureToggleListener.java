/*
 * Flips one lecture notification toggle. It fades the button between full and 30% opacity and
 * saves the new state under the matching preference key. It then updates the shared hours list in
 * place and shows a centred toast naming the matching hourData label.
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
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

public final class LectureToggleListener implements View.OnClickListener {
    /**
     * Shared mutable state list; this listener writes only the entry at index.
     */
    public final ArrayList hours;
    /**
     * Position of this button in hours, lecSharedKeys and hourData.
     */
    public final int index;
    public final SettingsFragment fragment;
    public final List lecSharedKeys;
    public final List hourData;
    public final ImageButton imageButton;

    public LectureToggleListener(ArrayList hours, int index, SettingsFragment fragment, List lecSharedKeys, List hourData, ImageButton imageButton) {
        super();
        this.hours = hours;
        this.index = index;
        this.fragment = fragment;
        this.lecSharedKeys = lecSharedKeys;
        this.hourData = hourData;
        this.imageButton = imageButton;
    }

    public void onClick(View view) {
        ArrayList hours = this.hours;
        int index = this.index;
        SettingsFragment frag = this.fragment;
        List lecSharedKeys = this.lecSharedKeys;
        List hourData = this.hourData;
        ImageButton imageButton = this.imageButton;

        Intrinsics.checkNotNullParameter(hours, "$hours");
        Intrinsics.checkNotNullParameter(frag, "this$0");
        Intrinsics.checkNotNullParameter(lecSharedKeys, "$lecSharedKeys");
        Intrinsics.checkNotNullParameter(hourData, "$hourData");
        Intrinsics.checkNotNullParameter(imageButton, "$imageButton");

        float[] alphaArgs = new float[2];
        Object hourAtIndex = hours.get(index);
        Intrinsics.checkNotNullExpressionValue(hourAtIndex, "hours[index]");
        // Both alpha endpoints come from the old value before it flips, so true animates 1.0 to
        // 0.3 over 300 ms.
        alphaArgs[0] = ((Boolean) hourAtIndex).booleanValue() ? 1.0f : 0.3f;
        Object hourAtIndex2 = hours.get(index);
        Intrinsics.checkNotNullExpressionValue(hourAtIndex2, "hours[index]");
        alphaArgs[1] = ((Boolean) hourAtIndex2).booleanValue() ? 0.3f : 1.0f;

        ValueAnimator animator = ValueAnimator.ofFloat(alphaArgs);
        animator.setDuration(300L);
        animator.addUpdateListener(new ImageButtonAlphaListener(imageButton));
        animator.start();

        // The stored value is the negation of the old entry, which equals what hours holds after
        // the flip below; apply writes it asynchronously.
        frag.getSharedPreferences().edit().putBoolean(
                (String) lecSharedKeys.get(index),
                !((Boolean) hours.get(index)).booleanValue()).apply();

        Boolean currentVal = (Boolean) hours.get(index);
        // Flipping after the animator and the preference write lets both read the old value;
        // moving this earlier would reverse them.
        hours.set(index, !currentVal);

        Context context = frag.requireContext();
        Boolean isEnabled = (Boolean) hours.get(index);
        Intrinsics.checkNotNullExpressionValue(isEnabled, "hours[index]");

        // The toast names hourData at the same index.
        int stringId = isEnabled.booleanValue() ? R.string.notify_lec_on : R.string.notify_lec_off;
        Toast toast = Toast.makeText(context, frag.getString(stringId, new Object[]{hourData.get(index)}), Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
