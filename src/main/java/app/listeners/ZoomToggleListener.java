/*
 * Toggles one entry of the zoom notification settings on click. The entry at index in minutes is
 * flipped and saved under the key at the same index in zoomSharedKeys. Meanwhile the button fades
 * and a centered toast names the entry from minuteData. All three lists are read at the same
 * index, so they must stay aligned.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class ZoomToggleListener implements View.OnClickListener {
    public final ArrayList minutes;
    public final int index;
    public final SettingsActivity.SettingsFragment settings;
    public final List zoomSharedKeys;
    public final List minuteData;
    public final ImageButton imageButton;

    public ZoomToggleListener(ArrayList minutes, int index, SettingsActivity.SettingsFragment settings, List zoomSharedKeys, List minuteData, ImageButton imageButton) {
        this.minutes = minutes;
        this.index = index;
        this.settings = settings;
        this.zoomSharedKeys = zoomSharedKeys;
        this.minuteData = minuteData;
        this.imageButton = imageButton;
    }

    @Override
    public final void onClick(View view) {
        ArrayList minutes2 = this.minutes;
        int i = this.index;
        SettingsActivity.SettingsFragment settingsFragment = this.settings;
        List list = this.zoomSharedKeys;
        List list2 = this.minuteData;
        ImageButton imageButton = this.imageButton;
        Object obj = minutes2.get(i);
        // The fade starts from the current state and ends at the new one: an enabled entry goes
        // from alpha 1.0 to 0.3, and a disabled one from 0.3 to 1.0.
        float booleanValue = ((Boolean) obj).booleanValue() ? 1.0f : 0.3f;
        Object obj2 = minutes2.get(i);
        float booleanValue2 = ((Boolean) obj2).booleanValue() ? 0.3f : 1.0f;
        float[] fArr = new float[2];
        fArr[0] = booleanValue;
        fArr[1] = booleanValue2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(fArr);
        ofFloat.setDuration(300);
        ofFloat.addUpdateListener(new ImageButtonAlphaListener3(imageButton));
        ofFloat.start();
        // The negated value is written before minutes is flipped, so the stored preference and the
        // list end up with the same new state. apply() saves asynchronously.
        settingsFragment.getSharedPreferences().edit().putBoolean((String) list.get(i), !((Boolean) minutes2.get(i)).booleanValue()).apply();
        minutes2.set(i, !((Boolean) minutes2.get(i)).booleanValue());
        // Read after the flip, so the toast reports the new state.
        int i3 = ((Boolean) minutes2.get(i)).booleanValue() ? R.string.notify_zoom_on : R.string.notify_zoom_off;
        Toast toast = Toast.makeText(settingsFragment.getContext(), settingsFragment.getString(i3, list2.get(i)), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
