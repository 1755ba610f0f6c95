/*
 * Base for drawable sprites. Subclasses supply init, update, prepareFrame, refresh and render.
 * renderAt and forceRefresh wrap those calls and stamp lastUpdateTime with the wall-clock time.
 * refreshIfStale compares a caller-supplied time with that stamp, so callers must pass
 * System.currentTimeMillis-style values. An optional Action, set through setListener, is run by
 * runRoute, which does nothing while no action is set.
 */
package com.belnedex.game.scene;

import com.belnedex.base.ui.BaseDrawable;

/**
 * 可绘制精灵的基类
 */
public abstract class GameSprite {

	public int offsetX;
	public int offsetY;
	public int posX;
	public int posY;
	public boolean visible = true;

	protected Action route;
	/**
	 * Millisecond stamp of the last renderAt or forceRefresh. It starts at 0, so a refreshIfStale
	 * call with a real wall-clock time refreshes before the first render.
	 */
	private long lastUpdateTime = 0;

	/**
	 * Sets the action runRoute performs, e.g. what MapController does when the sprite is reached.
	 */
	public final void setListener(Action route) {
		this.route = route;
	}

	public final void runRoute() {
		if (route != null)
			route.perform();
	}

	public abstract void init();

	public abstract BaseDrawable[] render(final int offsetX, final int offsetY, final int opacity);

	public boolean isVisible() {
		return this.visible;
	}

	public final Action getRoute() {
		return this.route;
	}

	public void setPosition(int x, int y) {
		this.posX = x;
		this.posY = y;
	}

	public final void refreshIfStale(long currentTime) {
		// The test is strictly greater than, so exactly 5000 ms after the stamp does not refresh,
		// and 5001 ms does.
		if (currentTime - this.lastUpdateTime > 5000) {
			this.refresh();
		}
	}

	public abstract void update();

	protected abstract void prepareFrame();

	protected abstract void refresh();

	/**
	 * 准备当前帧并记录绘制时间后，按偏移绘制精灵
	 * 
	 * @param offsetX
	 * @param offsetY
	 * @return
	 */
	public final BaseDrawable[] renderAt(final int offsetX, final int offsetY) {
		// The frame is prepared before the stamp is taken and before render runs, so render always
		// sees the prepared frame.
		this.prepareFrame();
		this.lastUpdateTime = System.currentTimeMillis();
		return this.render(offsetX, offsetY, -1);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.posX);
		buffer.append(",");
		buffer.append(this.posY);
		buffer.append(",");
		buffer.append(this.offsetX);
		buffer.append(",");
		buffer.append(this.offsetY);

		return buffer.toString();
	}

	public final void forceRefresh() {
		refresh();
		// The stamp is set after refresh, so a slow refresh still counts as fresh from its end.
		this.lastUpdateTime = System.currentTimeMillis();
	}

}
