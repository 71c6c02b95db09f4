/*
 * Onboarding fragment for the homework reminder page. onCreateView inflates the data-bound layout
 * and hands it this fragment. onViewCreated then reads one flag per hour view from the default
 * preferences file into hours and colors each view by its flag. It also attaches a
 * PinkToggleListener that gets the fragment, the view's index, the preferences, the key list and
 * the view. The constructor's five true values are overwritten once the view is created.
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

import app.binding.HourPickerBinding;

import kotlin.collections.CollectionsKt;

import net.zalnovan.sogangassist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding step with five homework reminder toggles for 1, 2, 6, 12 and 24 hours, backed by
 * shared preferences. The host activity must implement HourStepListener.
 */
public final class HourStepFragment extends Fragment {
    /**
     * One flag per hour view, in the same order as hourViews and spKeys.
     */
    public final ArrayList<Boolean> hours;
    /**
     * An empty marker interface; only its presence on the host is checked.
     */
    public interface HourStepListener {}
    public HourStepListener listener;

    public HourPickerBinding binding;

    /**
     * Valid from onCreateView on; while binding is null, throw null raises a NullPointerException.
     */
    public final HourPickerBinding getBinding() {
        HourPickerBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException.
        if (!(context instanceof HourStepListener))
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        listener = (HourStepListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding3, container, false);

        // Must come after the assignment above, or getBinding would throw.
        getBinding().setItem(this);

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // packageName + "_preferences" is the default shared preferences file name, so these keys
        // live beside settings stored through PreferenceManager.
        final SharedPreferences prefs = requireContext().getSharedPreferences(requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The order 1, 2, 6, 12, 24 hours fixes the index each view has in hours and spKeys.
        final Iterable hourViews = CollectionsKt.listOf(new TextView[]{getBinding().btn1hour, getBinding().btn2hour, getBinding().btn6hour, getBinding().btn12hour, getBinding().btn24hour});

        // Must stay index-aligned with hourViews: the nth key belongs to the nth view.
        final List spKeys = CollectionsKt.listOf(new String[]{"notify_1hour_hw", "notify_2hour_hw", "notify_6hour_hw", "notify_12hour_hw", "notify_24hour_hw"});

        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        getBinding().tvTitle.setTypeface(boldFont);
        getBinding().tvPage.setTypeface(boldFont);
        getBinding().tvContent.setTypeface(regularFont);

        // index walks the views in step with hours and spKeys, and each listener captures its
        // current value; the 6-hour view gets 2.
        int index = 0;

        for(Object item: hourViews) {
            TextView tv = (TextView) item;

            // A reminder that was never saved counts as enabled.
            hours.set(index, prefs.getBoolean((String) spKeys.get(index), true));

            // Enabled shows a white background with pink text; disabled shows a transparent
            // background with white text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setBackgroundTintList needs API 23 (M), so older devices show the on/off state
                // through alpha 1.0 or 0.3 instead.
                tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), hours.get(index) ? R.color.white : android.R.color.transparent)));
                tv.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), hours.get(index) ? R.color.color_zalnovan_pink : R.color.white)));
            } else
                tv.setAlpha(hours.get(index) ? 1.0f : 0.3f);

            tv.setTypeface(regularFont);

            // The listener receives the index together with prefs and spKeys, which together pick
            // out this view's flag and key.
            tv.setOnClickListener(new PinkToggleListener(this, index, prefs, spKeys, tv));

            // The increment comes last so the listener above captured the index before it moved
            // on.
            ++index;
        }
    }

    public HourStepFragment() {
        // There is one default per hour view. The slots must exist because onViewCreated uses
        // set(), and ArrayList.set throws on a missing index.
        this.hours = CollectionsKt.arrayListOf(new Boolean[]{true, true, true, true, true});
    }
}
