/*
 * Drives the app's launch under Robolectric: each test starts the splash, waits out its delay and
 * its asynchronous hand-off, and then builds whichever activity the splash started, from that same
 * intent. A fresh test has no stored preferences, so the splash routes to onboarding. The reminder
 * test first stores a finished first visit and launches from a tapped notification instead. The
 * onboarding tests move the view pager to a page, then check the hour toggle, btnFine, finishing
 * and the back-press message against the default preferences file.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import app.core.data.database.AssistDbHelper;
import app.core.data.database.ItemDao;
import app.model.ScheduleEvent;
import app.onboarding.HourStepFragment;

import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.OnboardingActivity;
import net.zalnovan.sogangassist.activity.SplashActivity;
import net.zalnovan.sogangassist.receiver.TimeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start of the app: the splash, the first-visit onboarding and its way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Opens the default preferences file, named after the package plus "_preferences" and opened
     * in private mode 0, so tests can seed or inspect what the screens store.
     */
    private static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** Starts the launcher with the given intent and returns the activity it opens after its delay. */
    private static Intent launch(Intent intent) throws InterruptedException {
        // setup() runs create, start and resume; the looper is then advanced by SPLASH_DELAY, so
        // the delayed step fires without real waiting.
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
        // With empty preferences this counts as a first visit, so the splash must start
        // OnboardingActivity; building from the started intent keeps whatever extras it carries.
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    }

    private static void showPage(OnboardingActivity activity, int page) {
        // Passing false jumps without smooth scrolling; idling 500 ms then lets the page change
        // and the new page's fragment settle before the assertions.
        activity.getBinding().viewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void firstVisitOpensOnboarding() throws InterruptedException {
        assertNotNull(openOnboarding());
    }

    @Test
    public void tappedReminderOpensItsEventAndReadsItsEntry() throws InterruptedException {
        // a later visit; the review prompt has its own test
        prefs().edit().putBoolean("isFirstVisit", false).putBoolean("reviewWrite", true).commit();
        Context context = RuntimeEnvironment.getApplication();
        // A homework event (type 2) due in one hour; the returned row id keys both the alarm
        // intent and the notification id, id plus 693000.
        int id = new AssistDbHelper(context, "SogangLMSAssistData.db", 2).addEvent(
                new ScheduleEvent(-1, 2, "Algorithms", 0, 0, "HW1", 0L, System.currentTimeMillis() + 3_600_000L, false));
        new TimeReceiver().onReceive(context, new Intent(context, TimeReceiver.class).putExtra("ID", id)
                .putExtra("TIME", 1).putExtra("TRIGGER", System.currentTimeMillis()));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the content PendingIntent is what the system would send on a tap, so
        // feeding it to the splash reproduces that launch.
        Intent tapped = shadowOf(shadowOf(nm).getNotification(id + 693000).contentIntent).getSavedIntent();

        Intent next = launch(tapped);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The main screen opened with that intent must forward straight to EditActivity for the
        // same event id, and by then the reminder's history entry reads as read.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("ID", -1));
        assertTrue(new ItemDao(context, "SogangLMSAssistNotification.db", 3).getAllItems().get(0).isRead);
    }

    @Test
    public void toggleOnHoursPageFlipsItsSetting() throws InterruptedException {
        OnboardingActivity activity = openOnboarding();
        showPage(activity, 3);
        HourStepFragment page = null;
        // Scans every attached fragment, since other pages' fragments may be attached too; the
        // last HourStepFragment found is kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HourStepFragment) {
                page = (HourStepFragment) fragment;
            }
        }
        assertNotNull(page);
        // The false default makes this pass only if true is already stored before the click.
        assertTrue(prefs().getBoolean("notify_1hour_hw", false));

        page.getBinding().btn1hour.performClick();

        // Here the default is true, so passing proves the click wrote false; the page's in-memory
        // list, index 0, must follow.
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

        // One click persists the finished first visit, so the next launch skips onboarding, and
        // replaces this screen with the main screen.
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

        // A single press only warns with the toast; the activity stays open.
        activity.onBackPressed();

        assertEquals(activity.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
