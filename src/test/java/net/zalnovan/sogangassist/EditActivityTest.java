/*
 * Robolectric tests that start EditActivity through an Intent, with or without an "ID" extra, and
 * drive its chips, fields, date and time dialogs, menu and bottom sheet as a user would. Each test
 * then checks the rows in the event database, the alarms held by the shadow AlarmManager, and the
 * result code the activity set. The helpers build fixed timestamps, pick dates and times through
 * the latest dialog, confirm the sheet, and collect one event's alarms by their request codes. The
 * tests assume each one starts with an empty database and no alarms, so the first new event gets
 * id 1.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.data.database.AssistDbHelper;
import app.model.ScheduleEvent;
import net.zalnovan.sogangassist.activity.EditActivity;

/** The edit screen (issue 3): add, change and delete an event, as Android starts EditActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * Millisecond lengths used to compute the expected alarm trigger times.
     */
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;

    private Context context;
    private AssistDbHelper db;
    private AlarmManager alarmManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Opens the database under the same name and version the receivers use, so rows written
        // here are the ones the activity reads and rows it saves are visible here.
        db = new AssistDbHelper(context, "SogangLMSAssistData.db", 2);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * An id of -1 leaves out the "ID" extra, which starts the screen for a new event. setup() runs
     * the activity through create, start and resume, so its bound views are ready on return.
     */
    private EditActivity start(int id) {
        Intent intent = new Intent(context, EditActivity.class);
        if (id != -1) {
            intent.putExtra("ID", id);
        }
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /**
     * clear() zeroes every field, including seconds and milliseconds, so equal arguments always
     * give equal millis. The month is Calendar's zero-based month: at(2031, 4, 1, 9, 0) is 1 May
     * 2031 at 09:00 in the default time zone.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Tapping the label must open a DatePickerDialog, and it has to be the latest dialog, or the
     * cast fails.
     */
    private static void pickDate(View label, int year, int month, int day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date dialog's button reaches its listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(View label, int hour, int minute) {
        label.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The latest dialog must be the sheet holding btn_positive. If another dialog opened after it,
     * findViewById returns null and the click throws.
     */
    private static void confirmSheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_positive).performClick();
    }

    /** The alarms set for one event, by request code id*100+1 .. id*100+5. */
    private List<ScheduledAlarm> alarmsOf(int id) {
        // The outer loop walks the codes in order, so index 0 is always code id*100+1. For id 7
        // that means codes 701 to 705, and alarms.get(4) is the 705 alarm.
        List<ScheduledAlarm> alarms = new ArrayList<>();
        for (int code = id * 100 + 1; code <= id * 100 + 5; code++) {
            for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
                if (shadowOf(alarm.operation).getRequestCode() == code) {
                    alarms.add(alarm);
                }
            }
        }
        return alarms;
    }

    private int addLecture() {
        // A lecture (type 0) in week 3, lesson 2. It starts 1 May 2031 at 09:00 and is due 8 May
        // 2031 at 18:00. It is written straight to the database, so no alarms exist for it yet.
        return db.addEvent(new ScheduleEvent(-1, 0, "Algorithms", 3, 2, "", at(2031, 4, 1, 9, 0), at(2031, 4, 8, 18, 0), false));
    }

    @Test
    public void addEventStoresItAndSetsItsReminders() {
        EditActivity activity = start(-1);
        assertEquals("", activity.getBinding().etClassAuto.getText().toString());

        activity.getBinding().chip3.performClick();
        activity.getBinding().etClassAuto.setText("Databases");
        activity.getBinding().etAssignment.getEditText().setText("Report 1");
        // Month 2 is March, so the event runs from 10 March 09:30 to 15 March 18:00.
        pickDate(activity.getBinding().tvStartDate, 2031, 2, 10);
        pickTime(activity.getBinding().tvStartTime, 9, 30);
        pickDate(activity.getBinding().tvEndDate, 2031, 2, 15);
        pickTime(activity.getBinding().tvEndTime, 18, 0);
        activity.getBinding().icCheck.performClick();

        List<ScheduleEvent> rows = db.getAllEvents();
        assertEquals(1, rows.size());
        ScheduleEvent event = rows.get(0);
        assertEquals(2, event.type);
        assertEquals("Databases", event.className);
        assertEquals("Report 1", event.homework_name);
        assertEquals(at(2031, 2, 10, 9, 30), event.startTime);
        assertEquals(at(2031, 2, 15, 18, 0), event.deadline);
        List<ScheduledAlarm> alarms = alarmsOf(event.id);
        assertEquals(5, alarms.size());
        // The first alarm, with request code id*100+1, is the one-hour reminder. Its TRIGGER extra
        // and its actual trigger time are both the deadline minus 3,600,000 ms.
        Intent first = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(event.id, first.getIntExtra("ID", -1));
        assertEquals(1, first.getIntExtra("TIME", -1));
        assertEquals(event.deadline - HOUR, first.getLongExtra("TRIGGER", -1L));
        assertEquals(event.deadline - HOUR, alarms.get(0).triggerAtTime);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeEventShowsAndUpdatesIt() {
        int id = addLecture();
        EditActivity activity = start(id);
        assertEquals("Algorithms", activity.getBinding().etClassAuto.getText().toString());
        assertEquals("3", activity.getBinding().etTimeWeek.getEditText().getText().toString());
        assertTrue(activity.getBinding().chip1.isChecked());
        assertEquals(View.VISIBLE, activity.getBinding().tvClassEndDate.getVisibility());
        // the header names the event as the main list does, and follows what is entered
        assertEquals("Algorithms", activity.getBinding().tvClassName.getText().toString());
        assertEquals(activity.getString(R.string.edit_sub_name, activity.getString(R.string.edit_week_lesson, 3, 2),
                activity.getString(R.string.classtime)), activity.getBinding().tvSubName.getText().toString());

        // The header is rebuilt as soon as the lesson field changes. Week 3, lesson 4 appears
        // before anything is saved.
        activity.getBinding().etTimeLesson.getEditText().setText("4");
        assertEquals(activity.getString(R.string.edit_sub_name, activity.getString(R.string.edit_week_lesson, 3, 4),
                activity.getString(R.string.classtime)), activity.getBinding().tvSubName.getText().toString());
        // The class end fields replace the deadline with 9 May 2031 at 23:00. The end time label
        // shows it in the activity's own time format.
        pickDate(activity.getBinding().tvClassEndDate, 2031, 4, 9);
        pickTime(activity.getBinding().tvClassEndTime, 23, 0);
        assertEquals(activity.getTimeFormat().format(at(2031, 4, 9, 23, 0)), activity.getBinding().tvClassEndTime.getText().toString());
        activity.getBinding().icCheck.performClick();

        assertEquals(1, db.getAllEvents().size());
        ScheduleEvent event = db.getDataById(id);
        assertEquals(4, event.lesson);
        assertEquals(at(2031, 4, 9, 23, 0), event.deadline);
        List<ScheduledAlarm> alarms = alarmsOf(id);
        assertEquals(5, alarms.size());
        // The fifth alarm sits 24 hours before the new deadline, so saving a change reschedules
        // the alarms from the edited deadline.
        assertEquals(event.deadline - 24 * HOUR, alarms.get(4).triggerAtTime);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void deleteThroughSheetRemovesEventAndAlarms() {
        int id = addLecture();
        // Saving the unchanged event once creates its five alarms, because addLecture only wrote
        // the row. The delete below then has alarms to remove.
        start(id).getBinding().icCheck.performClick();
        assertEquals(5, alarmsOf(id).size());

        EditActivity activity = start(id);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        confirmSheet();

        assertTrue(db.getAllEvents().isEmpty());
        assertTrue(alarmsOf(id).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result Intent carries the deleted event's deadline as "ENDTIME".
        assertEquals(at(2031, 4, 8, 18, 0), shadowOf(activity).getResultIntent().getLongExtra("ENDTIME", -1L));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingThroughSheetStoresNothing() {
        EditActivity activity = start(-1);
        activity.getBinding().chip4.performClick();
        activity.getBinding().etClassAuto.setText("Physics");
        // A back press with unsaved input opens a sheet rather than leaving. Confirming it
        // finishes without saving, and the result stays RESULT_CANCELED.
        activity.onBackPressed();
        confirmSheet();

        assertTrue(activity.isFinishing());
        assertTrue(db.getAllEvents().isEmpty());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void savingWithoutKindStoresNothing() {
        EditActivity activity = start(-1);
        activity.getBinding().etClassAuto.setText("Physics");
        // With no chip checked, saving only shows the edit_select_type toast and the activity
        // stays open.
        activity.getBinding().icCheck.performClick();

        assertFalse(activity.isFinishing());
        assertTrue(db.getAllEvents().isEmpty());
        assertEquals(context.getString(R.string.edit_select_type), ShadowToast.getTextOfLatestToast());
    }

    /** Lectures, homework and team projects: TIME 1..24 hours before the deadline; zoom and exams: MINUTE 3..30 minutes before the start. */
    @Test
    public void reminderOffsetsByKind() {
        int[] hours = {1, 2, 6, 12, 24};
        int[] minutes = {3, 5, 10, 20, 30};
        // Each pass adds one event to the same database, so the event of type t gets id t+1. The
        // start and end are set directly on the calendars, bypassing the pickers.
        for (int type = 0; type < 6; type++) {
            EditActivity activity = start(-1);
            activity.chips()[type].performClick();
            activity.getBinding().etClassAuto.setText("Class " + type);
            activity.startCalendar.setTimeInMillis(at(2031, 6, 1, 10, 0));
            activity.endCalendar.setTimeInMillis(at(2031, 6, 2, 12, 0));
            activity.getBinding().icCheck.performClick();

            ScheduleEvent event = db.getDataById(type + 1);
            assertEquals(type, event.type);
            List<ScheduledAlarm> alarms = alarmsOf(event.id);
            assertEquals(5, alarms.size());
            // Types 3 and 5 use MINUTE offsets before the start and leave TIME at -1. The others
            // use TIME offsets before the deadline and leave MINUTE at -1. For the start at 1 July
            // 2031 10:00, type 3's first alarm fires at 09:57. For type 0, due 2 July at 12:00,
            // the first alarm fires at 11:00.
            boolean inMinutes = type == 3 || type == 5;
            for (int i = 0; i < 5; i++) {
                Intent intent = shadowOf(alarms.get(i).operation).getSavedIntent();
                long expected = inMinutes ? event.startTime - minutes[i] * MINUTE : event.deadline - hours[i] * HOUR;
                assertEquals(inMinutes ? -1 : hours[i], intent.getIntExtra("TIME", -1));
                assertEquals(inMinutes ? minutes[i] : -1, intent.getIntExtra("MINUTE", -1));
                assertEquals(expected, intent.getLongExtra("TRIGGER", -1L));
                assertEquals(expected, alarms.get(i).triggerAtTime);
            }
        }
    }
}
