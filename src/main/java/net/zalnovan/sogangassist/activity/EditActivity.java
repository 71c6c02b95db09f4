/*
 * Edits one event of the events database: onCreate loads the stored event when the intent carries
 * "ID", fills the form and the date and time labels from startCalendar and endCalendar, and hands
 * these calendars and this activity to the picker and check listeners. The checked chip sets type,
 * which onCheckedChange and updateHeader use to switch between the week-and-lesson form and the
 * title form. saveEvent copies the form into a ScheduleEvent, inserts or updates it, then passes
 * it to setAlarms, which needs the stored id for its intents and request codes.
 */
package net.zalnovan.sogangassist.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.binding.EditActivityBinding;
import app.core.data.database.AssistDbHelper;
import app.listeners.CancelDismissClickListener;
import app.listeners.ChipGroupListener;
import app.listeners.DeleteEventClickListener;
import app.listeners.EditActivityClickListener;
import app.listeners.EditEndDateClickListener;
import app.listeners.EditEndDateListener;
import app.listeners.EditEndTimeDialogListener;
import app.listeners.EditEndTimeListener;
import app.listeners.FinishDismissClickListener;
import app.listeners.StartDatePickerListener;
import app.listeners.StartTimeClickListener;
import app.model.ScheduleEvent;
import app.notification.ui.EventAdapter;
import app.ui.CancelableBottomSheetDialog;
import app.util.TimeHelper;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.receiver.TimeReceiver;

/**
 * Adds an event (started without the extra "ID") or changes the event with that id. Saving stores
 * the event and sets its five reminders; the toolbar's delete removes it, and leaving asks first.
 */
public final class EditActivity extends AppCompatActivity {
    // The five reminder offsets, in the order TimeReceiver's settings lists use: hours before the
    // deadline for lectures, homework and team projects (extra TIME), minutes before the start for
    // zoom and exams (extra MINUTE). Alarm i gets request code id * 100 + i + 1.
    public static final int[] HOURS = {1, 2, 6, 12, 24};
    /**
     * Both arrays need five entries, since setAlarms reads indexes 0 to 4 of whichever applies; a
     * zoom meeting starting at noon gets reminders at 11:57, 11:55, 11:50, 11:40 and 11:30.
     */
    public static final int[] MINUTES = {3, 5, 10, 20, 30};

