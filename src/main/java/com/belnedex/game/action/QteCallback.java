/*
 * Slider callback for the QTE dialog; it queues a QteApplyTask when the slider finishes.
 */
package com.belnedex.game.action;

import com.belnedex.game.battle.SliderCallback;

final class QteCallback implements SliderCallback {
    final QteShowTask task;

	QteCallback(QteShowTask task) {
		super();
		this.task = task;
	}

    @Override
    public final void onFinished() {
		// The apply step goes through the action queue, so it runs in order with the other queued
		// battle tasks.
		this.task.owner.actionQueue.enqueue(new QteApplyTask(this));
	}
}
