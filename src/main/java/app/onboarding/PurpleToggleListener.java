/*
 * Toggles one option of OnboardingFragment when its TextView is tapped. A listener exists per
 * option and holds its index, the preferences, the preference key list and the view. onClick reads
 * the option's current flag in the fragment's hours list, animates the view from its current look
 * to the other one, stores the negated flag under the option's key, and then flips the flag in the
 * list. The key list and hours must share indices.
 */
package app.onboarding;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.zalnovan.sogangassist.R;

public final class PurpleToggleListener implements View.OnClickListener {

    public final OnboardingFragment owner;
    /**
     * Index used for both owner.hours and sharedKeys. It must be valid in each list.
     */
    public final int index;
    public final SharedPreferences prefs;
    /**
     * Raw list whose element at index is cast to String and used as the preference key.
     */
    public final List sharedKeys;
    public final TextView textView;

    public PurpleToggleListener(OnboardingFragment owner, int index, SharedPreferences prefs, List sharedKeys, TextView textView) {
        this.owner = owner;
        this.index = index;
        this.prefs = prefs;
        this.sharedKeys = sharedKeys;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        OnboardingFragment streamInstance = this.owner;

        int n = this.index;
        SharedPreferences pref = this.prefs;
        List sharedKeyEditor = this.sharedKeys;
        TextView textView = this.textView;

        // From API 23 on, background and text colors animate together over 300 ms. For example, a
        // true flag moves the background from white to transparent and the text from purple to
        // white. A false flag runs the reverse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requireContext throws if the fragment is not attached when the click is handled.
            int colorFrom = ContextCompat.getColor(streamInstance.requireContext(),
                    (streamInstance.hours.get(n)) ? R.color.white : android.R.color.transparent);

            int colorTo = ContextCompat.getColor(streamInstance.requireContext(),
                    (streamInstance.hours.get(n)) ? android.R.color.transparent : R.color.white);

            int txFrom = ContextCompat.getColor(streamInstance.requireContext(),
                    (streamInstance.hours.get(n)) ? R.color.color_zalnovan_purple : R.color.white);

            int txTo = ContextCompat.getColor(streamInstance.requireContext(),
                    (streamInstance.hours.get(n)) ? R.color.white : R.color.color_zalnovan_purple);

            ValueAnimator bg = ValueAnimator.ofArgb(colorFrom, colorTo);
            bg.setDuration(300);
            bg.addUpdateListener(new TextViewTintListener4(textView));
            bg.start();

            ValueAnimator tx = ValueAnimator.ofArgb(txFrom, txTo);
            tx.setDuration(300);
            tx.addUpdateListener(new TextViewTextColorListener4(textView));
            tx.start();
        } else {
            // Fallback for older versions: only alpha changes, from 1 to 0.3 for a true flag and
            // from 0.3 to 1 for a false one.
            ValueAnimator va = ValueAnimator.ofFloat(((streamInstance.hours.get(n)) ? 1 : 0.3f),
                    (streamInstance.hours.get(n)) ? 0.3f : 1);
            va.setDuration(300);
            va.addUpdateListener(new TextViewAlphaListener4(textView));
            va.start();
        }

        // Saves the negated old flag, then flips it in memory. The colors above must be computed
        // from the flag before this flip. apply() saves asynchronously.
        pref.edit().putBoolean((String) sharedKeyEditor.get(n), !streamInstance.hours.get(n)).apply();
        streamInstance.hours.set(n, !streamInstance.hours.get(n));
    }
}
