/*
 * Draws a buff pickup as a role sprite with its config name in yellow above it. Render appends
 * that label after the base drawables in an array that is cached on the first render and cleared
 * by init.
 */
package com.belnedex.game.scene;

import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.game.config.data.stage.ConfigInfo;
import com.belnedex.game.data.GameDataReader;

public final class BuffSprite extends RoleSprite {
	public ConfigInfo buffInfo;

	boolean built = false;

	BaseDrawable[] drawables;

	public BuffSprite(GameDataReader loader, ConfigInfo buff) {
		buffInfo = buff;
		// The config's model type is overwritten with the value that loadDefaultModel returns.
		buffInfo.configType = loadDefaultModel(loader, buffInfo.configType);
		setDirection(3);
	}

	@Override
	public final void init() {
		super.init();
		buffInfo = null;
		drawables = null;
	}

	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		TextLabel txtLabel = DrawablePool.getInstance().obtainLabel();
		txtLabel.setFont(ColoredTextLabel.YELLOW);
		txtLabel.setText(buffInfo.configName);
		txtLabel.x = posX - vx;
		// The label sits 10 units higher than the offsetY line that the other labelled sprites
		// use.
		txtLabel.y = posY - vy - offsetY - 10;
		txtLabel.align = 5;
		
		BaseDrawable[] roleRes = super.render(vx, vy, groundY);
		if(drawables == null) {
			// The array is sized once, to the base count plus one. For example, 2 base drawables
			// give a length of 3, with the label at index 2, and later frames refill the same
			// array.
			drawables = new BaseDrawable[roleRes.length + 1];
		}
		int i;
		for(i = 0; i < roleRes.length; i++) {
			drawables[i] = roleRes[i];
		}
		drawables[i] = txtLabel;
		return drawables;
	}

	@Override
	public final boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public final void update() {
		super.update();
	}

}
