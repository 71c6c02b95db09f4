/*
 * Shows an onboarding page with five reminder toggles, one per lead time, whose on/off states come
 * from the app's default shared preferences. The hours list, the five TextViews and the five
 * preference keys are parallel lists: position i in each refers to the same reminder.
 * onViewCreated walks them together to load each state and style its view. It also attaches a
 * click listener that is given that index, the preferences, the key list and the view. The host
 * activity must implement ReminderStepListener.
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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.HourPickerSheetBinding;

import kotlin.collections.CollectionsKt;

import net.zalnovan.sogangassist.R;

import java.util.ArrayList;
import java.util.List;

public final class ReminderStepFragment extends Fragment {
    /**
     * One flag per toggle, in the same order as the views and keys; it must hold exactly five
     * entries because onViewCreated writes to it by index with set.
     */
    public final ArrayList<Boolean> hours;
    public interface ReminderStepListener {}
    public ReminderStepListener listener;

    public HourPickerSheetBinding binding;

    /**
     * Returns the binding stored in onCreateView; calling it earlier throws a
     * NullPointerException.
     */
    public final HourPickerSheetBinding getBinding() {
        HourPickerSheetBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ReminderStepListener makes attaching fail with a
        // RuntimeException.
        if (!(context instanceof ReminderStepListener))
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        listener = (ReminderStepListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding4, container, false);
        HourPickerSheetBinding inflatedBinding = (HourPickerSheetBinding) inflated;
        binding = inflatedBinding;

        getBinding().setItem(this);

        View root = getBinding().getRoot();

        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The packageName + "_preferences" file is the one default shared
        // preferences use, so the same values are seen there.
        final SharedPreferences prefs = requireContext().getSharedPreferences(requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The order must match spKeys and hours: index 0 is the 1-hour view and key, and index 4
        // is the 24-hour one.
        final Iterable hourViews = CollectionsKt.listOf(new TextView[]{getBinding().btn1hour, getBinding().btn2hour, getBinding().btn6hour, getBinding().btn12hour, getBinding().btn24hour});

        final List spKeys = CollectionsKt.listOf(new String[]{"notify_1hour_lec", "notify_2hour_lec", "notify_6hour_lec", "notify_12hour_lec", "notify_24hour_lec"});

        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        getBinding().tvTitle.setTypeface(boldFont);
        getBinding().tvPage.setTypeface(boldFont);
        getBinding().tvContent.setTypeface(regularFont);

        int index = 0;

        for(Object item: hourViews) {
            TextView tv = (TextView) item;

            // A missing key defaults to true, so on a first run every reminder shows as on; for
            // example, if notify_6hour_lec was stored as false, hours at index 2 becomes false.
            hours.set(index, prefs.getBoolean((String) spKeys.get(index), true));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up, an enabled toggle gets a white background with blue text, and
                // a disabled one gets a transparent background with white text.
                tv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), (Boolean)hours.get(index) ? R.color.white : android.R.color.transparent)));
                tv.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), (Boolean)hours.get(index) ? R.color.color_zalnovan_blue : R.color.white)));
            } else
                // Without background tinting, show disabled reminders dimmed
                tv.setAlpha(hours.get(index) ? 1.0f : 0.3f);

            tv.setTypeface(regularFont);

            // Each listener is given the current index value before the increment below, so it
            // refers to its own key and flag.
            tv.setOnClickListener(new BlueToggleListener(this, index, prefs, spKeys, tv));

            ++index;
        }
    }

    public ReminderStepFragment() {
        // Five true entries, one per toggle, so the indexed set calls in onViewCreated are valid
        // before the preferences are read.
        this.hours = CollectionsKt.arrayListOf(new Boolean[]{true, true, true, true, true});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
