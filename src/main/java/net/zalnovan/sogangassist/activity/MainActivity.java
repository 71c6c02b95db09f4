/*
 * Shows a month calendar and the selected day's events from the events database, opens
 * EditActivity for a new or tapped event, and schedules the two daily summary reminders.
 * selectedDateMillis is the shared state: onDateSelected and TodayClickListener change it,
 * refreshList reads it to fill and sort items and then calls loadData, which rebuilds every
 * calendar decorator from all stored events. The edit and settings screens are opened through
 * launchers registered in onCreate so their return refreshes the list. A launching intent may
 * carry an event id to open and a notification id to mark read.
 */
package net.zalnovan.sogangassist.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import app.binding.MainActivityBinding;
import app.calendar.DotDecorator;
import app.calendar.EventDecorator;
import app.calendar.SaturdayDecorator;
import app.calendar.SelectedDayDecorator;
import app.calendar.SortByCompleted;
import app.calendar.SortByDeadline;
import app.calendar.SortByType;
import app.calendar.SundayDecorator;
import app.calendar.WeekdayDecorator;
import app.core.data.database.AssistDbHelper;
import app.listeners.AddEventClickListener;
import app.listeners.MainEventListener;
import app.listeners.ReviewFlowListener;
import app.listeners.TodayClickListener;
import app.model.ScheduleEvent;
import app.notification.ui.EventAdapter;
import app.ui.SlotSelectionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.receiver.ReminderReceiver;
import net.zalnovan.sogangassist.receiver.SetReadReceiver;

/**
 * Main screen: the month calendar with each day's event marks, and the selected day's events.
 */
