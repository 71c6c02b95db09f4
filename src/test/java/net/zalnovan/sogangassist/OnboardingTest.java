package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.onboarding.HourStepFragment;

import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.OnboardingActivity;
import net.zalnovan.sogangassist.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start of the app: the splash, the first-visit onboarding and its way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** Starts the launcher with the given intent and returns the activity it opens after its delay. */
    private static Intent launch(Intent intent) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        // The main screen is started from a handler message that a worker thread posts.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                assertTrue(splash.isFinishing());
                return next;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the splash opened nothing");
    }

    private static OnboardingActivity openOnboarding() throws InterruptedException {
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    }

    private static void showPage(OnboardingActivity activity, int page) {
        activity.getBinding().viewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void firstVisitOpensOnboarding() throws InterruptedException {
        assertNotNull(openOnboarding());
    }

    @Test
    public void laterVisitOpensMainScreenWithExtras() throws InterruptedException {
        prefs().edit().putBoolean("isFirstVisit", false).commit();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        tapped.putExtra("ID", 7);
        tapped.putExtra("NOTI_ID", 42);

        Intent next = launch(tapped);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ID", -1));
        assertEquals(42, next.getIntExtra("NOTI_ID", -1));
    }

    @Test
    public void toggleOnHoursPageFlipsItsSetting() throws InterruptedException {
        OnboardingActivity activity = openOnboarding();
        showPage(activity, 3);
        HourStepFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HourStepFragment) {
                page = (HourStepFragment) fragment;
            }
        }
        assertNotNull(page);
        assertTrue(prefs().getBoolean("notify_1hour_hw", false));

        page.getBinding().btn1hour.performClick();

        assertFalse(prefs().getBoolean("notify_1hour_hw", true));
        assertFalse(page.hours.get(0));
    }

    @Test
    public void finishButtonShowsOnLastPageOnlyAndHidesWhenPagingBack() throws InterruptedException {
        OnboardingActivity activity = openOnboarding();
        assertEquals(View.GONE, activity.getBinding().btnFine.getVisibility());
        showPage(activity, 6);
        assertEquals(View.VISIBLE, activity.getBinding().btnFine.getVisibility());
        showPage(activity, 5);
        assertEquals(View.GONE, activity.getBinding().btnFine.getVisibility());
    }

    @Test
    public void finishStoresVisitAndOpensMainScreen() throws InterruptedException {
        OnboardingActivity activity = openOnboarding();
        showPage(activity, 6);

        activity.getBinding().btnFine.performClick();

        assertFalse(prefs().getBoolean("isFirstVisit", true));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstBackPressShowsPressAgainMessage() throws InterruptedException {
        OnboardingActivity activity = openOnboarding();
        // The test clock starts near zero; a real clock is far past the 2 s after lastBackPressTime 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        activity.onBackPressed();

        assertEquals(activity.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
