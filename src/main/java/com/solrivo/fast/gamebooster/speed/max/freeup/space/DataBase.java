/*
 * Stores rows of a title and a package name in one SQLite table. The table is created on first
 * open and is dropped and rebuilt on any version change. The constructor opens a writable database
 * once and keeps it in a field that the query, insert and delete methods all use. getvalues reads
 * every row back as listitem objects.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {
    public static final String APP_TABLE = "appstable";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "title";
    public static final String COLUMN_packege = "packege";
    private static final String DATABASE_NAME = "installapps.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * The title column is unique and not null, so SQLite rejects an insert with a null or already
     * stored title.
     */
    private static final String DATABASE_CREATE = "create table "
            + APP_TABLE + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + COLUMN_NAME
            + " text not null unique,"
            + COLUMN_packege + " String)";
    SQLiteDatabase database;

    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate on first use, and the handle is kept for the life of this
        // helper.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Every version change discards all stored rows rather than migrating them.
        Log.w(DataBase.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + APP_TABLE);
        onCreate(sqLiteDatabase);
    }

    public ArrayList<listitem> getvalues() {
        listitem item;
        ArrayList<listitem> items = new ArrayList<>();
        Cursor cursor = database.query(APP_TABLE, null, null, null, null, null, null);
        // An empty table returns an empty list, never null.
        if ((cursor != null) && (cursor.getCount() > 0)) {
            while (cursor.moveToNext()) {
                item = new listitem();
                item.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
                item.setPackege(cursor.getString(cursor.getColumnIndex(COLUMN_packege)));
                items.add(item);

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return items;
    }

    /**
     * Returns the new row id, or -1 when the insert fails, for example for a title that is already
     * stored.
     */
    public long insertrow(String title, String packageName) {
        ContentValues args = new ContentValues();
        args.put(COLUMN_NAME, title);
        args.put(COLUMN_packege, packageName);
        return database.insert(APP_TABLE, null, args);
    }

    /**
     * Returns the number of rows removed; 0 when no title matches.
     */
    public long deleterow(String title) {
        return database.delete(APP_TABLE, COLUMN_NAME + "=?", new String[]{title});

    }

    public long deleterow(int rowid) {
        // The id is passed as a string argument and compared against the _id column.
        return database.delete(APP_TABLE, COLUMN_ID + "=?", new String[]{"" + rowid});
    }
}
