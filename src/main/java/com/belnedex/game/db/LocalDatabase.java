/*
 * Base class for local SQLite stores. It opens a writable lib.db3 through DatabaseHelper when
 * constructed and gives subclasses helpers for whole-table deletes and raw queries.
 */
package com.belnedex.game.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnedex.game.data.DatabaseHelper;

public class LocalDatabase {
    public static boolean logEnabled = false;
    private Context context;
    SQLiteDatabase database;

    public LocalDatabase(Context context) {
        this.context = context;
        DatabaseHelper dbHelper = new DatabaseHelper(this.context, "lib.db3");
        this.database = dbHelper.getWritableDatabase();
    }

    /**
     * A null where clause deletes every row; the return value is the number of rows removed.
     */
    protected final int deleteRows(String table) {
        return this.database.delete(table, null, null);
    }

    public final void close() {
        synchronized (this.database) {
            // The isOpen check makes a second close call do nothing.
            if (this.database != null && this.database.isOpen()) {
                this.database.close();
            }
        }
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    protected final Cursor query(String sql) {
        return this.database.rawQuery(sql, null);
    }
}
