/*
 * Reacts to a provider change by posting StateChangeRunnable to the main thread, where the fog
 * screen rebinds its data.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.utils.ContextUtil;

final class StateChangeListener implements Listener {

	final ChallengeFogScreen owner;

	StateChangeListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onChanged() {
		ContextUtil.postOnMainThread(new StateChangeRunnable(this));
	}
}
