/*
 * Keeps the push channel and user ids that PushMessageReceiver reports, in static fields shared by
 * both classes, and sends them to the game server through a PairRequest whose replies go to
 * BindCallback. restoreBinding prefers the in-memory ids and saves them to the default
 * preferences. It falls back to the saved pair when either in-memory id is empty, so setIds must
 * run before it for fresh ids to be sent.
 */
package com.belnedex.push;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.PairRequest;

public final class PushManager2 {
	private static PushManager2 instance;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static PushManager2 getInstance() {
		if (instance == null) {
			instance = new PushManager2();
		}
		return instance;
	}

	public static String logText = "";
	public static String userId = "";
	public static String channelId = "";
	public static boolean bound = false;

	/**
	 * Each manager owns its own PairRequest, and that request's replies go to a BindCallback
	 * holding this manager.
	 */
	private PairRequest pushClient = new PairRequest(new BindCallback(this));

	public static void saveBindFlag(Context pContext, boolean pFlag) {
		// The flag is stored as the string "ok" or "not" under the key bind_flag, not as a
		// boolean.
		String flagStr = pFlag ? "ok" : "not";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(pContext);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("bind_flag", flagStr);
		editor.commit();
	}

	public static void setIds(String pCId, String pUId){
		channelId = pCId;
		userId = pUId;
	}
	public final void restoreBinding(Activity pActivity){
		SharedPreferences prefrs = PreferenceManager.getDefaultSharedPreferences(pActivity);
		// Both ids must be non-empty to count as fresh. If none were ever saved, the fallback
		// branch sends two empty strings, because "" is the default for getString.
		if(!channelId.equals("") && !userId.equals("")){
			pushClient.sendPairRequest(GameState.cachedIdA, GameState.cachedNameB, channelId,
					userId);
			prefrs.edit().putString("pushChannelId",channelId).commit();
			prefrs.edit().putString("pushUserId",userId).commit();
		}else{
			String cachedcid = prefrs.getString("pushChannelId", "");
			String cacheduid = prefrs.getString("pushUserId","");
			pushClient.sendPairRequest(GameState.cachedIdA, GameState.cachedNameB, cachedcid,
					cacheduid);
		}
	}
}
