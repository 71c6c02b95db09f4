/*
 * Runs the onboarding screen: onCreate inflates the data-bound layout, turns a fixed set of
 * notification preference flags on, and wires a paged view whose page changes fade a finish button
 * in and out. The page listener keeps the previous page index so it can tell arriving at page 6
 * from leaving it. Clicks on the finish button go to OnboardingFinishClickListener. Back presses
 * are tracked through lastBackPressTime, so only a second press within two seconds of the previous
 * one ends the app.
 */
package net.zalnovan.sogangassist.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.notification.ui.WeekPagerAdapter;
import app.main.ui.binding.OnboardingActivityBinding;
import app.listeners.OnboardingButtonFadeHideListener;
import app.listeners.OnboardingButtonFadeListener;
import app.listeners.OnboardingFinishClickListener;
import app.onboarding.AppInfo;
import app.onboarding.MinuteStepFragment;
import app.onboarding.InstallStepFragment;
import app.onboarding.NotificationStepFragment;
import app.onboarding.OnboardingFragment;
import app.onboarding.HourStepFragment;
import app.onboarding.ReminderStepFragment;
import app.ui.SwipeDirection;

import net.zalnovan.sogangassist.R;

public final class OnboardingActivity extends AppCompatActivity implements AppInfo.AppInfoListener,
        InstallStepFragment.InstallStepListener, NotificationStepFragment.NotificationStepListener,
        HourStepFragment.HourStepListener, ReminderStepFragment.ReminderStepListener,
        MinuteStepFragment.MinuteStepListener, OnboardingFragment.OnboardingListener {
    /**
     * Null until onCreate assigns it; the getter below returns this same reference and is used for
     * every view access.
     */
    public OnboardingActivityBinding binding;
    public final OnboardingActivityBinding getBinding() {
        return this.binding;
    }

    public SharedPreferences sharedPreferences;
    public final SharedPreferences getAppPreferences() {
        return this.sharedPreferences;
    }

    /**
     * Starts at 0, so the first press gives an interval far above exitInterval and only shows the
     * toast.
     */
    public long lastBackPressTime;
    public final long exitInterval = 2000L;

    // Exits the app when back is pressed twice within exitInterval milliseconds.
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - this.lastBackPressTime;
        // The lower bound rejects a negative interval, as when the system clock moves back between
        // presses. Example: presses at 10,000 ms and 11,500 ms give 1,500, inside the 2,000 ms
        // window, so the app exits; a press at 12,500 after one at 10,000 gives 2,500 and only
        // restarts the window.
        if (0L <= intervalTime && this.exitInterval >= intervalTime) {
            this.finishAffinity();
            System.runFinalization();
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        } else {
            // Storing this press time opens a new two-second window for the next press.
            this.lastBackPressTime = currentTime;
            Toast.makeText(this.getApplicationContext(), R.string.press_back_to_exit, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        // setContentView returns the generic binding type, so it is cast to the layout's generated
        // class.
        this.binding = (OnboardingActivityBinding) contentBinding;
        // Gives the layout's data binding a reference to this activity.
        this.getBinding().setActivity(this);
        // The name packageName + "_preferences" is the file that
        // PreferenceManager.getDefaultSharedPreferences reads. Code using the default preferences
        // therefore sees these values.
        this.sharedPreferences = this.getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // These twenty flags are written true on every creation of this activity, replacing any
        // false saved earlier; each apply() uses its own editor and commits asynchronously.
        this.getAppPreferences().edit().putBoolean("notify_1hour_hw", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_2hour_hw", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_6hour_hw", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_12hour_hw", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_24hour_hw", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_1hour_lec", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_2hour_lec", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_6hour_lec", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_12hour_lec", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_24hour_lec", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_3min_zoom", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_5min_zoom", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_10min_zoom", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_20min_zoom", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_30min_zoom", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_3min_exam", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_5min_exam", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_10min_exam", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_20min_exam", true).apply();
        this.getAppPreferences().edit().putBoolean("notify_30min_exam", true).apply();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Context applicationContext = this.getApplicationContext();
        // The adapter builds its pages through the support fragment manager and the application
        // context.
        WeekPagerAdapter pagerAdapter = new WeekPagerAdapter(fragmentManager, applicationContext);
        this.getBinding().viewPager.setAdapter(pagerAdapter);
        // Accepts swipes in both directions.
        this.getBinding().viewPager.setAllowedSwipeDirection(SwipeDirection.all);
        ViewPager viewPager = this.getBinding().viewPager;
        // At density 2.0, 16dp is 32 px
        // and at 1.5 it is 24 px; the int cast truncates any fraction.
        Context marginContext = this.getApplicationContext();
        // 16dp page margin
        viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, marginContext.getResources().getDisplayMetrics()));
        viewPager = this.getBinding().viewPager;
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Starts at -1 so the first selection never counts as leaving page 6.
            private int lastPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Fades the finish button in on page 6 and out when leaving it.
            @Override
            public void onPageSelected(int position) {
                ValueAnimator animator;
                if (position == 6) {
                    // The button is made visible before the 300 ms animation from 0 to 1 starts,
                    // so the fade listener's updates act on a view that is shown.
                    OnboardingActivity.this.getBinding().btnFine.setVisibility(View.VISIBLE);
                    animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.setDuration(300L);
                    animator.addUpdateListener(new OnboardingButtonFadeListener(OnboardingActivity.this));
                    animator.start();
                } else {
                    if (this.lastPosition == 6) {
                        // Leaving page 6 runs the reverse animation and leaves any hiding to the
                        // hide listener, since visibility is not changed here.
                        animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                        animator.setDuration(300L);
                        animator.addUpdateListener(new OnboardingButtonFadeHideListener(OnboardingActivity.this));
                        animator.start();
                    } else {
                        // Moves that neither reach nor leave page 6 hide the button at once; for
                        // example 6 to 5 fades out, then 5 to 4 takes this branch.
                        OnboardingActivity.this.getBinding().btnFine.setVisibility(View.GONE);
                    }

                }

                // Updated after the branches so the next call compares against the page just
                // selected.
                this.lastPosition = position;
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        this.getBinding().btnFine.setOnClickListener(new OnboardingFinishClickListener(this));
    }

}
