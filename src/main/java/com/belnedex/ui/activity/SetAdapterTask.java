/*
 * Runs on the main thread after the list reply. It builds an ActivityListAdapter over the choice
 * list and installs it on the ActivityView's list, replacing any earlier adapter.
 */
package com.belnedex.ui.activity;

import com.belnedex.net.req.gang.ChoiceList;

final class SetAdapterTask implements Runnable {
	final ListCallback owner;
	private final ChoiceList choiceList;

	SetAdapterTask(ListCallback instance, ChoiceList choiceList) {
		this.owner = instance;
		this.choiceList = choiceList;
	}

	@Override
	public final void run() {
		owner.owner.adapter = new ActivityListAdapter(owner.owner.context,
				choiceList);
		owner.owner.listView.setAdapter(owner.owner.adapter);
	}
}
