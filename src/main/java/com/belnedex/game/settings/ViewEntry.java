/*
 * Pairs a View with an int position, keeping a reference to its queue.
 */
package com.belnedex.game.settings;

import android.view.View;

public final class ViewEntry {
	public ViewEntry(ActionQueue queue, View v, int position) {
	this.queue = queue;
		this.view = v;
		this.position = position;
	}

	public View view;
	public int position;
	final ActionQueue queue;
}
