/*
 * Robolectric tests of MainActivity over events written straight into the event database. They
 * cover the list for the selected day and the calendar marks, and navigation to the edit and
 * settings screens with a refresh when they return. They also cover the long-press finish toggle,
 * the prompt stored under "reviewWrite", the daily summary alarms, the sort order of the list, and
 * the tap counter "fullAdCharge". Times come from the real clock, so every event is placed
 * relative to today.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.calendar.EventDecorator;
import app.core.data.database.AssistDbHelper;
import app.model.ScheduleEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.receiver.ReminderReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    private AssistDbHelper db;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = new AssistDbHelper(context, "SogangLMSAssistData.db", 2);
        // The default preferences file, the same one SplashActivity reads "isFirstVisit" from.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The review prompt has its own test; elsewhere it would cover the screen.
        prefs.edit().putBoolean("reviewWrite", true).commit();
    }

    /**
     * Midnight-based time on a day daysAhead days from now. todayAt(18, 0) is today at
     * 18:00:00.000 and todayAt(0, 3) is the start of the day three days ahead.
     */
    private static long todayAt(int hour, int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysAhead);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private int addEvent(int type, long deadline, boolean finished) {
        // The start is one hour (3,600,000 ms) before the deadline, in week 3, lesson 2, with the
        // homework name "Report " plus the type.
        return db.addEvent(new ScheduleEvent(-1, type, "Algorithms", 3, 2, "Report " + type, deadline - 3600000L, deadline, finished));
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the queued main-looper work lets the list and the calendar decorators fill
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A headless RecyclerView has no size, so it is measured and laid out at 1080 by 1920 to
     * create view holders. A position outside that area has no holder, and the call throws.
     */
    private View row(MainActivity activity, int position) {
        RecyclerView list = activity.getBinding().mainWorkView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<DayViewDecorator> decorators(MaterialCalendarView view) throws Exception {
        // The decorators list is private in MaterialCalendarView, so it is read by reflection and
        // copied so later changes do not alter it.
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        return new ArrayList<>((List<DayViewDecorator>) field.get(view));
    }

    /**
     * Only EventDecorator instances count. A day is marked when any of them would decorate the
     * calendar day of the given millis.
     */
    private static boolean marked(List<DayViewDecorator> decorators, long millis) {
        for (DayViewDecorator decorator : decorators) {
            if (decorator instanceof EventDecorator && decorator.shouldDecorate(CalendarDay.from(new Date(millis)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheSelectedDayAndMarksTheCalendar() throws Exception {
        // Two events fall today, one of them finished, and one falls three days ahead. The list
        // shows both of today's events, because finished events stay listed. The calendar marks
        // today and day three but not tomorrow.
        addEvent(2, todayAt(18, 0), false);
        addEvent(3, todayAt(20, 0), true);
        addEvent(5, todayAt(10, 3), false);
        MainActivity activity = start();

        assertEquals(2, activity.getBinding().mainWorkView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.getBinding().tvNoDeadline.getVisibility());
        List<DayViewDecorator> decorators = decorators(activity.getBinding().calendarView);
        assertTrue(marked(decorators, todayAt(0, 0)));
        assertTrue(marked(decorators, todayAt(0, 3)));
        assertFalse(marked(decorators, todayAt(0, 1)));

        // A day without events shows the message; the today button comes back.
        activity.onDateSelected(activity.getBinding().calendarView, CalendarDay.from(new Date(todayAt(12, 1))), true);
        assertEquals(0, activity.items.size());
        assertEquals(View.VISIBLE, activity.getBinding().tvNoDeadline.getVisibility());
        activity.getBinding().btnMoveToday.performClick();
        assertEquals(2, activity.items.size());
    }

    @Test
    public void addOpensEditScreenAndRefreshesOnReturn() throws Exception {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.getBinding().tvNoDeadline.getVisibility());

        activity.getBinding().btnAdd.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Without an "ID" extra the edit screen starts a new event.
        assertFalse(edit.hasExtra("ID"));

        int id = addEvent(2, todayAt(23, 0), false);
        // The event was added while the edit screen was "open". A RESULT_OK return reloads both
        // the list and the calendar marks from the database.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals(1, activity.items.size());
        assertEquals(id, activity.items.get(0).id);
        assertEquals(View.GONE, activity.getBinding().tvNoDeadline.getVisibility());
        assertTrue(marked(decorators(activity.getBinding().calendarView), todayAt(23, 0)));
    }

    @Test
    public void toolbarOpensSettingsAndRefreshesOnReturn() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_settings_main);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        int id = addEvent(2, todayAt(23, 0), false);
        // Even a RESULT_CANCELED return from settings reloads the list, so the event added
        // meanwhile appears.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(id, activity.items.get(0).id);
    }

    @Test
    public void tapOpensTheEventOnTheEditScreen() {
        int id = addEvent(0, todayAt(23, 0), false);
        MainActivity activity = start();

        // Tapping a row passes that event's id to the edit screen as "ID".
        row(activity, 0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("ID", -1));
    }

    @Test
    public void longPressAndConfirmFlipsTheFinishedFlag() {
        int id = addEvent(4, todayAt(23, 0), false);
        MainActivity activity = start();

        // The long press opens a sheet. Its positive button marks the event finished in the
        // database and in items, then closes. No activity is started.
        row(activity, 0).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_positive).performClick();

        assertTrue(db.getDataById(id).isFinished);
        assertTrue(activity.items.get(0).isFinished);
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the row shows finished at once, once its redraw and animation have run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.4f, row(activity, 0).getAlpha(), 0.001f);
    }

    @Test
    public void reviewPromptShowsAndTheFlowSetsReviewWrite() {
        // Without "reviewWrite" the prompt sheet shows as soon as the activity starts.
        prefs.edit().remove("reviewWrite").commit();
        MainActivity activity = start();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(activity.getString(R.string.review_title), ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        sheet.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The positive button launches the Play Core dialog wrapper activity and stores
        // "reviewWrite" as true, so the prompt does not return.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("reviewWrite", false));
    }

    @Test
    public void reviewPromptStaysHiddenOnceWritten() {
        start();
        // setUp already stored "reviewWrite", so no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startSetsTheMorningAndNightSummaryAlarms() {
        // The morning time is stored in minutes after midnight: 8*60+15 = 495, which is 08:15.
        prefs.edit().putInt("time_morning_reminder", 8 * 60 + 15).commit();
        start();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        int found = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only alarms aimed at ReminderReceiver are counted. The "type" 0 alarm must fire at
            // the morning time and the other at 1320 minutes, which is 22:00. Both must repeat
            // daily, and there must be exactly two.
            if (!ReminderReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            int minutes = at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE);
            assertEquals(intent.getIntExtra("type", -1) == 0 ? 8 * 60 + 15 : 1320, minutes);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            found++;
        }
        assertEquals(2, found);
    }

    @Test
    public void listIsSortedUnfinishedFirstThenDeadlineThenType() {
        // The finished 09:00 event sorts last even though it is earliest. The two 12:00 events tie
        // on the deadline and are ordered by type, 0 before 5, and both come before the 21:00
        // event.
        int finishedEarly = addEvent(0, todayAt(9, 0), true);
        int late = addEvent(2, todayAt(21, 0), false);
        int earlyExam = addEvent(5, todayAt(12, 0), false);
        int earlyLecture = addEvent(0, todayAt(12, 0), false);
        MainActivity activity = start();

        int[] expected = {earlyLecture, earlyExam, late, finishedEarly};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], activity.items.get(i).id);
        }
    }

    @Test
    public void everyThirdTapShowsTheFullScreenAd() {
        addEvent(2, todayAt(23, 0), false);
        MainActivity activity = start();
        // With ads not removed, the adapter holds a loaded full-screen ad.
        assertNotNull(activity.adapter.loadedAd);

        // Each tap raises "fullAdCharge" by one, and the third tap resets it to 0. Every tap still
        // starts the edit screen, so three started activities are queued.
        row(activity, 0).performClick();
        assertEquals(1, prefs.getInt("fullAdCharge", 0));
        row(activity, 0).performClick();
        assertEquals(2, prefs.getInt("fullAdCharge", 0));
        row(activity, 0).performClick();
        assertEquals(0, prefs.getInt("fullAdCharge", -1));
        for (int i = 0; i < 3; i++) {
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    @Test
    public void tapsDoNotCountOnceAdsAreRemoved() {
        // "remove_ads" lives in the "app_storage" file, not the default preferences. With it set,
        // no ad is loaded, the banner is gone, and taps never write "fullAdCharge".
        context.getSharedPreferences("app_storage", Context.MODE_PRIVATE).edit().putBoolean("remove_ads", true).commit();
        addEvent(2, todayAt(23, 0), false);
        MainActivity activity = start();
        assertNull(activity.adapter.loadedAd);
        assertEquals(View.GONE, activity.getBinding().adView.getVisibility());

        for (int i = 0; i < 3; i++) {
            row(activity, 0).performClick();
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        }
        assertFalse(prefs.contains("fullAdCharge"));
    }
}
