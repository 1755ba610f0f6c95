/*
 * Draws an integer as a row of 28x41 glyphs cut from a sprite strip, using one texture per
 * float-text type. It returns the x just past the last glyph, so callers can place more text after
 * it.
 */
package com.belnedex.utils;

import android.graphics.Rect;

import com.belnedex.base.texture.TextBatch;
import com.belnedex.base.texture.TextureEntry;

public final class DigitDrawer {

	public static TextureEntry[] digitTextures;
	public static TextureEntry texture;
	public static int digitWidth;
	public static int digitHeight;
	public static Rect srcRect;
	public static Rect dstRect;

	public static int drawNumber(final TextBatch textBatch, final long number, final int x, final int y,
			final double scale, final FloatTextType type, final int color) {
		int outputLength = x;
		final char[] chars = String.valueOf(number).toCharArray();
		boolean regenerate = false;

		for (int i = 0; i < chars.length; i++) {
			if (dstRect == null) {
				dstRect = new Rect();
			}
			if (srcRect == null) {
				srcRect = new Rect();
			}
			srcRect.top = 0;
			srcRect.bottom = 41;
			dstRect.left = outputLength;
			dstRect.top = y;
			// Each glyph is scaled and truncated to int: at scale 1.0, drawing -12 at x=10 fills
			// 10–38, 38–66 and 66–94, and the method returns 94.
			dstRect.right = dstRect.left + (int) (28.0 * scale);
			dstRect.bottom = dstRect.top + (int) (41.0 * scale);

			int c;
			// 回复类型先画一个 '+'，再重画当前位
			if (type == FloatTextType.REGENERATE && !regenerate) {
				// Stepping i back makes the loop revisit the first character after the '+' is
				// drawn; the flag limits this to one time.
				--i;
				regenerate = true;
				c = '+';
			} else {
				c = chars[i];
			}
			switch (c) {
			case '+':
				srcRect.left = 230;
				break;
			case '-':
				srcRect.left = 253;
				break;
			default:
				// The digits sit side by side from x=0, so '5' starts at 140.
				srcRect.left = (c - '0') * 28;
				break;
			}
			srcRect.right = srcRect.left + 28;
			outputLength = dstRect.right;
			// When the type has no texture nothing is drawn, but x still advances.
			if (digitTextures[type.ordinal()] != null) {
				textBatch.drawRegionRect(digitTextures[type.ordinal()], srcRect, dstRect, color);
			}
		}

		return outputLength;
	}

}
