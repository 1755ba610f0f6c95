/*
 * Shows an effect as a role sprite with a green name label and an extra frame animation drawn on
 * top. The animation is created paused, advanced on each update and released in init, and nothing
 * is drawn while GameState.roleIndexS is 0.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.GameState;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.anim.Animator;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;

public final class EffectSprite extends RoleSprite {
	/**
	 * 序列帧动画
	 */
	public Animator animator;

	BaseDrawable[] drawables;
	String effectName;

	public EffectSprite(GameDataReader loader, int id,String effectName) {
		loadDefaultModel(loader, id);
		this.effectName = effectName;

		if (animator == null) {
			// This fixed animation is loaded from the same reader and paused straight away;
			// update's advance call is what moves it forward.
			FrameAnimInfo animInfo = loader.loadAnimation(9017);
			animator = new Animator(animInfo);
			animator.pause();
		}
	}

	@Override
	public final void init() {
		super.init();

		drawables = null;
		animator.release();
	}

	@Override
	public final BaseDrawable[] render(int vx, int vy, int groundY) {
		// When roleIndexS is 0, render returns null rather than an array, so callers must handle
		// null.
		if(GameState.roleIndexS != 0){
			TextLabel txtLabel = DrawablePool.getInstance().obtainLabel();
			txtLabel.setFont(ColoredTextLabel.GREEN);
			txtLabel.setText(effectName);
			txtLabel.x = posX - vx;
			txtLabel.y = posY - vy - offsetY;
			txtLabel.align = 5;

			BaseDrawable[] roleRes = super.render(vx, vy, groundY);
			if(drawables == null) {
				// The array has two slots beyond the base drawables: the label goes at index
				// length and the animation image at length + 1. For example, 3 base drawables give
				// a length of 5.
				drawables = new BaseDrawable[roleRes.length + 1 + 1];
			}
			int i;
			for(i = 0; i < roleRes.length; i++) {
				drawables[i] = roleRes[i];
			}
			drawables[i] = txtLabel;
			ImageDrawable imgAnim = DrawablePool.getInstance().obtainImage();
			animator.draw(posX - vx, posY - vy, imgAnim);
			drawables[i + 1] = imgAnim;

			return drawables;
		}else {
			return null;
		}
		
	}

	/**
	 * 每帧调用更新逻辑
	 */
	@Override
	public final void update() {
		super.update();
		animator.advance();
	}
}
