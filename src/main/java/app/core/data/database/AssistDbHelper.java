/*
 * Stores ScheduleEvent objects in one SQLite table and gives insert, update, delete and several
 * deadline-range reads. Every read goes through query, which maps each row back into a
 * ScheduleEvent and sorts by DEADLINE ascending. toValues is the single write mapping and leaves
 * out ID, so the database assigns it. Day-based reads build their bounds with startOfDay and
 * nextDay in the device's default time zone. Raising the schema version drops the table and
 * recreates it empty.
 */
package app.core.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;

import app.model.ScheduleEvent;

/**
 * Events database: one row per ScheduleEvent. The callers open it as
 * ("SogangLMSAssistData.db", 2).
 */
public final class AssistDbHelper extends SQLiteOpenHelper {
    /**
     * Used in every statement below, so renaming it points all reads and writes at a new, empty
     * table.
     */
    private final String tableName = "ScheduleTable";

    public AssistDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match toValues and query. Times are epoch milliseconds, and
        // IS_FINISHED holds 0 or 1. AUTOINCREMENT means a deleted ID is not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TYPE INTEGER, CLASS_NAME TEXT, WEEK INTEGER, LESSON INTEGER, HOMEWORK_NAME TEXT, "
                + "START_TIME INTEGER, DEADLINE INTEGER, IS_FINISHED INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade discards all stored events. Going from version 1 to 2, for example, leaves
        // an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    /**
     * Inserts the event under a new id (the event's own id is not used) and returns that id.
     */
    public int addEvent(ScheduleEvent event) {
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and the cast
        // keeps -1 as -1.
        return (int) getWritableDatabase().insert(tableName, null, toValues(event));
    }

    public void updateEvent(ScheduleEvent event) {
        // Matches on event.id. If no row has that id, nothing changes and no row is inserted. The
        // count of changed rows is not used.
        getWritableDatabase().update(tableName, toValues(event), "ID = ?", new String[]{String.valueOf(event.id)});
    }

    /**
     * The event with this id, or null when there is none.
     */
    public ScheduleEvent getDataById(int id) {
        // ID is the primary key, so the list holds zero or one event.
        ArrayList<ScheduleEvent> items = query("ID = ?", new String[]{String.valueOf(id)});
        return items.isEmpty() ? null : items.get(0);
    }

    public void deleteData(int id) {
        // Deleting an id that does not exist changes nothing and raises no error.
        getWritableDatabase().delete(tableName, "ID = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Every event, by deadline.
     */
    public ArrayList<ScheduleEvent> getAllEvents() {
        // A null selection matches every row; the order comes from query.
        return query(null, null);
    }

    /**
     * The events whose deadline falls on the day (local time) that contains dateMillis.
     */
    public ArrayList<ScheduleEvent> getItemsByDate(long dateMillis) {
        // The interval is half-open, [midnight, next midnight). For example, 15:30 on some day
        // gives that day's 00:00 up to the next day's 00:00, and a deadline at exactly the next
        // midnight counts for the next day.
        long start = startOfDay(dateMillis);
        return query("DEADLINE >= ? AND DEADLINE < ?", new String[]{String.valueOf(start), String.valueOf(nextDay(start))});
    }

    /**
     * The events still ahead on the day of timeMillis: deadline from timeMillis to the end of
     * that day.
     */
    public ArrayList<ScheduleEvent> getItemsByTime(long timeMillis) {
        // Runs from timeMillis itself, inclusive, up to the next local midnight, exclusive. For
        // example, at 22:00 it returns deadlines from 22:00 to 23:59:59.999.
        long end = nextDay(startOfDay(timeMillis));
        return query("DEADLINE >= ? AND DEADLINE < ?", new String[]{String.valueOf(timeMillis), String.valueOf(end)});
    }

    /**
     * The events whose deadline lies from startMillis to endMillis (both included); with
     * onlyFinished, only the finished ones among them.
     */
    public ArrayList<ScheduleEvent> getDataByDate(long startMillis, long endMillis, boolean onlyFinished) {
        // Both bounds are inclusive, unlike the two reads above. If startMillis is greater than
        // endMillis, nothing matches. When onlyFinished is false, finished and unfinished events
        // both come back.
        String where = "DEADLINE >= ? AND DEADLINE <= ?" + (onlyFinished ? " AND IS_FINISHED = 1" : "");
        return query(where, new String[]{String.valueOf(startMillis), String.valueOf(endMillis)});
    }

    private ArrayList<ScheduleEvent> query(String selection, String[] selectionArgs) {
        ArrayList<ScheduleEvent> items = new ArrayList<>();
        // Null columns selects all of them. Rows with equal deadlines come back in no guaranteed
        // order.
        Cursor cursor = getReadableDatabase().query(tableName, null, selection, selectionArgs, null, null, "DEADLINE ASC");
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing. IS_FINISHED becomes true
                // only for 1; any other value reads as false.
                items.add(new ScheduleEvent(
                        cursor.getInt(cursor.getColumnIndexOrThrow("ID")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("TYPE")),
                        cursor.getString(cursor.getColumnIndexOrThrow("CLASS_NAME")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("WEEK")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("LESSON")),
                        cursor.getString(cursor.getColumnIndexOrThrow("HOMEWORK_NAME")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("START_TIME")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("DEADLINE")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("IS_FINISHED")) == 1));
            }
        } finally {
            // Closing in finally releases the cursor even when mapping a row throws.
            cursor.close();
        }
        return items;
    }

    private ContentValues toValues(ScheduleEvent event) {
        // ID is not put, so an update never rewrites the key and an insert lets SQLite assign it.
        ContentValues values = new ContentValues();
        values.put("TYPE", event.type);
        values.put("CLASS_NAME", event.className);
        values.put("WEEK", event.week);
        values.put("LESSON", event.lesson);
        values.put("HOMEWORK_NAME", event.homework_name);
        values.put("START_TIME", event.startTime);
        values.put("DEADLINE", event.deadline);
        values.put("IS_FINISHED", event.isFinished ? 1 : 0);
        return values;
    }

    /**
     * Uses the default time zone, so "day" means the local calendar day.
     */
    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Calendar.add moves one calendar day instead of adding 24 hours, so on a daylight-saving
     * change day the span is 23 or 25 hours and still ends at local midnight.
     */
    private static long nextDay(long dayStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStart);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
