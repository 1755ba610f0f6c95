package com.belnedex.game.action;

/**
 * Timed task that starts a battle from the channel data, with RetryCallback handling the result.
 */
final class ChannelTask extends TimedTask {
	final BossFightCallback owner;

	private final String name;

	ChannelTask(BossFightCallback owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public final void execute() {
		BattleController.instance.startBattle(this.name, new RetryCallback(this), 0);
	}
}
