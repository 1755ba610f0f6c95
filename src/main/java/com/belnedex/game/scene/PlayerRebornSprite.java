/*
 * Role sprite for a reborn target, drawn with its monster name in purple. While the pending flag
 * is set, the sprite is hidden and base updates stop until the timer built from returnTime
 * expires; after that it shows and updates again. Render reuses one cached array holding the base
 * drawables plus the label.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.game.config.LightMonsterInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;

/**
 * 角色复活
 */
public final class PlayerRebornSprite extends RoleSprite {
	/**
	 * 副本详细信息
	 */
	LightMonsterInfo wingInfo;
	/**
	 * 记录开始计时的时刻
	 */
	ElapsedTimer timer;
	/**
	 * 是否准备重生了
	 */
	boolean rebornPending = false;
	
	BaseDrawable[] drawables;

	public PlayerRebornSprite(GameDataReader loader, LightMonsterInfo wing) {
		wingInfo = wing;
		// The timer length comes from wingInfo.returnTime.
		timer = new ElapsedTimer(wingInfo.returnTime);

		loadDefaultModel(loader, wing.modelId);
	}

	@Override
	public final void init() {
		super.init();

		drawables = null;
		// Because timer and wingInfo become null here, update must not run on a pending sprite and
		// render must not run until new data is assigned.
		timer = null;
		wingInfo = null;
	}

	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		TextLabel txtLabel = DrawablePool.getInstance().obtainLabel();
		txtLabel.setFont(ColoredTextLabel.PURPLE);
		txtLabel.setText(wingInfo.monsterName);
		txtLabel.x = posX - vx;
		txtLabel.y = posY - vy - offsetY;
		txtLabel.align = 5;
		
		BaseDrawable[] roleRes = super.render(vx, vy, groundY);
		if(drawables == null) {
			// The array is allocated once with one slot beyond the base count, and the label
			// always fills the last slot.
			drawables = new BaseDrawable[roleRes.length + 1];
		}
		int i;
		for(i = 0; i < roleRes.length; i++) {
			drawables[i] = roleRes[i];
		}
		drawables[i] = txtLabel;
		return drawables;
	}

	/**
	 * 判断副本是否可见
	 */
	@Override
	public final boolean isVisible() {
		return rebornPending ? false : super.isVisible();
	}

	/**
	 * 每帧调用更新逻辑
	 */
	@Override
	public final void update() {
		if (rebornPending) {
			// Once the timer expires, the flag clears, and from the next frame the base updates
			// resume.
			if (timer.isExpired()) {
				LogUtil.debug("GameLog", wingInfo.id + "is reborn!!");
				rebornPending = false;
			}
		} else {
			super.update();
		}
	}
}