    /**
     * Set in onCreate; TimeHelper.updateTime reads it through getBinding, so it has to exist
     * before the labels are filled.
     */
    public EditActivityBinding binding;
    public AssistDbHelper dbHelper;
    public AlarmManager alarmManager;
    /**
     * Locale.getDefault ties the weekday and AM/PM names to the device language when the activity
     * is created; "E" is the short weekday name.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd (E)", Locale.getDefault());
    /**
     * "a" is the AM/PM marker and "h" the 1-to-12 hour, so 14:05 shows as PM 2:05 in an English
     * locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("a h:mm", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy.MM.dd a h:mm", Locale.getDefault());
    /**
     * These two calendars carry the form's times: the pickers get them and saveEvent reads their
     * millis.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    // Kind of event as ScheduleEvent.type, from the checked chip; -1 while none is checked.
    public int type = -1;

    public final EditActivityBinding getBinding() {
        return this.binding;
    }

    public final AssistDbHelper getDbHelper() {
        return this.dbHelper;
    }

    public final AlarmManager getAlarmManager() {
        return this.alarmManager;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final SimpleDateFormat getTimeFormat() {
        return this.timeFormat;
    }

    public final SimpleDateFormat getDateTimeFormat() {
        return this.dateTimeFormat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_edit);
        this.binding.setActivity(this);
        // Same file name and version as MainActivity opens, so both screens read and write the
        // same database.
        this.dbHelper = new AssistDbHelper(this, "SogangLMSAssistData.db", 2);
        this.alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        setSupportActionBar(this.binding.toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which asks before
        // leaving.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reminders fire on whole minutes.
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        // A new event starts with its deadline equal to its start; an edited one has both replaced
        // from the stored event below.
        endCalendar.setTime(startCalendar.getTime());

        // The listener is set before the stored event's chip is checked further down, so the chip
        // group reports that check to it as well.
        binding.chipGroup.setOnCheckedChangeListener(new ChipGroupListener(this));
        // NO_ID matches no chip, so type stays -1 and the non-lecture fields show until a chip is
        // picked.
        onCheckedChange(binding.chipGroup, View.NO_ID);
        // Only afterTextChanged does work: each edit in the four fields rebuilds the header.
        TextWatcher headerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                updateHeader();
            }
        };
        // etClassAuto is an EditText itself; the other three are wrappers whose getEditText gives
        // the field.
        for (EditText field : new EditText[]{binding.etClassAuto, binding.etTimeWeek.getEditText(),
                binding.etTimeLesson.getEditText(), binding.etAssignment.getEditText()}) {
            field.addTextChangedListener(headerWatcher);
        }

        // -1 marks a new event; saveEvent and onCreateOptionsMenu read the same extra to tell
        // adding from editing.
        int id = getIntent().getIntExtra("ID", -1);
        if (id != -1) {
            ScheduleEvent event = dbHelper.getDataById(id);
            startCalendar.setTimeInMillis(event.startTime);
            endCalendar.setTimeInMillis(event.deadline);
            binding.etClassAuto.setText(event.className);
            // Only the fields of the event's kind are filled; week and lesson are stored as
            // numbers and turned back into text.
            if (isLecture(event.type)) {
                binding.etTimeWeek.getEditText().setText(String.valueOf(event.week));
                binding.etTimeLesson.getEditText().setText(String.valueOf(event.lesson));
            } else {
                binding.etAssignment.getEditText().setText(event.homework_name);
            }
            // chip1 to chip6 stand for types 0 to 5, so a stored type 2 checks chip3.
            chips()[event.type].setChecked(true);
        }

        // Both end pairs show endCalendar: the class labels serve lectures and the other pair the
        // other kinds, and onCheckedChange shows only one of the two.
        TimeHelper.displayDate(startCalendar, dateFormat, binding.tvStartDate);
        TimeHelper.updateTime(startCalendar, timeFormat, binding.tvStartTime, this);
        TimeHelper.displayDate(endCalendar, dateFormat, binding.tvEndDate);
        TimeHelper.updateTime(endCalendar, timeFormat, binding.tvEndTime, this);
        TimeHelper.displayDate(endCalendar, dateFormat, binding.tvClassEndDate);
        // updateTime hands back the binding, which here puts the deadline's time into the tvTime
        // summary line.
        TimeHelper.updateTime(endCalendar, timeFormat, binding.tvClassEndTime, this)
                .tvTime.setText(getString(R.string.deadline, timeFormat.format(endCalendar.getTime())));

        // Calendar and DatePickerDialog both count months from 0, so the dialog opens on the
        // start's own day.
        binding.tvStartDate.setOnClickListener(v -> new DatePickerDialog(this, new StartDatePickerListener(startCalendar, this),
                startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show());
        binding.tvStartTime.setOnClickListener(new StartTimeClickListener(this, startCalendar));
        binding.tvEndDate.setOnClickListener(new EditEndDateListener(this, endCalendar));
        binding.tvEndTime.setOnClickListener(new EditEndTimeListener(this, endCalendar));
        binding.tvClassEndDate.setOnClickListener(new EditEndDateClickListener(this, endCalendar));
        binding.tvClassEndTime.setOnClickListener(new EditEndTimeDialogListener(this, endCalendar));
        binding.icCheck.setOnClickListener(new EditActivityClickListener(this));
    }

    /**
     * A new array on each call, in type order, so index i is the chip of type i.
     */
    public final Chip[] chips() {
        return new Chip[]{binding.chip1, binding.chip2, binding.chip3, binding.chip4, binding.chip5, binding.chip6};
    }

    /** Video and supplementary lectures are named by week and lesson and have only a deadline. */
    public static boolean isLecture(int type) {
        return type == 0 || type == 1;
    }

    /** Zoom meetings and exams are reminded minutes before their start, the others hours before their deadline. */
    public static boolean remindsInMinutes(int type) {
        return type == 3 || type == 5;
    }

    /**
     * A chip was checked (chip1 to chip6 are the types 0 to 5) or unchecked (-1): shows the fields
     * of that kind.
     */
    public final void onCheckedChange(ChipGroup group, int checkedId) {
        Chip[] chips = chips();
        type = -1;
        // Without a matching id, type stays -1.
        for (int i = 0; i < chips.length; i++) {
            if (chips[i].getId() == checkedId) {
                type = i;
            }
        }
        // Lectures show the week, lesson and single deadline fields and hide start, end and title;
        // every other kind, and -1, get the reverse.
        int lecture = isLecture(type) ? View.VISIBLE : View.GONE;
        int other = isLecture(type) ? View.GONE : View.VISIBLE;
        for (View view : new View[]{binding.icTime, binding.etTimeWeek, binding.etTimeLesson, binding.icClassDate,
                binding.tvClassEndDate, binding.tvClassEndTime}) {
            view.setVisibility(lecture);
        }
        for (View view : new View[]{binding.icDate, binding.tvStartDate, binding.tvStartTime, binding.tvEndDate,
                binding.tvEndTime, binding.icAssignment, binding.etAssignment}) {
            view.setVisibility(other);
        }
        updateHeader();
    }

    /**
     * The header names the event as the main list's row does: the class name, then week and
     * lesson or the title, and the kind.
     */
    public final void updateHeader() {
        binding.tvClassName.setText(binding.etClassAuto.getText().toString());
        String name = isLecture(type)
                ? getString(R.string.edit_week_lesson, toInt(binding.etTimeWeek.getEditText()), toInt(binding.etTimeLesson.getEditText()))
                : binding.etAssignment.getEditText().getText().toString();
        // With no type picked the header shows only the name; otherwise edit_sub_name adds the
        // label at index type of EventAdapter.TYPE_LABELS.
        binding.tvSubName.setText(type == -1 ? name : getString(R.string.edit_sub_name, name, getString(EventAdapter.TYPE_LABELS[type])));
    }

