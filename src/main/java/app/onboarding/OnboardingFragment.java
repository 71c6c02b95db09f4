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

import app.binding.ItemTimerBinding;

import net.zalnovan.sogangassist.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Onboarding page with five exam reminder toggles (3, 5, 10, 20, 30 minutes). Each toggle is saved
 * as a boolean preference.
 */
public final class OnboardingFragment extends b.o.b.m {

  public static final int DEFAULT_PAGE = 0;

  public OnboardingListener listener;

  /**
   * One flag per reminder button, in the same order as the views and keys in h0. All flags start
   * enabled.
   */
  public final ArrayList<Boolean> notifyFlags = new ArrayList<>(Arrays.asList(true, true, true, true, true));

  public ItemTimerBinding binding;

  public OnboardingFragment() {
    // Required empty public constructor
  }

  @Override
  public void U() {
    O = true;
  }

  @Override
  public View S(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    ViewDataBinding inflate = b.l.d_2.c(inflater, R.layout.fragment_onboarding6, container, false);
    ItemTimerBinding binding1 = ((ItemTimerBinding) inflate);
    binding = binding1;
    getBinding().i(this);

    View root = getBinding().c;

    return root;
  }

  /**
   * Throws until S has inflated the layout, so views can only be reached after view creation.
   */
  public final ItemTimerBinding getBinding() {
    ItemTimerBinding binding1 = binding;
    if(binding1 != null) return binding1;
    throw new IllegalStateException("binding has not been initialized");
  }

  @Override
  public void M(Context context) {
    super.M(context);
    // Any host context that does not implement OnboardingListener fails at attach time, not later.
    if (context instanceof OnboardingListener) {
      listener = ((OnboardingListener) context);
    } else {
      throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void h0(View view, Bundle savedInstanceState) {
    // Uses the app's default preference file name: the package name plus "_preferences".
    String SETTINGS = p0().getPackageName() + "_preferences";
    SharedPreferences preferences = p0().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    TextView[] gradationEntities = new TextView[]{getBinding().notify3MinView, getBinding().notify5MinView,
      getBinding().notify10MinView, getBinding().notify20MinView, getBinding().notify30MinView};

    // These keys must stay index-aligned with gradationEntities and notifyFlags. A key that was
    // never written reads as enabled.
    final List<String> entries = Arrays.asList("notify_3min_exam", "notify_5min_exam",
          "notify_10min_exam", "notify_20min_exam", "notify_30min_exam");
    Typeface purpleFont = Typeface.createFromAsset(p0().getAssets(),
            "fonts/Pretendard-Black.otf");
    Typeface profileTypeFace = Typeface.createFromAsset(p0().getAssets(),
            "fonts/Pretendard-Regular.otf");
    getBinding().titleText.setTypeface(purpleFont);
    getBinding().subtitleText.setTypeface(purpleFont);

    getBinding().descriptionText.setTypeface(profileTypeFace);
    int index = 0;
    for (TextView textView : gradationEntities) {
      notifyFlags.set( index, preferences.getBoolean(entries.get(index), true));
      // From API 23 an enabled button shows a white tint with purple text. Older versions only dim
      // disabled buttons to 30% alpha.
      if (Build.VERSION.SDK_INT >= 23) {
        textView.setBackgroundTintList(ColorStateList.valueOf(b.i.c.a_2.b(this.p0(), (notifyFlags.get(index) ? R.color.white : android.R.color.transparent))));
        textView.setTextColor(ColorStateList.valueOf(b.i.c.a_2.b(this.p0(), (notifyFlags.get(index) ? R.color.color_zalnovan_purple : R.color.white))));
      } else {
        textView.setAlpha((notifyFlags.get(index) ? 1f : 0.3f));
      }
      textView.setTypeface(profileTypeFace);
      // The listener gets this index, so reordering the arrays changes which preference each
      // button writes.
      textView.setOnClickListener(new PurpleToggleListener(this, index, preferences, entries, textView));
      index++;
    }
  }
  
  /**
   * Must be implemented by the activity that hosts this fragment.
   */
  public interface OnboardingListener {
  }
}
