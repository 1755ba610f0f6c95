/*
 * Restarts the fight sequence. It makes sure the owner has a TaskQueue, removes anything still
 * pending and queues a clear step followed by a round step.
 */
package com.belnedex.game.action;

final class FightStartTask extends TimedTask {
	final BattleController owner;

	FightStartTask(BattleController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void execute() {
		if (this.owner.actionQueue == null) {
			this.owner.actionQueue = new TaskQueue();
		}

		// The clear runs even on a new queue, so a queue that is reused never carries old tasks
		// into the new fight.
		this.owner.actionQueue.queue.clear();
		// The clear step is added first, so units are reset and animations paused before
		// FightRoundTask restores hp and starts turns.
		this.owner.addAction(new FightClearTask(this));
		this.owner.addAction(new FightRoundTask(this));
	}
}
