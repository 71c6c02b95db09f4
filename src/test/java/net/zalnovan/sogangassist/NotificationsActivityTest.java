/*
 * Robolectric tests of NotificationsActivity over history entries written straight through
 * ItemDao, each stamped some time before now. They check newest-first order, the icon, label and
 * relative time of each row, the unread highlight and the empty message. They also check opening
 * the history from MainActivity's toolbar, tap-to-read with navigation to the linked event, the
 * long-press read toggle with snackbar undo, and swipe deletion. The helpers lay the list out
 * large enough that every row used has a view holder.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.data.database.AssistDbHelper;
import app.core.data.database.ItemDao;
import app.model.ExamSlot;
import app.model.ScheduleEvent;
import app.notification.ui.NotiAdapter;
import app.ui.SwipeCallback;
import net.zalnovan.sogangassist.activity.EditActivity;
import net.zalnovan.sogangassist.activity.MainActivity;
import net.zalnovan.sogangassist.activity.NotificationsActivity;

/** The notification history screen (issue 6), started as Android starts it over a filled database. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private Context context;
    private ItemDao dao;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The same notification database name and version the receivers open, so entries added
        // here are the ones the screen lists.
        dao = new ItemDao(context, "SogangLMSAssistNotification.db", 3);
    }

    /**
     * The entry is linked to event 1 and stamped ago milliseconds before now. The title doubles as
     * the start of its content text, for example "older" gives "older text".
     */
    private int add(String title, long ago, int type, boolean read) {
        return dao.addItem(new ExamSlot(-1, title, title + " text", System.currentTimeMillis() - ago, type, 1, read));
    }

    private NotificationsActivity start() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // The list is laid out 4000 pixels tall so all eight rows of timeLabelsAtTheirBoundaries
        // get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    private static NotiAdapter.ViewHolder row(NotificationsActivity activity, int position) {
        // A position that is not laid out has no holder, so this returns null and the test fails
        // at its first use.
        return (NotiAdapter.ViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsNewestFirstWithIconLabelAndUnreadHighlight() {
        // The type sets the label: 2 is the assignment label and 3 is the classtime label. Unread
        // rows get the colorAccentAlpha background, and read rows get colour 0, which is
        // transparent.
        add("older", 3 * HOUR, 3, true);
        add("newer", 5 * MINUTE, 2, false);

        NotificationsActivity activity = start();

        assertEquals(View.GONE, activity.binding.emptyMessage.getVisibility());
        NotiAdapter.ViewHolder newer = row(activity, 0);
        NotiAdapter.ViewHolder older = row(activity, 1);
        assertEquals("newer", newer.titleView.getText().toString());
        assertEquals("newer text", newer.contentView.getText().toString());
        assertEquals(context.getString(R.string.minutes_format, 5L), newer.timeView.getText().toString());
        assertEquals(context.getString(R.string.assignment), newer.iconView.getContentDescription());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccentAlpha),
                ((ColorDrawable) newer.rootLayout.getBackground()).getColor());
        assertEquals("older", older.titleView.getText().toString());
        assertEquals(context.getString(R.string.hours_format, 3L), older.timeView.getText().toString());
        assertEquals(context.getString(R.string.classtime), older.iconView.getContentDescription());
        assertEquals(0, ((ColorDrawable) older.rootLayout.getBackground()).getColor());
    }

    @Test
    public void emptyHistoryShowsEmptyMessage() {
        NotificationsActivity activity = start();

        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyMessage.getVisibility());
    }

    @Test
    public void mainToolbarOpensTheHistory() {
        // "reviewWrite" is stored first so the prompt sheet does not open over the main screen.
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("reviewWrite", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(R.id.menu_notifications);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), started.getComponent().getClassName());
        // Building the history from the started Intent proves the Intent alone is enough to open
        // it. With no entries it shows the empty message.
        NotificationsActivity history = Robolectric.buildActivity(NotificationsActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, history.binding.emptyMessage.getVisibility());
    }

    @Test
    public void tapMarksEntryReadAndOpensItsEvent() {
        // There is a single event, so eventId + 1 names no row. The "gone" entry is older, so it
        // lands at position 1.
        int eventId = new AssistDbHelper(context, "SogangLMSAssistData.db", 2)
                .addEvent(new ScheduleEvent(-1, 2, "Algorithms", 0, 0, "HW1", 0L, System.currentTimeMillis(), false));
        int gone = dao.addItem(new ExamSlot(-1, "gone", "text", System.currentTimeMillis() - 2 * MINUTE, 2, eventId + 1, false));
        int id = dao.addItem(new ExamSlot(-1, "entry", "text", System.currentTimeMillis() - MINUTE, 2, eventId, false));
        NotificationsActivity activity = start();

        // Tapping marks the entry read in the adapter and in the database, then opens its event on
        // the edit screen with "ID" set to eventId.
        row(activity, 0).rootLayout.performClick();

        assertTrue(activity.adapter.items.get(0).isRead);
        assertTrue(dao.getItemById(id).isRead);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(eventId, edit.getIntExtra("ID", -1));

        // an entry whose event was deleted is read, and opens nothing
        row(activity, 1).rootLayout.performClick();
        assertTrue(dao.getItemById(gone).isRead);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void teamProjectAndExamRowsShowTheirIcons() {
        // Type 7 is the exam and uses ic_test. Type 6 is the team project and uses ic_team. The
        // team entry is newer, so it is row 0.
        add("exam", 2 * MINUTE, 7, false);
        add("team", MINUTE, 6, false);
        NotificationsActivity activity = start();

        assertEquals(context.getString(R.string.team_project), row(activity, 0).iconView.getContentDescription());
        assertEquals(R.drawable.ic_team, shadowOf(row(activity, 0).iconView.getDrawable()).getCreatedFromResId());
        assertEquals(context.getString(R.string.exam), row(activity, 1).iconView.getContentDescription());
        assertEquals(R.drawable.ic_test, shadowOf(row(activity, 1).iconView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void longPressTogglesReadAndSnackbarUndoRestoresIt() {
        int id = add("entry", MINUTE, 2, false);
        NotificationsActivity activity = start();

        // performLongClick returns true only when the listener consumed the press. Idling after
        // the positive button lets the snackbar appear.
        assertTrue(row(activity, 0).rootLayout.performLongClick());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        assertTrue(dao.getItemById(id).isRead);
        // the snackbar shows on the screen, under the closed sheet
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertFalse(activity.adapter.items.get(0).isRead);
        assertFalse(dao.getItemById(id).isRead);
    }

    @Test
    public void swipeDeletesEntryFromListAndDatabase() {
        int older = add("older", 2 * MINUTE, 2, false);
        int newer = add("newer", MINUTE, 2, false);
        NotificationsActivity activity = start();

        // SwipeCallback is called directly rather than through an ItemTouchHelper. Swiping row 0,
        // the newer entry, removes it from the list and from the database, and leaves the older
        // one.
        new SwipeCallback(activity.adapter).onSwiped(row(activity, 0), ItemTouchHelper.LEFT);

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(older, activity.adapter.items.get(0).id);
        assertNull(dao.getItemById(newer));
        assertEquals(View.GONE, activity.binding.emptyMessage.getVisibility());

        // the last swipe leaves the empty message
        new SwipeCallback(activity.adapter).onSwiped(row(activity, 0), ItemTouchHelper.LEFT);
        assertEquals(View.VISIBLE, activity.binding.emptyMessage.getVisibility());
    }

    /** GAPS §5: after a swipe the rows below act on their own entry, not on the one bound there before. */
    @Test
    public void tapAfterSwipeMarksTheTappedEntry() {
        int older = add("older", 2 * MINUTE, 2, false);
        add("newer", MINUTE, 2, false);
        NotificationsActivity activity = start();
        // This holder is taken before the swipe. Once the newer row is gone it sits at position 0,
        // and its click must reach the older entry.
        NotiAdapter.ViewHolder olderRow = row(activity, 1);

        new SwipeCallback(activity.adapter).onSwiped(row(activity, 0), ItemTouchHelper.RIGHT);
        olderRow.rootLayout.performClick();

        assertTrue(dao.getItemById(older).isRead);
    }

    @Test
    public void timeLabelsAtTheirBoundaries() {
        // Each age falls just inside or just past a label boundary. Under a minute reads "just
        // now", and under an hour gives whole minutes rounded down, so one hour minus a second is
        // 59. Under a day gives whole hours, so a day minus a minute is 23. Under five days gives
        // the weekday and time, and beyond that the full date and time. The ages rise with the
        // index, so newest-first order puts entry i at row i.
        long[] agos = {59_000L, 61_000L, HOUR - 1_000L, HOUR + 1_000L, DAY - MINUTE, DAY + MINUTE,
                5 * DAY - MINUTE, 5 * DAY + MINUTE};
        long[] stamps = new long[agos.length];
        for (int i = 0; i < agos.length; i++) {
            stamps[i] = System.currentTimeMillis() - agos[i];
            dao.addItem(new ExamSlot(-1, "t" + i, "c", stamps[i], 2, 1, false));
        }
        String time = context.getString(R.string.timeFormat);
        // These formats are built from the app's own timeFormat and dateFormat strings in the
        // default locale.
        SimpleDateFormat week = new SimpleDateFormat("E " + time, Locale.getDefault());
        SimpleDateFormat full = new SimpleDateFormat(context.getString(R.string.dateFormat) + " " + time, Locale.getDefault());
        String[] expected = {
                context.getString(R.string.just_now),
                context.getString(R.string.minutes_format, 1L),
                context.getString(R.string.minutes_format, 59L),
                context.getString(R.string.hours_format, 1L),
                context.getString(R.string.hours_format, 23L),
                week.format(new Date(stamps[5])),
                week.format(new Date(stamps[6])),
                full.format(new Date(stamps[7]))};

        NotificationsActivity activity = start();

        for (int i = 0; i < agos.length; i++) {
            assertEquals("t" + i, expected[i], row(activity, i).timeView.getText().toString());
        }
    }
}
