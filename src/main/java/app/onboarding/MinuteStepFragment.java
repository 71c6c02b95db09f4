/*
 * Onboarding fragment for the zoom reminder page, built the same way as the homework step.
 * onCreateView inflates the data-bound layout and hands it this fragment. onViewCreated reads one
 * flag per minute view from the default preferences file into hours, colors each view by its flag
 * and attaches a SkyBlueToggleListener that gets the fragment, the view's index, the preferences,
 * the key list and the view. The constructor's five true values are replaced once the view is
 * created.
 */
package app.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.MinutePickerBinding;

import kotlin.collections.CollectionsKt;

import net.zalnovan.sogangassist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding step with five zoom reminder toggles for 3, 5, 10, 20 and 30 minutes, backed by
 * shared preferences. The host activity must implement MinuteStepListener.
 */
public final class MinuteStepFragment extends Fragment {
    /**
     * One flag per minute view, in the same order as minuteViews and spKeys.
     */
    public final ArrayList<Boolean> hours;
    /**
     * An empty marker interface; onAttach only checks that the host implements it.
     */
    public interface MinuteStepListener {}
    public MinuteStepListener listener;

    public MinutePickerBinding binding;

    /**
     * Usable only after onCreateView assigns binding; before that, throw null raises a
     * NullPointerException.
     */
    public final MinutePickerBinding getBinding() {
        MinutePickerBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host lacking the interface fails at attach time with a RuntimeException.
        if (!(context instanceof MinuteStepListener))
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        listener = (MinuteStepListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding5, container, false);

        // Placed after the assignment, since getBinding throws while binding is null.
        getBinding().setItem(this);

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The default shared preferences file name, so these keys sit with settings stored through
        // PreferenceManager.
        final SharedPreferences prefs = requireContext().getSharedPreferences(requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The order 3, 5, 10, 20, 30 minutes sets each view's index into hours and spKeys.
        final Iterable minuteViews = CollectionsKt.listOf(new TextView[]{getBinding().btn3min, getBinding().btn5min, getBinding().btn10min, getBinding().btn20min, getBinding().btn30min});

        // Must stay index-aligned with minuteViews: the nth key belongs to the nth view.
        final List spKeys = CollectionsKt.listOf(new String[]{"notify_3min_zoom", "notify_5min_zoom", "notify_10min_zoom", "notify_20min_zoom", "notify_30min_zoom"});

        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        getBinding().tvTitle.setTypeface(boldFont);
        getBinding().tvPage.setTypeface(boldFont);
        getBinding().tvContent.setTypeface(regularFont);

        // index moves with the views, and each listener keeps the value it had; the 10-minute view
        // gets 2.
        int index = 0;

        for(Object item: minuteViews) {
            TextView tv = (TextView) item;

            // A reminder that was never saved counts as enabled.
            hours.set(index, prefs.getBoolean((String) spKeys.get(index), true));

            // Enabled shows a white background with sky blue text; disabled shows a transparent
            // background with white text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Tint lists need API 23 (M); below that, alpha 1.0 or 0.3 alone shows whether the
                // reminder is on.
                tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), hours.get(index) ? R.color.white : android.R.color.transparent)));
                tv.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), hours.get(index) ? R.color.color_zalnovan_skyblue : R.color.white)));
            } else
                tv.setAlpha(hours.get(index) ? 1.0f : 0.3f);

            tv.setTypeface(regularFont);

            // The index, prefs and spKeys handed over together identify this view's flag and key.
            tv.setOnClickListener(new SkyBlueToggleListener(this, index, prefs, spKeys, tv));

            // The increment comes after the listener so that the listener receives the index of
            // its own view.
            ++index;
        }
    }

    public MinuteStepFragment() {
        // There is one default per minute view, stored in the field named hours. The slots must
        // exist because onViewCreated calls set(), which throws on a missing index.
        this.hours = CollectionsKt.arrayListOf(new Boolean[]{true, true, true, true, true});
    }
}
