/*
 * Draws a map mask image as a sprite and compares another sprite's feet with it. Position and size
 * come from the MapMaskInfo: posX and posY are its left and top, offsetX and offsetY its width and
 * height. checkCollision first tests a 2-pixel strip at the sprite's feet against the mask
 * rectangle, then decides by the mask's per-pixel hit test or by the feet's height against the
 * mask's bottom edge.
 */
package com.belnedex.game.net;

import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.jni.MapMaskInfo;
import com.belnedex.utils.GeometryUtils;

public final class MaskSprite extends GameSprite {
	ImageDrawable[] tiles;
	public MapMaskInfo maskInfo;
	public int right;
	public int bottom;

	public MaskSprite(MapMaskInfo mapMaskInfo) {
		maskInfo = mapMaskInfo;
		posX = maskInfo.left;
		posY = maskInfo.top;
		offsetX = maskInfo.width;
		offsetY = maskInfo.height;
		right = maskInfo.right;
		bottom = maskInfo.bottom;
	}

	/**
	 * 根据碰撞检测，将人物放在遮罩的上方或者下方
	 * @return -1：在遮罩下方   0：在遮罩底边上   1：被遮罩挡住
	 */
	public final int checkCollision(GameSprite sprite) {
		// 角色脚下的区域是否与遮罩重合
		if (GeometryUtils.rectsIntersect(sprite.posX - sprite.offsetX / 2, sprite.posY - 2,
				sprite.offsetX, 2, posX, posY, offsetX, offsetY)) {
			// Feet above the bottom edge: a mask pixel hit anywhere on a row twice the sprite's
			// width, centred on posX, gives -1.
			if (sprite.posY < bottom) {
				for (int i = sprite.posX - sprite.offsetX; i < sprite.posX + sprite.offsetX; i++) {
					if (maskInfo.hitTest(i, sprite.posY)) {
						return -1;
					}
				}

			}
			// Overlap with no pixel hit, or feet at or below the bottom edge, gives 1.
			return 1;
		} else {
			// Without overlap only the feet's y against bottom decides; exactly on bottom falls
			// through to 0.
			if (sprite.posY > bottom) {//怪物脚在遮罩下方
				return -1;//怪物在遮罩底端的下方，没碰撞
			}
			if (sprite.posY < bottom) {//怪物脚在遮罩上方
				return 1;//怪物在遮罩底端的上方
			}
		}
		//碰撞点在遮罩底部
		return 0;
	}

	@Override
	public final void init() {
		// render reads maskInfo, so it must be set again before the next render.
		maskInfo = null;
	}

	@Override
	public final BaseDrawable[] render(int camX, int camY, int scale) {
		ImageDrawable baseDraw = DrawablePool.getInstance().obtainImage();
		// Bounds come from maskInfo's own edges, shifted by the camera.
		baseDraw.set(maskInfo.getMask(), maskInfo.left - camX,
				maskInfo.top - camY, maskInfo.right - camX, maskInfo.bottom
						- camY, Integer.MAX_VALUE);

		if (tiles == null) {
			tiles = new ImageDrawable[1];
		}
		tiles[0] = baseDraw;

		return tiles;
	}

	@Override
	public final void update() {
	}

	@Override
	public final void prepareFrame() {
	}

	@Override
	public final void refresh() {
	}
}
