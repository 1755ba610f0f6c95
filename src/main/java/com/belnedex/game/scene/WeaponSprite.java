/*
 * Draws a weapon as a role sprite with its sprite name in yellow above it. The label is appended
 * to the base drawables in an array that is cached on the first render and cleared by init.
 */
package com.belnedex.game.scene;

import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.game.config.data.stage.SpriteInfo;
import com.belnedex.game.data.GameDataReader;

public final class WeaponSprite extends RoleSprite {

	public SpriteInfo weaponInfo;

	BaseDrawable[] drawables;

	public WeaponSprite(GameDataReader loader, SpriteInfo weapon) {
		weaponInfo = weapon;
		// The model comes from the weapon info's resolved state value, and the id that
		// loadDefaultModel returns is not stored.
		super.loadDefaultModel(loader, weaponInfo.resolveStateValue());
		setDirection(3);
	}

	@Override
	public final void init() {
		super.init();
		weaponInfo = null;
		drawables = null;
	}

	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		TextLabel txtLabel = DrawablePool.getInstance().obtainLabel();
		txtLabel.setFont(ColoredTextLabel.YELLOW);
		txtLabel.setText(weaponInfo.spriteName);
		txtLabel.x = posX - vx;
		txtLabel.y = posY - vy - offsetY;
		txtLabel.align = 5;
		
		BaseDrawable[] roleRes = super.render(vx, vy, groundY);
		if(drawables == null) {
			// For example, 2 base drawables give an array of 3 with the label at index 2, and
			// later frames refill the same array.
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
