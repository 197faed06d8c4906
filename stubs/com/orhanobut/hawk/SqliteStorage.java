/** Part of the Hawk 1.x stand-in (com.orhanobut.hawk), not served by any registry: the SQLite storage behind HawkBuilder.newSqliteStorage. */
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps each key and its text in one row of a small SQLite table.
 */
final class SqliteStorage extends SQLiteOpenHelper implements Storage {

    private static final String DB_NAME = "hawk_store.db";
    private static final String TABLE = "hawk";
    private static final String COL_KEY = "hawk_key";
    private static final String COL_VALUE = "hawk_value";

    SqliteStorage(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_KEY + " TEXT PRIMARY KEY, " + COL_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized boolean put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COL_KEY, key);
        values.put(COL_VALUE, value);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    public synchronized String get(String key) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_VALUE},
                COL_KEY + "=?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        getWritableDatabase().delete(TABLE, COL_KEY + "=?", new String[]{key});
        return true;
    }
}
