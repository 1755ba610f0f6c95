package com.belnedex.game.action;

/**
 * Timed task that starts a battle from the boss fight reply, with RetryCallback handling the result.
 */
final class ChannelTask extends TimedTask {
	final ChannelCallback owner;

	private final String name;

	ChannelTask(ChannelCallback owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public final void execute() {
		BattleController.instance.startBattle(this.name, new RetryCallback(this), 0);
	}
}
