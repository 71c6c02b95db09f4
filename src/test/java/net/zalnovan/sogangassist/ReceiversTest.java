/*
 * Calls each reminder receiver's onReceive directly with the intent an alarm or notification
 * action would carry, then checks the shadow notification manager, the events database and the
 * history database. TimeReceiver posts a per-event reminder under the event id plus 693000 and
 * logs a history row. Its two notification actions are replayed into MarkFinishReceiver and
 * SetReadReceiver. ReminderReceiver posts the daily summary under id 680000, and
 * DeleteMissReceiver removes an event together with its alarms and notification. The last tests
 * cover an offset switched off, a finished event, a late trigger, and quiet hours, including
 * windows that wrap past midnight.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.data.database.AssistDbHelper;
import app.core.data.database.ItemDao;
import app.model.ExamSlot;
import app.model.ScheduleEvent;
import net.zalnovan.sogangassist.receiver.DeleteMissReceiver;
import net.zalnovan.sogangassist.receiver.MarkFinishReceiver;
import net.zalnovan.sogangassist.receiver.ReminderReceiver;
import net.zalnovan.sogangassist.receiver.SetReadReceiver;
import net.zalnovan.sogangassist.receiver.TimeReceiver;

/** The reminder receivers (issue 2), each sent its broadcast as Android sends it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private Application app;
    /**
     * Both helpers open the database files the receivers write, so tests can add rows and read
     * them back.
     */
    private AssistDbHelper db;
    private ItemDao history;
    private NotificationManager nm;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new AssistDbHelper(app, "SogangLMSAssistData.db", 2);
        history = new ItemDao(app, "SogangLMSAssistNotification.db", 3);
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The default preferences file, where tests set reminder switches, summary times and quiet
        // hours before calling a receiver.
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private int addEvent(int type, boolean finished, long deadline) {
        // The returned row id is what the alarm intents, the notification id and the history rows
        // carry.
        return db.addEvent(new ScheduleEvent(-1, type, "Algorithms", 3, 2, "HW1", 0L, deadline, finished));
    }

    /** The homework alarm scheduled one hour before the deadline, delivered on time. */
    private Intent hourAlarm(int id) {
        // TRIGGER is the scheduled time the receiver compares with the current time;
        // lateTriggerPostsNothing moves it 10 s back.
        return new Intent(app, TimeReceiver.class).putExtra("ID", id).putExtra("TIME", 1)
                .putExtra("TRIGGER", System.currentTimeMillis());
    }

    private static int nowMinutes() {
        // Minutes since midnight, 0 to 1439, the unit of the summary-time and quiet-hour
        // preferences; 14:05 gives 845.
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    private static long endOfToday() {
        // 23:59:59 today, with milliseconds left as read, so an event with this deadline still
        // falls on today for the summary.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        return day.getTimeInMillis();
    }

    @Test
    public void timeReceiverPostsReminderAndRecordsHistory() {
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        new TimeReceiver().onReceive(app, hourAlarm(id));

        Notification n = shadowOf(nm).getNotification(id + 693000);
        assertNotNull(n);
        assertEquals("Algorithms", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text takes the homework name and the offset 1 from TIME; of the two actions, index 0
        // finishes and index 1 marks read, as the next two tests rely on.
        assertEquals(app.getString(R.string.reminder_content_hw, "HW1", 1),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, n.actions.length);
        List<ExamSlot> rows = history.getAllItems();
        // Exactly one history row, for this event and its type, unread until an action or a tap
        // reads it.
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).itemId);
        assertEquals(2, rows.get(0).type);
        assertFalse(rows.get(0).isRead);
    }

    @Test
    public void markFinishActionFinishesEventReadsEntryAndCancels() {
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        new TimeReceiver().onReceive(app, hourAlarm(id));
        Notification n = shadowOf(nm).getNotification(id + 693000);

        // The saved intent is what the system would deliver for action 0, so the event id reaches
        // the receiver unchanged.
        Intent action = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        new MarkFinishReceiver().onReceive(app, action);

        assertTrue(db.getDataById(id).isFinished);
        assertTrue(history.getAllItems().get(0).isRead);
        assertNull(shadowOf(nm).getNotification(id + 693000));
    }

    @Test
    public void setReadActionReadsEntryAndCancels() {
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        new TimeReceiver().onReceive(app, hourAlarm(id));
        Notification n = shadowOf(nm).getNotification(id + 693000);

        // Action 1 only marks the history entry read; the event stays unfinished.
        Intent action = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        new SetReadReceiver().onReceive(app, action);

        assertTrue(history.getAllItems().get(0).isRead);
        assertFalse(db.getDataById(id).isFinished);
        assertNull(shadowOf(nm).getNotification(id + 693000));
    }

    @Test
    public void reminderReceiverPostsMorningAndNightSummaryOfUnfinishedEvents() {
        // The morning and night times are both set to this minute.
        int now = nowMinutes();
        // quiet hours one to two hours from now, so they do not hold the summary back
        prefs.edit().putInt("time_morning_reminder", now).putInt("time_night_reminder", now)
                .putInt("dndStartTime", (now + 60) % 1440).putInt("dndEndTime", (now + 120) % 1440).commit();
        // One unfinished event each of types 0 and 2 count once; the finished type 5 event must
        // not show up in the text.
        addEvent(0, false, endOfToday());
        addEvent(2, false, endOfToday());
        addEvent(5, true, endOfToday());

        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class).putExtra("type", 0));
        Notification morning = shadowOf(nm).getNotification(680000);
        assertEquals(app.getString(R.string.daily_reminder_title_morning),
                morning.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.daily_reminder_class, 1) + ", " + app.getString(R.string.daily_reminder_hw, 1),
                morning.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The night summary (type 1) is read back from the same id 680000, carrying the night
        // title.
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class).putExtra("type", 1));
        assertEquals(app.getString(R.string.daily_reminder_title_night),
                shadowOf(nm).getNotification(680000).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void deleteMissReceiverDeletesEventAlarmsAndNotification() {
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < 5; i++) {
            // Five alarms with request codes id*100+1 to id*100+5 (event 7 gives 701 to 705), one
            // to five hours ahead, which the receiver must cancel.
            PendingIntent alarm = PendingIntent.getBroadcast(app, id * 100 + 1 + i,
                    new Intent(app, TimeReceiver.class).putExtra("ID", id), PendingIntent.FLAG_UPDATE_CURRENT);
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3_600_000L * (i + 1), alarm);
        }
        new TimeReceiver().onReceive(app, hourAlarm(id));
        assertNotNull(shadowOf(nm).getNotification(id + 693000));

        new DeleteMissReceiver().onReceive(app, new Intent(app, DeleteMissReceiver.class).putExtra("ID", id));

        // Afterwards the row, every scheduled alarm and the posted reminder are all gone.
        assertNull(db.getDataById(id));
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        assertNull(shadowOf(nm).getNotification(id + 693000));
    }

    // Rule: quiet hours hold a summary back only while their switch is on, as for reminders.
    @Test
    public void summaryFollowsQuietHoursOnlyWithTheSwitchOn() {
        int now = nowMinutes();
        Intent morning = new Intent(app, ReminderReceiver.class).putExtra("type", 0);
        addEvent(2, false, endOfToday());
        // a window that holds the current minute (it may wrap midnight)
        prefs.edit().putInt("time_morning_reminder", now).putInt("dndStartTime", (now + 1430) % 1440)
                .putInt("dndEndTime", (now + 10) % 1440).putBoolean("dnd_time_check", true).commit();
        // The window runs from ten minutes back to ten ahead: now 5 gives 1435 to 15. With the
        // switch on, no summary is posted.
        new ReminderReceiver().onReceive(app, morning);
        assertNull(shadowOf(nm).getNotification(680000));

        prefs.edit().putBoolean("dnd_time_check", false).commit();
        new ReminderReceiver().onReceive(app, morning);
        assertNotNull(shadowOf(nm).getNotification(680000));

        // cancelAll clears the summary from the previous step, so the last check sees only a new
        // post.
        nm.cancelAll();
        prefs.edit().putBoolean("dnd_time_check", true).putInt("dndStartTime", (now + 60) % 1440)
                .putInt("dndEndTime", (now + 120) % 1440).commit();
        new ReminderReceiver().onReceive(app, morning);
        assertNotNull(shadowOf(nm).getNotification(680000));
    }

    @Test
    public void offsetSwitchedOffPostsNothing() {
        // This key switches off only the one-hour homework offset, the one the TIME 1 alarm below
        // stands for.
        prefs.edit().putBoolean("notify_1hour_hw", false).commit();
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        new TimeReceiver().onReceive(app, hourAlarm(id));

        // Nothing is posted and no history is logged, unlike quiet hours, which still log.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(history.getAllItems().isEmpty());
    }

    @Test
    public void finishedEventPostsNothing() {
        int id = addEvent(2, true, System.currentTimeMillis() + 3_600_000L);
        new TimeReceiver().onReceive(app, hourAlarm(id));

        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(history.getAllItems().isEmpty());
    }

    @Test
    public void lateTriggerPostsNothing() {
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        // delivered 10 s after the time it was scheduled for
        new TimeReceiver().onReceive(app, hourAlarm(id).putExtra("TRIGGER", System.currentTimeMillis() - 10_000L));

        // A trigger in the past counts as late: nothing is posted or logged.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(history.getAllItems().isEmpty());
    }

    @Test
    public void quietHoursWrappingMidnightHoldBackTheNotificationButNotTheHistory() {
        int now = nowMinutes();
        int id = addEvent(2, false, System.currentTimeMillis() + 3_600_000L);
        prefs.edit().putBoolean("dnd_time_check", true).commit();

        // a window that runs past midnight (end before start) and holds the current minute
        if (now >= 720) {
            prefs.edit().putInt("dndStartTime", now - 10).putInt("dndEndTime", 300).commit();
        } else {
            prefs.edit().putInt("dndStartTime", 1380).putInt("dndEndTime", now + 10).commit();
        }
        new TimeReceiver().onReceive(app, hourAlarm(id));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals(1, history.getAllItems().size());

        // the same kind of window, one that leaves the current minute out (the end may fall
        // below 0 just after midnight, the start on 1440 just before it)
        if (now >= 720) {
            // min caps the start at 1440: at now 1435 the window is 1440 to 300, leaving the
            // current minute out; before noon, now 5 gives 1380 to -5.
            prefs.edit().putInt("dndStartTime", Math.min(now + 10, 1440)).putInt("dndEndTime", 300).commit();
        } else {
            prefs.edit().putInt("dndStartTime", 1380).putInt("dndEndTime", now - 10).commit();
        }
        new TimeReceiver().onReceive(app, hourAlarm(id));
        // Outside the window the reminder is posted under its usual id.
        assertNotNull(shadowOf(nm).getNotification(id + 693000));
    }
}
