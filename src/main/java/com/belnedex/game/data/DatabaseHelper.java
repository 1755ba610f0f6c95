/*
 * Builds an SQLite database from SQL scripts in the app's assets. Creation runs the schema script
 * and then the update script, and an upgrade to the declared version 2 runs only the update
 * script.
 */
package com.belnedex.game.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnedex.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DatabaseHelper extends SQLiteOpenHelper {

	private Context context = null;//上下文

	public DatabaseHelper(Context context, String name) {
		super(context, name, null, 2);
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		runSqlScript(db, "schema.sql");
		runSqlScript(db, "update.sql");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			LogUtil.error(this, "old == " + oldVersion + "; new == " + newVersion);
			runSqlScript(db, "update.sql");
		}
	}

	private void runSqlScript(SQLiteDatabase db, String file) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(
				new InputStreamReader(context.getAssets().open("schema/" + file))
			);
			String sql = "";
			String line;
			// Lines are joined with no separator until a trimmed line ends in a semicolon. Every
			// semicolon is then stripped and the text runs as one statement, so text after the
			// last semicolon never runs.
			while ((line = reader.readLine()) != null) {
				sql += line;
				if (line.trim().endsWith(";")) {
					System.out.println(sql.replace(";", ""));
					db.execSQL(sql.replace(";", ""));
					sql = "";
				}
			}
		} catch (IOException e) { //出错
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) { //出错
				}
			}
		}
	}
}
