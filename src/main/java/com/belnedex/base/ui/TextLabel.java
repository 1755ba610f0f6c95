/*
 * Positioned text label drawn through TextBatch.drawText; it applies its own alignment offsets and
 * always passes left alignment to the batch.
 */
package com.belnedex.base.ui;

import android.annotation.SuppressLint;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.texture.Font;
import com.belnedex.base.texture.TextBatch;
import com.belnedex.utils.StringUtils;

public class TextLabel extends BaseDrawable {
	protected String text;
	public int x;
	public int y;
	protected Font font;
	public int align;

	protected TextLabel() {
	}

	@SuppressLint("FloatMath")
	public TextLabel(String text, int x, int y, Font font) {
		init(text, x, y, font);
	}

	private void init(String text, int x, int y, Font font) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.align = 0;
		this.font = font;
	}

	@Override
	public final void draw(TextBatch spriteBatch) {
		int drawX = x;
		int drawY = y;
		if (!StringUtils.isBlank(text)) {
			// 3 and 4 center horizontally and move down, 5 only centers horizontally
			switch (align) {
			case 3:
				// Horizontal centering subtracts half the scaled width: a text 100 pixels wide at
				// scaleX 1.5 moves left by 75.
				drawX = (int) (drawX - font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
				drawY = (int) (drawY + Math.ceil(font.getLineHeight() / 2.0F * DeviceInfo.scaleY));
				break;
			case 4:
				drawX = (int) (drawX - font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
				drawY += (int) Math.ceil(font.getLineHeight() * DeviceInfo.scaleY);
				break;
			case 5:
				drawX = (int) (drawX - font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
				break;
			default:
				break;
			}
		}
		if (!StringUtils.isBlank(text)) {
			spriteBatch.drawText(text, drawX, drawY, 0, font);
		}
	}

	public final void setFont(Font font) {
		this.font = font;
	}

	public final void setText(String text) {
		this.text = text;
	}

	/**
	 * Resets align to 0 along with the text, position and font.
	 */
	public final void set(String text, int x, int y, Font font) {
		init(text, x, y, font);
	}

	/**
	 * Clears text, font and alignment but keeps the position.
	 */
	public final void reset() {
		text = null;
		font = null;
		align = 0;
	}

	/**
	 * Only alignments 4 and 5 report a left edge, half the scaled width left of x; every other
	 * alignment, and blank text, returns 0.
	 */
	public final int getLeft() {
		if (!StringUtils.isBlank(text)) {
			switch (align) {
			case 4:
				return (int) (x - font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
			case 5:
				return (int) (x - font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
			default:
				break;
			}
		}
		return 0;
	}

	/**
	 * Mirror of getLeft: for alignments 4 and 5 the right edge is half the scaled width right of
	 * x, otherwise the result is 0.
	 */
	public final int getRight() {
		if (!StringUtils.isBlank(text)) {
			switch (align) {
			case 4:
				return (int) (x + font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
			case 5:
				return (int) (x + font.measureWidth(text) * DeviceInfo.scaleX / 2.0);
			default:
				break;
			}
		}
		return 0;
	}

}