    /** Stores the event, sets its reminders and returns RESULT_OK. */
    public final void saveEvent() {
        // Without a type nothing is stored and the screen stays open.
        if (type == -1) {
            Toast.makeText(this, R.string.edit_select_type, Toast.LENGTH_SHORT).show();
            return;
        }
        int id = getIntent().getIntExtra("ID", -1);
        // An existing event is read back first, so any of its fields the form does not set keep
        // their stored values.
        ScheduleEvent event = id == -1 ? new ScheduleEvent() : dbHelper.getDataById(id);
        event.type = type;
        event.className = binding.etClassAuto.getText().toString();
        // Fields of the other kind are cleared: a lecture gets an empty title, any other kind gets
        // week and lesson 0.
        event.week = isLecture(type) ? toInt(binding.etTimeWeek.getEditText()) : 0;
        event.lesson = isLecture(type) ? toInt(binding.etTimeLesson.getEditText()) : 0;
        event.homework_name = isLecture(type) ? "" : binding.etAssignment.getEditText().getText().toString();
        event.startTime = startCalendar.getTimeInMillis();
        event.deadline = endCalendar.getTimeInMillis();
        if (id == -1) {
            // The new row's id is written back before setAlarms, which puts it into each intent
            // and request code.
            event.id = dbHelper.addEvent(event);
        } else {
            dbHelper.updateEvent(event);
        }
        setAlarms(getApplicationContext(), event);
        // MainActivity's launcher callback receives this result when the screen finishes.
        setResult(RESULT_OK);
        finish();
    }

    /** Sets the event's five reminders; the same request codes and intents replace its old alarms. */
    public static void setAlarms(Context context, ScheduleEvent event) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One reminder per index i, whose offset comes from MINUTES or HOURS by the event's kind.
        for (int i = 0; i < 5; i++) {
            Intent alarmIntent = new Intent(context, TimeReceiver.class);
            alarmIntent.putExtra("ID", event.id);
            long trigger;
            if (remindsInMinutes(event.type)) {
                alarmIntent.putExtra("MINUTE", MINUTES[i]);
                trigger = event.startTime - MINUTES[i] * DateUtils.MINUTE_IN_MILLIS;
            } else {
                alarmIntent.putExtra("TIME", HOURS[i]);
                // For homework due at 18:00 with i = 2, the trigger is the deadline minus 6 *
                // 3,600,000 ms, that is 12:00.
                trigger = event.deadline - HOURS[i] * DateUtils.HOUR_IN_MILLIS;
            }
            // The trigger time also travels in the intent as "TRIGGER".
            alarmIntent.putExtra("TRIGGER", trigger);
            // Event 7 uses request codes 701 to 705; an equal code and intent with
            // FLAG_UPDATE_CURRENT gives back the same PendingIntent with new extras, and setExact
            // on it replaces the earlier alarm instead of adding one.
            PendingIntent alarmPending = PendingIntent.getBroadcast(
                    context, event.id * 100 + i + 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, trigger, alarmPending);
        }
    }

    private static int toInt(EditText editText) {
        String text = editText.getText().toString();
        // A blank field counts as 0, so a week left empty is saved and shown as week 0.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only an event that is stored can be deleted.
        if (getIntent().getIntExtra("ID", -1) != -1) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        // Returning true shows the menu even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it asks before leaving just as the back key does.
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.menu_delete) {
            // The delete sheet's confirm button gets DeleteEventClickListener with this activity
            // and the dialog.
            CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(this, false, 2);
            showSheet(dialog, R.string.edit_delete_title, R.string.edit_delete_msg, new DeleteEventClickListener(this, dialog));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Leaving asks first; its confirm closes the screen without storing anything. */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key only opens the sheet and the screen closes through
        // its confirm.
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(this, false, 2);
        showSheet(dialog, R.string.edit_leave_title, R.string.edit_leave_msg, new FinishDismissClickListener(this, dialog));
    }

    private void showSheet(CancelableBottomSheetDialog dialog, int title, int content, View.OnClickListener confirm) {
        // The throwaway LinearLayout only lets the inflater resolve the root's layout params; with
        // attachToRoot false the view is not added to it.
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog, new LinearLayout(this), false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        ((TextView) view.findViewById(R.id.btn_positive_text)).setText(R.string.edit_confirm);
        ((TextView) view.findViewById(R.id.btn_negative_text)).setText(R.string.edit_cancel);
        view.findViewById(R.id.btn_positive).setOnClickListener(confirm);
        view.findViewById(R.id.btn_negative).setOnClickListener(new CancelDismissClickListener(dialog));
        // The sheet shows the inflated view with its title, message and both buttons already set.
        dialog.setContentView(view);
        dialog.show();
    }
}
