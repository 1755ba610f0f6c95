/*
 * Draws a frame-animated sprite whose animation data is loaded by id on first need. prepareFrame
 * reads the data once and builds an Animator, update advances it, and render draws its current
 * frame into a pooled image drawable. refresh and init release the Animator but keep the data, so
 * the next prepareFrame only rebuilds the player. Once a load returns null, missing stays set and
 * the sprite draws nothing.
 */
package com.belnedex.game.net;

import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.utils.LogUtil;

public final class AnimSprite extends GameSprite {
	public String animName;
	public int animId;
	Animator animPlayer;
	FrameAnimInfo animData;
	/**
	 * Set when loading returned no data; it stops both further load attempts and drawing.
	 */
	boolean missing = false;
	/**
	 * Single slot returned by render; slot 0 holds this frame's drawable or null.
	 */
	private BaseDrawable[] tiles = new BaseDrawable[1];

	@Override
	public final void init() {
		tiles = new BaseDrawable[1];
		if (animPlayer != null)
			animPlayer.release();
		animPlayer = null;
	}

	@Override
	public final BaseDrawable[] render(int camX, int camY, int scale) {

		if (missing)
			return null;
		// With no Animator, before prepareFrame or after refresh, the slot is cleared so the
		// caller gets an array holding only null.
		if (animPlayer == null) {
			for (int i = 0; i < tiles.length; i++)
				tiles[i] = null;
		} else {
			ImageDrawable baseDraw = DrawablePool.getInstance().obtainImage();

			// x is shifted by half of offsetX and y by all of offsetY; e.g. posX 300, camX 100,
			// offsetX 40 draws at x 220.
			animPlayer.draw(posX - camX + offsetX / 2, posY - camY + offsetY,
					scale, baseDraw);
			tiles[0] = baseDraw;

		}

		return tiles;
	}

	@Override
	public final void prepareFrame() {
		if (animPlayer == null && !missing) {
			// animData survives refresh, so a reload rebuilds the Animator without reading the
			// data again.
			if (animData == null) {
				GameDataReader fis = new GameDataReader();
				LogUtil.info("StoneLog", "AnmSprite Anm " + animId);
				animData = fis.loadAnimation(animId);
				fis.close();
				if (animData == null) {
					missing = true;
					return;
				}
			}
			animPlayer = new Animator(animData);
			LogUtil.debug("ＡnmSprite", "anm " + animId
					+ " " + "reload");
		}
	}

	@Override
	public final void refresh() {
		if (animPlayer != null) {
			LogUtil.debug(
					"ＡnmSprite", "anm " + animId
							+ " " + "GC");
			if (animPlayer != null) {
				animPlayer.release();
			}
			animPlayer = null;
		}
	}

	@Override
	public final void update() {

		if (animPlayer != null) {
			animPlayer.tick();
		}
	}
}
