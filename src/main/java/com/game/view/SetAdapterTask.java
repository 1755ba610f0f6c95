/*
 * Runnable that SpinnerPopup.setAdapter posts so the list's adapter is set on the main thread.
 */
package com.game.view;

import android.widget.BaseAdapter;

final class SetAdapterTask implements Runnable {

	private final BaseAdapter adapter;
	final SpinnerPopup owner;
	
	SetAdapterTask (final SpinnerPopup owner, final BaseAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}
	
	public final void run() {
		owner.listView.setAdapter(adapter);
	}
}
