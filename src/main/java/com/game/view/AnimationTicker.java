package com.game.view;

import com.belnedex.utils.ContextUtil;

final class AnimationTicker implements Runnable 
{
	final AnimationView view;

	AnimationTicker(final AnimationView view) 
	{
		this.view = view;
	}

	/**
	 * Runs one tick under the view's lock, then reschedules itself only while the view is shown. A
	 * one-shot animation stops after its last frame.
	 */
	public final void run() 
	{
		synchronized (this.view.lock) 
		{
			if (this.view.animation != null) 
			{
				// moves to the next frame and yields the delay before the following tick
				int delay = this.view.nextFrameDelay();
				view.postInvalidate();
				if (this.view.isShown())
				if (view.oneShot && view.currentFrame >= view.animation.frameDelays.length)
					view.stop();
				else
					ContextUtil.scheduleDelayed (this, delay);
			}
		}
	}
}
