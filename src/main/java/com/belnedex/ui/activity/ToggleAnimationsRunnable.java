package com.belnedex.ui.activity;

/**
 * Runs on the main thread. It reads the drawable fields when run, so open() must refresh them
 * before posting.
 */
final class ToggleAnimationsRunnable implements Runnable {
	final GuessEightPanel owner;
	
	ToggleAnimationsRunnable(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// 0 starts all six animations. Any other value stops them.
		if (owner.animationState == 0)
		{
			owner.leftAnimationDrawable.start();	
			owner.rightAnimationDrawable.start();
			owner.leftUpDrawable.start();
			owner.leftDownDrawable.start();
			owner.rightUpDrawable.start();
			owner.rightDownDrawable.start();
		} else
		{
			owner.leftAnimationDrawable.stop();	
			owner.rightAnimationDrawable.stop();
			owner.leftUpDrawable.stop();
			owner.leftDownDrawable.stop();
			owner.rightUpDrawable.stop();
			owner.rightDownDrawable.stop();
		}
	}
}
