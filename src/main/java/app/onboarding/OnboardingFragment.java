/*
 * Shows the reminder-settings page of onboarding, where five minute buttons each switch one exam
 * reminder on or off. onCreateView inflates the data-binding layout and passes this fragment to it
 * as the page variable. onViewCreated then reads each button's saved flag into hours and colours
 * the button by that flag. It also gives each button a PurpleToggleListener that holds the
 * button's index, the preferences and the key list. onAttach runs first and requires the host to
 * implement OnboardingListener. getBinding works only after onCreateView has run.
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

import androidx.databinding.ViewDataBinding;

import app.main.ui.binding.ReminderPageBinding;

import net.zalnovan.sogangassist.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OnboardingFragment extends androidx.fragment.app.Fragment {

  /**
   * Set only in onAttach; a host that does not implement the interface makes attach throw, so once
   * attached this is never null.
   */
  public OnboardingListener listener;

  /**
   * One flag per reminder button, in the same order as the views and keys in onViewCreated. All
   * flags start enabled.
   */
  public final ArrayList<Boolean> hours = new ArrayList<>(Arrays.asList(true, true, true, true, true));

  public ReminderPageBinding binding;

  public OnboardingFragment() {
    // Required empty public constructor
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The false argument leaves the root unattached, since the fragment manager adds the returned
    // view to the container itself.
    ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding6, container, false);
    ReminderPageBinding binding1 = ((ReminderPageBinding) inflate);
    binding = binding1;
    // Gives the layout's binding expressions a reference to this fragment, so they can reach its
    // fields and methods.
    getBinding().setPage(this);

    View root = getBinding().getRoot();

    return root;
  }

  /**
   * Throws until onCreateView has inflated the layout, so views can only be reached after that.
   */
  public final ReminderPageBinding getBinding() {
    ReminderPageBinding binding1 = binding;
    if(binding1 != null) return binding1;
    throw new IllegalStateException("binding has not been initialized");
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnboardingListener) {
      listener = ((OnboardingListener) context);
    } else {
      throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Builds the package name followed by "_preferences", which is the file name the platform uses
    // for default shared preferences.
    String SETTINGS = requireContext().getPackageName() + "_preferences";
    SharedPreferences preferences = requireContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    TextView[] minuteButtons = new TextView[]{getBinding().btn3min, getBinding().btn5min,
      getBinding().btn10min, getBinding().btn20min, getBinding().btn30min};

    // These keys must stay index-aligned with minuteButtons and hours. A key that was
    // never written reads as enabled.
    final List<String> prefKeys = Arrays.asList("notify_3min_exam", "notify_5min_exam",
          "notify_10min_exam", "notify_20min_exam", "notify_30min_exam");
    Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(),
            "fonts/Pretendard-Black.otf");
    Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(),
            "fonts/Pretendard-Regular.otf");
    getBinding().tvTitle.setTypeface(boldFont);
    getBinding().tvPage.setTypeface(boldFont);

    getBinding().tvContent.setTypeface(regularFont);
    int index = 0;
    for (TextView textView : minuteButtons) {
      // Replaces the flag at this index with the stored value, and a missing key reads as true.
      // For example, a stored false under "notify_10min_exam" sets hours[2] to false, so the
      // 10-minute button is drawn as off.
      hours.set( index, preferences.getBoolean(prefKeys.get(index), true));
      // On M and above, an enabled button gets a white background tint with purple text and a
      // disabled one gets a transparent tint with white text. Below M only the alpha changes: 1
      // when enabled, 0.3 when disabled.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        textView.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.requireContext(), (hours.get(index) ? R.color.white : android.R.color.transparent))));
        textView.setTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.requireContext(), (hours.get(index) ? R.color.color_zalnovan_purple : R.color.white))));
      } else {
        textView.setAlpha((hours.get(index) ? 1f : 0.3f));
      }
      textView.setTypeface(regularFont);
      // The listener gets the index, so it can reach the same slot in hours and prefKeys that
      // belongs to this button.
      textView.setOnClickListener(new PurpleToggleListener(this, index, preferences, prefKeys, textView));
      index++;
    }
  }
  
  /**
   * Must be implemented by the activity that hosts this fragment.
   */
  public interface OnboardingListener {
  }
}
