/*
 * Sprite batch that takes top-left coordinates on an 800-unit-high screen and flips y before
 * passing them to SpriteBatch. TextureEntry textures are fetched lazily from ResManager, and
 * textures split into sub-textures are drawn tile by tile through recursion in drawTiled. The tile
 * and src/dst fields are scratch state rewritten for every tile.
 */
package com.belnedex.base.texture;

import android.graphics.Rect;

import com.belnedex.game.base.DeviceInfo;

import tshine.gdx.graphics.Color;
import tshine.gdx.graphics.Texture;
import tshine.gdx.graphics.g2d.SpriteBatch;

public final class TextBatch extends SpriteBatch {
	int startTileX;
	int endTileX;
	int startTileY;
	int endTileY;
	int srcX;
	int srcY;
	int srcWidth;
	int srcHeight;
	float dstX;
	float dstY;
	float dstRight;
	float dstBottom;
	Texture tile;

	private final int screenHeight = 800;
	float savedColor = Color.WHITE.toFloatBits();
	
	/**
	 * Fills the entry's texture and size only after ResManager reports the key as loaded; until
	 * then the entry stays empty and draws are skipped.
	 */
	private static void ensureLoaded(final TextureEntry textureEntry) {
		if (textureEntry.texture == null && ResManager.getInstance().isLoaded(textureEntry.key)) {
			textureEntry.texture = (Texture) ResManager.getInstance().get(textureEntry.key);
			textureEntry.width = textureEntry.texture.getWidth();
			textureEntry.height = textureEntry.texture.getHeight();
		}
	}

	private void drawAt(Texture texture, final float posX, final float posY) {
		// The draw size is the texture size scaled by the device scale factors.
		super.draw(texture, posX, posY, (float)(texture.getWidth() * DeviceInfo.scaleX), (float)(texture.getHeight() * DeviceInfo.scaleY));
	}

	
	private final void drawTiled(final Texture texture,
			final int srcX,
			final int srcY,
			final int srcRight,
			final int srcBottom,
			final float dstX,
			final float dstY,
			final float dstRight,
			final float dstBottom,
			final float c) {
		// 如果有分片,则按块绘制
		if (texture.subs != null) {
			
			// Tiles are 2048 pixels square; for example, source x from 1000 to 3000 gives tile
			// columns 0 and 1 (floor 0.49 up to ceil 1.46, exclusive).
			startTileX = (int) Math.floor(srcX / 2048f);
			endTileX = (int) Math.ceil(srcRight / 2048f);
			startTileY = (int) Math.floor(srcY / 2048f);
			endTileY = (int) Math.ceil(srcBottom / 2048f);

			for (int i = startTileX; i < endTileX; i++) {
				for (int j = startTileY; j < endTileY; j++) {
					tile = texture.getSub(j, i);
					// Each tile's source window is clipped to the requested source rectangle, and
					// the destination edge moves by the same amount where the tile starts or ends
					// inside it.
					if (tile.leftOfP <= srcX) {
						this.srcX = srcX - tile.leftOfP;
						this.dstX = dstX;
					} else {
						this.srcX = 0;
						this.dstX = tile.leftOfP - srcX + dstX;
					}
					if (tile.rightOfP <= srcRight) {
						this.srcWidth = tile.getWidth();
						this.dstRight = dstRight - dstX + dstX - (srcRight - tile.rightOfP);
					} else {
						this.srcWidth = tile.getWidth() - (tile.rightOfP - srcRight);
						this.dstRight = dstRight;
					}

					if (tile.topOfP <= srcY) {
						this.srcY = srcY - tile.topOfP;
						this.dstY = dstY;
					} else {
						this.srcY = 0;
						this.dstY = tile.topOfP - srcY + dstY;
					}
					if (tile.bottomOfP <= srcBottom) {
						this.srcHeight = tile.getHeight();
						this.dstBottom = dstBottom - dstY + dstY
								- (srcBottom - tile.bottomOfP);
					} else {
						this.srcHeight = tile.getHeight()
								- (tile.bottomOfP - srcBottom);
						this.dstBottom = dstBottom;
					}
					this.drawTiled(tile,
							this.srcX,
							this.srcY,
							this.srcWidth,
							this.srcHeight,
							this.dstX,
							this.dstY,
							this.dstRight,
							this.dstBottom,
							c);
				}
			}
		} else {
			// 根据切片的分割长度传入值
			savedColor = super.getFloatColor();
			// The tint is set only for this draw, and the previous batch color is restored
			// afterwards.
			if (c != savedColor) {
				super.setColor(c);
			}
			// y is flipped: a destination running from top 100 to bottom 150 is drawn at 800 - 150
			// = 650 with a height of 50.
			super.draw(texture,
					dstX,
					this.screenHeight - dstBottom,
					dstRight - dstX,
					dstBottom - dstY,
					srcX,
					srcY,
					srcRight - srcX,
					srcBottom - srcY,
					false,
					false);
			if (savedColor != c)
				super.setColor(savedColor);
		}
	}

	public final void drawRegion(final TextureEntry textureEntry, final int destX, final int destY) {
		TextBatch.ensureLoaded(textureEntry);
		if (textureEntry.texture == null || textureEntry.width <= 0 || textureEntry.height <= 0) {
			return;
		}
		// Draws the whole texture unscaled, with its top-left corner at the given point.
		this.drawTiled(textureEntry.texture,
				0,
				0,
				textureEntry.texture.getWidth(),
				textureEntry.texture.getHeight(),
				destX,
				destY,
				destX + textureEntry.texture.getWidth(),
				destY + textureEntry.texture.getHeight(),
				Float.intBitsToFloat(-1));
	}
	
	public final void drawRegionRect(final TextureEntry textureEntry,
			final Rect src,
			final Rect dst,
			final int tintColor) {
		TextBatch.ensureLoaded(textureEntry);
		if (textureEntry.texture == null || textureEntry.width <= 0 || textureEntry.height <= 0) {
			return;
		}
		// The source and destination rectangles may differ in size, in which case the region is
		// stretched; the tint is passed as raw float bits.
		this.drawTiled(textureEntry.texture,
				src.left,
				src.top,
				src.right,
				src.bottom,
				dst.left,
				dst.top,
				dst.right,
				dst.bottom,
				Float.intBitsToFloat(tintColor));
	}

	public final void drawText(String s, final int x, final int y, final int alignment, final Font font) {
		TextCache glyph = TextCache.get(s, font);
		if (glyph == null || glyph.getTexture() == null) {
			return;
		}
		// The width is scaled because drawAt scales the texture. Centering shifts left by half of
		// it and right alignment by all of it.
		final int w = (int)(glyph.getWidth() * DeviceInfo.scaleX);
		// 0 = left, 1 = center, 2 = right
		switch (alignment) {
		case 0:
			this.drawAt(glyph.getTexture(), x, this.screenHeight - (glyph.baseline + y));
			break;
		case 1:
			this.drawAt(glyph.getTexture(), x - w / 2, this.screenHeight - (glyph.baseline + y));
			break;
		case 2:
			this.drawAt(glyph.getTexture(), x - w, this.screenHeight - (glyph.baseline + y));
			break;
		default:
			drawAt(glyph.getTexture(), x, this.screenHeight - (glyph.baseline + y));
		}
	}

}
