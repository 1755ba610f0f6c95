/*
 * Runnable posted to the main thread that sets the action queue's hint text to the time-over
 * string, followed by the literal "2" and then the time string.
 */
package com.belnedex.game.scene;

import android.util.Log;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;

final class OnHookIconUpdater implements Runnable {
	final OnHookTimer timer;
	
	OnHookIconUpdater(OnHookTimer hookTimer) {
		timer = hookTimer;
	}
	
	@Override
	public final void run() {
		Log.i("ActorSprite.329.on_hookIcon=", "visible");
		ActionQueue.getInstance().hintText = GameActivity.instance.getString(R.string.ts_time_over) + "2" + GameActivity.instance.getString(R.string.ts_time);
	}
}
