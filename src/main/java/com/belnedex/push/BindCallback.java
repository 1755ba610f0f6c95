/*
 * Receives the result of the pair request that PushManager2 sends. On success it stores the int 1
 * in the default shared preferences, keyed by GameState.cachedIdA as a string; on failure it
 * writes nothing.
 */
package com.belnedex.push;

import android.preference.PreferenceManager;

import com.app.activity.MainActivity;
import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;

final class BindCallback implements ResponseCallback {
	BindCallback(PushManager2 manager) {
		this.owner = manager;
	}

	final PushManager2 owner;

	@Override
	public final void onSuccess(Response response) {
		android.content.SharedPreferences.Editor preferenceEditor;
		preferenceEditor = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
		preferenceEditor.putInt(GameState.cachedIdA+"",1);
		// commit writes synchronously, so the flag is on disk before onSuccess returns.
		preferenceEditor.commit();
	}

	@Override
	public final void onFailure(Response response, Exception error) {
	}
}
