/*
 * Pairs a rendered text bitmap with the paint descent that becomes the glyph's baseline.
 */
package com.belnedex.base.texture;

import android.graphics.Bitmap;

final class GlyphBitmap {
	Bitmap bitmap;
	public float descent;

	public GlyphBitmap(final Bitmap bitmap, final float descent) {
		super();
		this.bitmap = bitmap;
		this.descent = descent;
	}
}
