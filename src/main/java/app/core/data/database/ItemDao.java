/*
 * Keeps notification history entries as ExamSlot rows in one SQLite table, with add, update,
 * single lookup and full list. Both reads go through query, which maps each row into an ExamSlot
 * and orders newest first. toValues is the single write mapping and omits ID, so SQLite assigns it
 * on insert and it stays fixed on update. Raising the schema version drops the table and recreates
 * it empty, losing the history.
 */
package app.core.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.ExamSlot;

/**
 * Notification history database: one row per posted reminder. The callers open it as
 * ("SogangLMSAssistNotification.db", 3).
 */
public final class ItemDao extends SQLiteOpenHelper {
    /**
     * Public, unlike the events helper, and used in every statement below.
     */
    public final String tableName = "NotificationTable";

    public ItemDao(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match toValues and query. TIME_STAMP is a long and IS_READ holds 0 or
        // 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "TITLE TEXT, CONTENT TEXT, TIME_STAMP INTEGER, TYPE INTEGER, ITEM_ID INTEGER, IS_READ INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade empties the history.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    /**
     * Inserts the entry under a new id (the entry's own id is not used) and returns that id.
     */
    public int addItem(ExamSlot item) {
        // SQLiteDatabase.insert returns -1 on failure, which the cast keeps as -1.
        return (int) getWritableDatabase().insert(tableName, null, toValues(item));
    }

    public void updateExamSlot(ExamSlot item) {
        // Matches on item.id. If no row has that id, nothing changes and nothing is inserted.
        getWritableDatabase().update(tableName, toValues(item), "ID = ?", new String[]{String.valueOf(item.id)});
    }

    /**
     * The entry with this id, or null when there is none.
     */
    public ExamSlot getItemById(int id) {
        // ID is the primary key, so the list has at most one entry.
        ArrayList<ExamSlot> items = query("ID = ?", new String[]{String.valueOf(id)});
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Every entry, newest first.
     */
    public ArrayList<ExamSlot> getAllItems() {
        return query(null, null);
    }

    private ArrayList<ExamSlot> query(String selection, String[] selectionArgs) {
        ArrayList<ExamSlot> items = new ArrayList<>();
        // Newest timestamp first; equal timestamps fall back to the higher ID first. For example,
        // two entries with the same time and ids 4 and 7 come back as 7, then 4.
        Cursor cursor = getReadableDatabase().query(tableName, null, selection, selectionArgs, null, null, "TIME_STAMP DESC, ID DESC");
        try {
            while (cursor.moveToNext()) {
                // IS_READ becomes true only for 1.
                items.add(new ExamSlot(
                        cursor.getInt(cursor.getColumnIndexOrThrow("ID")),
                        cursor.getString(cursor.getColumnIndexOrThrow("TITLE")),
                        cursor.getString(cursor.getColumnIndexOrThrow("CONTENT")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("TIME_STAMP")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("TYPE")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_ID")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("IS_READ")) == 1));
            }
        } finally {
            // The finally block closes the cursor even if a row fails to map.
            cursor.close();
        }
        return items;
    }

    private ContentValues toValues(ExamSlot item) {
        ContentValues values = new ContentValues();
        values.put("TITLE", item.title);
        values.put("CONTENT", item.content);
        values.put("TIME_STAMP", item.timeStamp);
        values.put("TYPE", item.type);
        values.put("ITEM_ID", item.itemId);
        values.put("IS_READ", item.isRead ? 1 : 0);
        return values;
    }
}
