/*
 * Drives the settings screen under Robolectric by clicking its preferences and the views of the
 * sheets and dialogs they open, which are reached through ShadowDialog's latest dialog. Each test
 * calls start() first, which builds the activity, runs the main looper and then finds the
 * fragment, whose preferences and database helper the assertions read. Results are checked in the
 * stored preferences, the events database, the shadow alarm manager, toasts, started intents, and
 * activity results returned through the shadow. Backup and restore use real files in a temporary
 * folder, and expected times are formatted with the fragment's own format.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.data.database.AssistDbHelper;
import app.model.ScheduleEvent;
import app.ui.AdPreferences;
import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/** The settings screen (issue 7), as Android starts SettingsActivity and its fragment. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * A fresh folder per test, deleted afterwards, holds the backup and restore files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SettingsActivity activity;
    private SettingsActivity.SettingsFragment fragment;
    private SharedPreferences prefs;

    private void start() {
        // setup() runs the activity through resume; the fragment is looked up only after idling.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        fragment = (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's preferences; storedPrefs() reads the default file by name instead.
        prefs = fragment.getSharedPreferences();
    }

    private static void idle() {
        // Dismiss messages run at once; the toolbar menu is rebuilt on the next animation frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static SharedPreferences storedPrefs() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the default file directly by name, so a test can check what reached storage or
        // seed it before start().
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Returns the latest dialog after the click; if the preference opens none, it is whatever
     * dialog was shown before, which restoreReportsAFileItCannotUse relies on.
     */
    private Dialog click(String key) {
        fragment.findPreference(key).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String summary(String key) {
        return String.valueOf(fragment.findPreference(key).getSummary());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Months count from 0 as in Calendar, so month 2 shows as 03 in the label; the positive button
     * applies the date, and idling lets the sheet update.
     */
    private static void pickDate(View label, int year, int month, int day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens a time sheet from view, sets the time and confirms it. */
    private static void pickTime(View view, int hour, int minute) {
        view.performClick();
        setTime(ShadowDialog.getLatestDialog(), hour, minute);
    }

    /**
     * The sheet holds its own TimePicker and positive button; the time is applied only when that
     * button is clicked.
     */
    private static void setTime(Dialog sheet, int hour, int minute) {
        TimePicker picker = sheet.findViewById(R.id.time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        sheet.findViewById(R.id.btn_positive).performClick();
    }

    /**
     * Expected text for hour:minute in the fragment's own format, so assertions follow whatever
     * pattern and locale it uses.
     */
    private String time(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return fragment.getTimeFormat().format(calendar.getTime());
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds first, so each value is an exact local minute;
        // the month is 0-based.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private void addEvent(String name, long deadline, boolean finished) {
        // Type 2 events of class "Algorithms", named so the delete tests can check which ones
        // survive.
        fragment.getDbHelper().addEvent(new ScheduleEvent(-1, 2, "Algorithms", 0, 0, name, 0L, deadline, finished));
    }

    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        // Names come in the order getAllEvents returns them, which the delete tests compare with a
        // fixed list.
        for (ScheduleEvent event : fragment.getDbHelper().getAllEvents()) {
            names.add(event.homework_name);
        }
        return names;
    }

    // Job 1: each group's sheet flips its notify_* key with a message; closing it updates the summary.
    @Test
    public void reminderOffsetSheetsFlipTheirKeysAndSummaries() {
        start();
        // Each row holds the group preference, the key behind the sheet's first button, the off
        // message, the offset it names, the on summary and the offsets left on afterwards.
        Object[][] groups = {
                {"notify_hw_group", "notify_1hour_hw", R.string.notify_hw_off, "1", R.string.notify_hw_on, "2, 6, 12, 24"},
                {"notify_lec_group", "notify_1hour_lec", R.string.notify_lec_off, "1", R.string.notify_lec_on, "2, 6, 12, 24"},
                {"notify_zoom_group", "notify_3min_zoom", R.string.notify_zoom_off, "3", R.string.notify_zoom_on, "5, 10, 20, 30"},
                {"notify_exam_group", "notify_3min_exam", R.string.notify_exam_off, "3", R.string.notify_exam_on, "5, 10, 20, 30"},
        };
        for (Object[] group : groups) {
            Dialog sheet = click((String) group[0]);
            // The first button is btn_1hour in every sheet, though for the zoom and exam groups it
            // toggles the 3-minute key.
            sheet.findViewById(R.id.btn_1hour).performClick();
            assertFalse(prefs.getBoolean((String) group[1], true));
            assertEquals(activity.getString((Integer) group[2], group[3]), ShadowToast.getTextOfLatestToast());
            sheet.findViewById(R.id.btn_close).performClick();
            idle();
            // After closing, the summary lists the four remaining offsets in order.
            assertFalse(sheet.isShowing());
            assertEquals(activity.getString((Integer) group[4], group[5]), summary((String) group[0]));
        }
    }

    // Job 2: the morning and night summary times are saved as minutes of the day.
    @Test
    public void summaryTimesAreSavedAsMinutesOfTheDay() {
        start();
        setTime(click("time_morning_reminder"), 8, 15);
        setTime(click("time_night_reminder"), 21, 40);

        // 8:15 is stored as 8*60+15 = 495 and 21:40 as 1300; the summaries show the same times in
        // display format.
        assertEquals(8 * 60 + 15, prefs.getInt("time_morning_reminder", -1));
        assertEquals(21 * 60 + 40, prefs.getInt("time_night_reminder", -1));
        assertEquals(time(8, 15), summary("time_morning_reminder"));
        assertEquals(time(21, 40), summary("time_night_reminder"));
        // each summary's daily alarm (request code 0 morning, 1 night) is at its new time
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            Calendar trigger = Calendar.getInstance();
            trigger.setTimeInMillis(alarm.triggerAtTime);
            int code = shadowOf(alarm.operation).getRequestCode();
            assertEquals(code == 0 ? 8 * 60 + 15 : 21 * 60 + 40, trigger.get(Calendar.HOUR_OF_DAY) * 60 + trigger.get(Calendar.MINUTE));
        }
        // After both saves exactly two alarms remain, one per summary.
        assertEquals(2, shadowOf(alarmManager()).getScheduledAlarms().size());
    }

    // Job 2: quiet hours take a start and an end, each from its own time sheet.
    @Test
    public void quietHoursSaveStartAndEnd() {
        start();
        Dialog sheet = click("dnd_time");
        pickTime(sheet.findViewById(R.id.tv_dnd_start), 22, 0);
        pickTime(sheet.findViewById(R.id.tv_dnd_end), 6, 30);
        // Each time sheet writes back into its label on the quiet-hours sheet before anything is
        // saved.
        assertEquals(time(22, 0), text(sheet, R.id.tv_dnd_start));
        assertEquals(time(6, 30), text(sheet, R.id.tv_dnd_end));

        sheet.findViewById(R.id.btn_positive).performClick();

        // Confirming stores 22:00 as 1320 and 6:30 as 390; an end below the start is kept as
        // given, a window across midnight.
        assertEquals(22 * 60, prefs.getInt("dndStartTime", -1));
        assertEquals(6 * 60 + 30, prefs.getInt("dndEndTime", -1));
        assertEquals(time(22, 0) + " ~ " + time(6, 30), summary("dnd_time"));
    }

    // Job 2: the calendar icon setting is what the main screen reads for its calendar marks.
    @Test
    public void calendarIconSettingSwitchesTheStoredChoice() {
        start();
        fragment.findPreference("calendar_icon_show").performClick();
        // Two clicks flip the stored value each way, and reading by file name shows it reached
        // storage.
        assertFalse(storedPrefs().getBoolean("calendar_icon_show", true));
        fragment.findPreference("calendar_icon_show").performClick();
        assertTrue(storedPrefs().getBoolean("calendar_icon_show", false));
    }

    // Job 3: backup writes every event, as a JSON array, to the document the user creates.
    @Test
    public void backupWritesEventsAsJsonArray() throws Exception {
        start();
        addEvent("HW1", at(2024, 2, 10, 12, 0), false);
        addEvent("HW2", at(2024, 2, 11, 12, 0), true);
        File file = folder.newFile("backup.txt");
        Uri uri = Uri.fromFile(file);
        // Robolectric cannot close a real file descriptor on this JDK: hand the file over as a stream.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));

        // The backup preference asks for a document to create; the shadow then returns the temp
        // file's URI as if the user had picked it, and the backup is written through the
        // registered stream.
        click("backup");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));

        // The file holds a JSON array in insertion order: index 0 is HW1, and index 1 keeps its
        // deadline in milliseconds and its finished flag.
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(2, array.length());
        assertEquals("HW1", array.getJSONObject(0).getString("homework_name"));
        assertEquals(at(2024, 2, 11, 12, 0), array.getJSONObject(1).getLong("deadline"));
        assertTrue(array.getJSONObject(1).getBoolean("isFinished"));
    }

    // Job 3: restore reads such a file, asks on the restore sheet, and puts its events back.
    @Test
    public void restorePutsTheFilesEventsBack() throws Exception {
        start();
        File file = folder.newFile("restore.txt");
        // One event of type 5, written with the keys a backup produces.
        Files.write(file.toPath(), ("[{\"type\":5,\"className\":\"Databases\",\"week\":0,\"lesson\":0,"
                + "\"homework_name\":\"Midterm\",\"startTime\":100,\"deadline\":200,\"isFinished\":true}]")
                .getBytes(StandardCharsets.UTF_8));

        click("restore");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.restore), text(sheet, R.id.tv_title));
        // Nothing is inserted until the sheet is confirmed.
        assertTrue(fragment.getDbHelper().getAllEvents().isEmpty());
        sheet.findViewById(R.id.btn_positive).performClick();

        List<ScheduleEvent> events = fragment.getDbHelper().getAllEvents();
        assertEquals(1, events.size());
        ScheduleEvent event = events.get(0);
        assertEquals(5, event.type);
        assertEquals("Databases", event.className);
        assertEquals("Midterm", event.homework_name);
        assertEquals(200L, event.deadline);
        assertTrue(event.isFinished);
        // its five reminders, as the edit screen sets them for a new event
        assertEquals(5, shadowOf(alarmManager()).getScheduledAlarms().size());
        // An alarm's request code divided by 100 gives its event id, so the next alarm belongs to
        // the restored event.
        assertEquals(event.id, shadowOf(shadowOf(alarmManager()).getNextScheduledAlarm().operation).getRequestCode() / 100);
    }

    // Error path: a file that is not a backup, or one that cannot be read, is reported and asks nothing.
    @Test
    public void restoreReportsAFileItCannotUse() throws Exception {
        start();
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "my notes".getBytes(StandardCharsets.UTF_8));
        // Once with plain text that is not a JSON array, once with a path that does not exist.
        for (Uri uri : new Uri[]{Uri.fromFile(file), Uri.fromFile(new File(folder.getRoot(), "gone.txt"))}) {
            click("restore");
            Dialog before = ShadowDialog.getLatestDialog();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));

            assertEquals(activity.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());
            // No new sheet appears: the latest dialog is still the one seen before the result
            // arrived.
            assertEquals(before, ShadowDialog.getLatestDialog());
            // Resetting toasts keeps the first pass's message from satisfying the second.
            ShadowToast.reset();
        }
    }

    // Job 4: the range sheet deletes the events from the start day to the end of the end day.
    @Test
    public void deleteByDateRangeDeletesTheEventsInRange() {
        start();
        // Boundary cases: 23:00 the day before the start, 8:00 on the start day, 22:00 on the end
        // day and 9:00 the day after the end; without the option, the finished event in the middle
        // goes too.
        addEvent("before", at(2024, 2, 4, 23, 0), false);
        addEvent("firstDay", at(2024, 2, 5, 8, 0), false);
        addEvent("middleDone", at(2024, 2, 12, 12, 0), true);
        addEvent("lastDay", at(2024, 2, 20, 22, 0), false);
        addEvent("after", at(2024, 2, 21, 9, 0), false);

        Dialog sheet = click("date_delete");
        pickDate(sheet.findViewById(R.id.tv_start_date), 2024, 2, 5);
        pickDate(sheet.findViewById(R.id.tv_end_date), 2024, 2, 20);
        assertEquals("2024-03-05", text(sheet, R.id.tv_start_date));
        assertEquals("2024-03-20", text(sheet, R.id.tv_end_date));
        sheet.findViewById(R.id.btn_positive).performClick();

        assertEquals(Arrays.asList("before", "after"), eventNames());
        // The sheet closes once the deletion is done.
        assertFalse(sheet.isShowing());
    }

    // Job 4: the deleted events' reminders go with them; the others keep theirs.
    @Test
    public void deleteByDateRangeCancelsTheDeletedEventsReminders() {
        start();
        long ahead = System.currentTimeMillis() + 2 * 24 * 3_600_000L;
        // Two events, two and thirty-two days ahead, each given its reminders by
        // EditActivity.setAlarms as the edit screen does.
        for (long deadline : new long[]{ahead, ahead + 30 * 24 * 3_600_000L}) {
            ScheduleEvent event = new ScheduleEvent(-1, 2, "Algorithms", 0, 0, "HW", 0L, deadline, false);
            event.id = fragment.getDbHelper().addEvent(event);
            EditActivity.setAlarms(activity, event);
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ahead);
        Dialog sheet = click("date_delete");
        // The end is picked before the start, both on the first event's day, so the range covers
        // only that event.
        pickDate(sheet.findViewById(R.id.tv_end_date), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pickDate(sheet.findViewById(R.id.tv_start_date), day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        sheet.findViewById(R.id.btn_positive).performClick();

        int kept = fragment.getDbHelper().getAllEvents().get(0).id;
        assertEquals(1, fragment.getDbHelper().getAllEvents().size());
        // Five alarms remain, and each request code divided by 100 gives the kept event's id: for
        // id 2, codes from 200 to 299.
        assertEquals(5, shadowOf(alarmManager()).getScheduledAlarms().size());
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            assertEquals(kept, shadowOf(alarm.operation).getRequestCode() / 100);
        }
    }

    // Rule: a start after the end shows its error, and such a range deletes nothing.
    @Test
    public void startAfterEndShowsItsErrorAndDeletesNothing() {
        start();
        addEvent("middle", at(2024, 2, 15, 12, 0), false);
        Dialog sheet = click("date_delete");
        TextView startLabel = sheet.findViewById(R.id.tv_start_date);
        // The end goes on day 10 first; a start on day 20 then makes the range run backward.
        pickDate(sheet.findViewById(R.id.tv_end_date), 2024, 2, 10);
        pickDate(startLabel, 2024, 2, 20);

        // The error is set on the start label and shown as a toast; confirming anyway keeps the
        // event on day 15.
        assertEquals(activity.getString(R.string.err_start_date), String.valueOf(startLabel.getError()));
        assertEquals(activity.getString(R.string.err_start_date), ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.btn_positive).performClick();
        assertEquals(Arrays.asList("middle"), eventNames());
    }

    // Rule: with the finished-only option the range keeps its unfinished events.
    @Test
    public void finishedOnlyOptionKeepsUnfinishedEvents() {
        start();
        addEvent("open", at(2024, 2, 12, 12, 0), false);
        addEvent("done", at(2024, 2, 13, 12, 0), true);
        addEvent("doneOutside", at(2024, 3, 13, 12, 0), true);
        Dialog sheet = click("date_delete");
        // Days 1 to 31 of month index 2; doneOutside falls in the next month, so it stays whatever
        // the option.
        pickDate(sheet.findViewById(R.id.tv_start_date), 2024, 2, 1);
        pickDate(sheet.findViewById(R.id.tv_end_date), 2024, 2, 31);
        ((CheckBox) sheet.findViewById(R.id.check_delete_finish)).setChecked(true);
        sheet.findViewById(R.id.btn_positive).performClick();

        // Only done is removed: open is in range but unfinished, and doneOutside is finished but
        // out of range.
        assertEquals(Arrays.asList("open", "doneOutside"), eventNames());
    }

    // Job 5: changelog and licences sheets, the feedback e-mail and the app title's market page.
    @Test
    public void aboutEntriesShowSheetsAndStartIntents() {
        start();
        Dialog changelog = click("changelog");
        // The changelog sheet names the app and its version, and its text starts with that version
        // with no literal <br> left.
        assertEquals(activity.getString(R.string.real_app_name) + " 2.0.1", text(changelog, R.id.tv_version));
        assertTrue(text(changelog, R.id.content).startsWith("2.0.1"));
        assertFalse(text(changelog, R.id.content).contains("<br>"));

        Dialog licences = click("open_source");
        assertTrue(text(licences, R.id.content).contains("AndroidX"));

        click("ask_to_dev");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        click("app_title");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The app title opens the store page for this package through a market: URI.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    // Job 6: unpaid, the purchase item and the title's long press leave the ads in place.
    @Test
    public void unpaidBillingKeepsAds() {
        start();
        // Without a purchase, neither the menu item nor the long press on the title changes any
        // state; the menu rebuilt afterwards must still show the item.
        shadowOf(activity).clickMenuItem(R.id.menu_ads_free);
        activity.getBinding().appTitle.performLongClick();
        activity.invalidateOptionsMenu();
        idle();

        MenuItem item = activity.getBinding().toolbar.getMenu().findItem(R.id.menu_ads_free);
        assertTrue(item.isVisible());
        assertFalse(new AdPreferences(activity).isAdRemoved());
        // None of these clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Job 6: once the billing cache reports the item owned, the menu item hides and the flag is set.
    @Test
    public void ownedItemHidesPurchaseAndSetsRemoveAdsFlag() {
        start();
        // Puts a purchase for "ads_free" straight into the billing processor's product cache; the
        // menu rebuild then reads it as owned.
        activity.getBillingProcessor().cachedProducts.data.put("ads_free", new PurchaseInfo(new PurchaseData()));
        activity.invalidateOptionsMenu();
        idle();

        assertFalse(activity.getBinding().toolbar.getMenu().findItem(R.id.menu_ads_free).isVisible());
        // The flag is checked through a new AdPreferences instance, not through the activity.
        assertTrue(new AdPreferences(activity).isAdRemoved());
    }

    // Rule: the summary lists the stored offsets that are on, in order.
    @Test
    public void summaryListsTheOffsetsThatAreOn() {
        // Written before start(), so the fragment builds its summaries from them: with hw 2 and 12
        // off, 1, 6, 24 remain; with zoom 10 off, 3, 5, 20, 30 remain.
        storedPrefs().edit().putBoolean("notify_2hour_hw", false).putBoolean("notify_12hour_hw", false)
                .putBoolean("notify_10min_zoom", false).commit();
        start();
        assertEquals(activity.getString(R.string.notify_hw_on, "1, 6, 24"), summary("notify_hw_group"));
        assertEquals(activity.getString(R.string.notify_zoom_on, "3, 5, 20, 30"), summary("notify_zoom_group"));
    }

    // Rule: with no offset on, the group reads "all off".
    @Test
    public void summaryIsAllOffWhenNoOffsetIsOn() {
        start();
        Dialog sheet = click("notify_exam_group");
        // Five clicks on the exam sheet switch every offset off; the fifth button writes
        // notify_30min_exam, as the final check shows.
        for (int id : new int[]{R.id.btn_1hour, R.id.btn_2hour, R.id.btn_6hour, R.id.btn_12hour, R.id.btn_24hour}) {
            sheet.findViewById(id).performClick();
        }
        // Dismissing the sheet directly, without its close button, must still refresh the summary.
        sheet.dismiss();
        idle();

        assertEquals(activity.getString(R.string.notify_all_off), summary("notify_exam_group"));
        assertFalse(prefs.getBoolean("notify_30min_exam", true));
    }
}
