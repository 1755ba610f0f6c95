/*
 * Loads item, text, role-name and action data into DataManager's static fields, then sends the
 * user down a login path chosen by GameConfig.serverIndex. Item rows become ResInfo entries in a
 * SparseArray keyed by itemID. The type map, the three role strings and the action list follow,
 * each read through its own GameDataReader that is opened and closed around one load. The elapsed
 * time is logged under "datacache" before the login branch runs.
 */
package com.app.activity;

import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.LoginUtil;

import sdk.login.KKK5LoginActivity;
import sdk.uc.UCLoginActivity;

final class DataLoadRunnable implements Runnable {
	public final void run() {
		MenuActivity context = this.activity;
		long time = System.currentTimeMillis();
		if (context != null) {
			// DataManager.context is replaced only when an activity was given; the string lookups
			// below read it, so with a null activity an earlier context must already be set.
			DataManager.context = context;
		}
		GameDataReader dataReader = new GameDataReader();
		SparseArray resInfos = new SparseArray<ResInfo>();
		Cursor cursor = dataReader.database.queryItemInfo();
        while (cursor.moveToNext()) {
        	ResInfo resInfo = new ResInfo();                    
        	// Columns are looked up by name for each row; a later row with the same itemID
        	// overwrites the earlier entry in the SparseArray.
        	resInfo.id = cursor.getInt(cursor.getColumnIndex("itemID"));
        	resInfo.name = cursor.getString(cursor.getColumnIndex("itemName"));
        	resInfo.iconName = cursor.getString(cursor.getColumnIndex("iconID"));
        	resInfo.kind = cursor.getInt(cursor.getColumnIndex("masterType"));
        	resInfo.x = cursor.getInt(cursor.getColumnIndex("slaveType"));
        	resInfos.put(resInfo.id, resInfo);
        }
        cursor.close();
        DataManager.resInfos = resInfos;        
        dataReader.close();
		// A new reader is opened for each load because the previous one has just been closed.
		dataReader = new GameDataReader();
		DataManager.texts = dataReader.loadTypeMap();
		dataReader.close();
		
		// Keys 1 to 3 map to the army, taoist and swords strings from resources, matching the
		// initial capacity of 3.
		DataManager.strings = new SparseArray(3);
		DataManager.strings.append(1, DataManager.context.getResources().getString(R.string.army));
		DataManager.strings.append(2, DataManager.context.getResources().getString(R.string.taoist));
		DataManager.strings.append(3, DataManager.context.getResources().getString(R.string.swords));
		
		dataReader = new GameDataReader();
		DataManager.lists = dataReader.loadActions();
		dataReader.close();
		
		// Logs milliseconds since run started; for example, a start at 1000 and a current time of
		// 1450 logs "450".
		LogUtil.error("datacache", new StringBuilder(String.valueOf(System.currentTimeMillis() - time)).toString());
		
		// Value 0 hands the activity to LoginUtil without finishing it here; 1 and 2 open the UC
		// or KKK5 login screen and finish the menu; any other value does nothing further after
		// loading.
		switch (GameConfig.serverIndex) {
		case 0:
			LoginUtil.checkAccountAndEnter(activity);
			break;
		case 1: // UC登录平台
			Intent intent = new Intent(activity, UCLoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 2: // KKK5登录平台
			Intent kkk5Intent = new Intent(activity, KKK5LoginActivity.class);
			activity.startActivity(kkk5Intent);
			activity.finish();
			
			break;
		}
	}
	DataLoadRunnable(MenuActivity activity) {
		super();
		this.activity = activity;
	}

	final MenuActivity activity;
}