public final class MainActivity extends AppCompatActivity
        implements SlotSelectionListener, OnDateSelectedListener, OnMonthChangedListener {
    public MainActivityBinding binding;
    /**
     * Opens EditActivity for a new or tapped event; its result goes to MainEventListener.
     */
    public ActivityResultLauncher<Intent> launcher;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public SharedPreferences sharedPreferences;
    public Typeface typefaceBold;
    public Typeface typefaceRegular;
    public AssistDbHelper dbHelper;
    public EventAdapter adapter;
    public SelectedDayDecorator selectedDayDecorator;
    /**
     * The same list object the adapter holds, so refreshList clears and refills it in place and
     * then notifies the adapter.
     */
    public final ArrayList<ScheduleEvent> items = new ArrayList<>();
    /** The day whose events are listed; TodayClickListener sets it back to now. */
    public long selectedDateMillis = System.currentTimeMillis();

    public final MainActivityBinding getBinding() {
        return binding;
    }

    public final ActivityResultLauncher<Intent> getLauncher() {
        return launcher;
    }

    /** The default preference file, the one the settings screen writes. */
    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final Typeface getTypefaceBold() {
        return typefaceBold;
    }

    public final Typeface getTypefaceRegular() {
        return typefaceRegular;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);
        // The same file name setSummaryAlarms opens, so both read the values the settings screen
        // writes.
        sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
        typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Pretendard-Black.otf");
        typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Pretendard-Regular.otf");
        // Same file name and version as EditActivity opens, so both screens share one database.
        dbHelper = new AssistDbHelper(this, "SogangLMSAssistData.db", 2);
        // The edit and settings screens both hand back to refreshList, whatever their result; the
        // banner follows ads removed in settings.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainEventListener(this));
        // Settings return refreshes the list and the banner, whatever its result.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            refreshList();
            onLoaded();
        });

        adapter = new EventAdapter(this, items);
        adapter.slotSelectionListener = this;
        // This listener redraws only the calendar marks, leaving the list as it is.
        adapter.selectionListener = (position, events, data) -> loadData(this);
        binding.mainWorkView.setLayoutManager(new LinearLayoutManager(this));
        binding.mainWorkView.setAdapter(adapter);
        binding.tvNoDeadline.setTypeface(typefaceRegular);
        binding.tvMonthFirst.setTypeface(typefaceBold);
        binding.tvMonthSecond.setTypeface(typefaceBold);
        // Has to exist before refreshList runs, since refreshList writes the selected day into it.
        selectedDayDecorator = new SelectedDayDecorator(this);
        binding.calendarView.setTopbarVisible(false);
        binding.calendarView.setOnDateChangedListener(this);
        binding.calendarView.setOnMonthChangedListener(this);
        // Registering the listener does not call it, so the title is set once here for the month
        // shown first.
        onMonthChanged(binding.calendarView, binding.calendarView.getCurrentDate());
        binding.btnAdd.setOnClickListener(new AddEventClickListener(this));
        binding.btnMoveToday.setOnClickListener(new TodayClickListener(this));
        refreshList();
        onLoaded();
        // The summary alarms are set again each time this screen is created, moving them to the
        // saved times.
        setSummaryAlarms(this);

        // A tapped reminder (through the splash) opens its event as a tap on its row does, and
        // its history entry is read.
        int eventId = getIntent().getIntExtra("ID", -1);
        // The id is looked up first, so a reminder whose event was deleted opens nothing.
        if (eventId != -1 && dbHelper.getDataById(eventId) != null) {
            launcher.launch(new Intent(this, EditActivity.class).putExtra("ID", eventId));
        }
        int notificationId = getIntent().getIntExtra("NOTI_ID", -1);
        if (notificationId != -1) {
            // onReceive is called directly on a new receiver with an intent carrying the id, so
            // the entry is marked read at once, without a broadcast.
            new SetReadReceiver().onReceive(this, new Intent(this, SetReadReceiver.class).putExtra("NOTI_ID", notificationId));
        }

        // ReviewFlowListener shows the review prompt once the request has succeeded.
        ReviewManager reviewManager = new ReviewManager(this);
        // requestReviewFlow answers asynchronously; the listener gets the same task to read its
        // result.
        Task<ReviewInfo> reviewRequest = reviewManager.requestReviewFlow();
        reviewRequest.addOnCompleteListener(new ReviewFlowListener(reviewRequest, this, reviewManager));
    }

    /**
     * Morning (type 0) and night (type 1) summaries, daily at the saved minutes of the day; setting
     * them again moves each alarm to its saved time.
     */
    public static void setSummaryAlarms(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int type = 0; type <= 1; type++) {
            // Values are minutes after midnight: the default 450 is 7:30 and 1320 is 22:00.
            int minutes = sharedPreferences.getInt(type == 0 ? "time_morning_reminder" : "time_night_reminder", type == 0 ? 450 : 1320);
            Calendar time = Calendar.getInstance();
            // For 450, 450 / 60 = 7 hours and 450 % 60 = 30 minutes, on today's date.
            time.set(Calendar.HOUR_OF_DAY, minutes / 60);
            time.set(Calendar.MINUTE, minutes % 60);
            time.set(Calendar.SECOND, 0);
            Intent reminder = new Intent(context, ReminderReceiver.class).putExtra("type", type);
            // The request code is the type, so each summary keeps one PendingIntent and setting it
            // again replaces that alarm.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(context, type, reminder, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * Lists the selected day's events, unfinished first, then by deadline and type, and redraws
     * the calendar marks.
     */
    public final void refreshList() {
        // The selected millis are reduced to their calendar day, which also marks the calendar and
        // the decorator.
        CalendarDay selectedDay = CalendarDay.from(new Date(selectedDateMillis));
        binding.calendarView.setSelectedDate(selectedDay);
        selectedDayDecorator.selectedDay = selectedDay;
        items.clear();
        items.addAll(dbHelper.getItemsByDate(selectedDateMillis));
        // compareBy tries the comparators in order, so the deadline decides only between events
        // equal on completion, and the type only between equal deadlines.
        Collections.sort(items, ComparisonsKt.<ScheduleEvent>compareBy(SortByCompleted.INSTANCE, SortByDeadline.INSTANCE, SortByType.INSTANCE));
        adapter.notifyDataSetChanged();
        // The no-deadline message shows only when the day has no events.
        binding.tvNoDeadline.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        loadData(this);
    }

    /**
     * Decorates the calendar: weekday colours and fonts, the selected day, and on each day with
     * events either their icons or a dot per event (unfinished, finished), as
     * "calendar_icon_show" asks.
     */
    public final void loadData(Context context) {
        // Removing first keeps marks from piling up, since each call adds all decorators anew.
        binding.calendarView.removeDecorators();
        binding.calendarView.addDecorators(new WeekdayDecorator(context), new SaturdayDecorator(context),
                new SundayDecorator(context), selectedDayDecorator);
        HashMap<CalendarDay, int[]> amounts = new HashMap<>();
        for (ScheduleEvent event : dbHelper.getAllEvents()) {
            // Events are counted on the day of their deadline, not their start.
            CalendarDay day = CalendarDay.from(new Date(event.deadline));
            if (!amounts.containsKey(day)) {
                amounts.put(day, new int[2]);
            }
            // Index 0 counts unfinished and 1 finished events: three events due the same day with
            // one finished give {2, 1}.
            amounts.get(day)[event.isFinished ? 1 : 0]++;
        }
        // Icons are the default when the setting was never saved.
        boolean icons = sharedPreferences.getBoolean("calendar_icon_show", true);
        for (Map.Entry<CalendarDay, int[]> entry : amounts.entrySet()) {
            // One decorator per day with events; EventDecorator gets that day's millis,
            // DotDecorator the accent colour, the day's counts and a list of that one day.
            binding.calendarView.addDecorator(icons
                    ? new EventDecorator(context, entry.getKey().getDate().getTime())
                    : new DotDecorator(ContextCompat.getColor(context, R.color.colorAccent), entry.getValue(), Collections.singletonList(entry.getKey())));
        }
    }

    /**
     * The banner is hidden once ads were removed.
     */
    public final void onLoaded() {
        // Read from the adapter's storage each time, so a change made in settings shows after its
        // launcher returns.
        binding.adView.setVisibility(adapter.storage.isAdRemoved() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Any tap on a day makes it the listed day and reloads the list and marks.
        selectedDateMillis = date.getDate().getTime();
        refreshList();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The month title pattern is read from resources on each change.
        binding.tvMonth.setText(new SimpleDateFormat(getString(R.string.month_format_main), Locale.getDefault()).format(date.getDate()));
    }

    /**
     * A tapped event opens on the edit screen; on return the list is refreshed.
     */
    @Override
    public void onSelectionChanged(int selectedPosition, List<ScheduleEvent> selectedSlots, EventAdapter data) {
        // The tapped row's event id opens on the edit screen through the same launcher as adding.
        launcher.launch(new Intent(this, EditActivity.class).putExtra("ID", selectedSlots.get(selectedPosition).id));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_notifications) {
            // The history is opened with startActivity, not a launcher, so returning from it does
            // not refresh the list.
            startActivity(new Intent(this, NotificationsActivity.class));
        } else if (item.getItemId() == R.id.menu_settings_main) {
            settingsLauncher.launch(new Intent(this, SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
