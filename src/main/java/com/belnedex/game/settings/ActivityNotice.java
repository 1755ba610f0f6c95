package com.belnedex.game.settings;

import android.database.Cursor;

import com.belnedex.game.data.GameDataReader;

import java.util.LinkedHashMap;

/**
 * One entry of a menu: a row of the function table or an activity notice of the server.
 */
public final class ActivityNotice {
	public int noticeId;
	public int typeId;
	public int category;
	public int style;
	public String title;
	public String subtitle;
	public String content;
	public String dateText;
	public String normalIcon;
	public String pressedIcon;
	public String characterImage;
	public int jumpId;
	public int requiredLevel;
	public int sortOrder;
	/**
	 * Tag of the menu cell that shows this entry.
	 */
	public int viewTag;
	public int j;

	public ActivityNotice() {
	}

	/**
	 * Help texts of a menu (table assistance, by mid): title to content, in table order.
	 */
	public static LinkedHashMap getEntries(int mid) {
		LinkedHashMap entries = new LinkedHashMap();
		GameDataReader reader = new GameDataReader();
		Cursor cursor = reader.database.queryAssistance(mid);
		while (cursor.moveToNext()) {
			entries.put(cursor.getString(cursor.getColumnIndex("title")),
					cursor.getString(cursor.getColumnIndex("content")));
		}
		cursor.close();
		reader.close();
		return entries;
	}
}
