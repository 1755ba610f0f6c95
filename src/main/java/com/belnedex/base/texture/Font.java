/*
 * Describes a text style (size, colors, bold, optional one-pixel border) and renders strings in
 * that style into textures for TextCache. createGlyph draws the string on an Android bitmap,
 * encodes it to PNG, decodes that into a Pixmap and builds an RGBA4444 texture from it. equals and
 * hashCode cover only the style fields, so equal styles share one cache bucket in TextCache.
 */
package com.belnedex.base.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import tshine.gdx.graphics.Pixmap;
import tshine.gdx.graphics.Pixmap.Format;
import tshine.gdx.graphics.Texture;
import tshine.gdx.graphics.Texture.TextureFilter;

public final class Font {
	boolean bordered;
	int fontColor;
	int borderColor;
	int fontSize;
	boolean bold;
	protected Paint paint;
	float lineHeight;
	private static SparseArray glyphCache;

	static {
		glyphCache = new SparseArray();
	}

	public Font(int fontSize) {
		this(false, Color.WHITE, Color.TRANSPARENT, fontSize, false);
	}

	public Font(int fontColor, int borderColor, int fontSize) {
		this(true, fontColor, borderColor, fontSize, true);
	}

	private Font(final boolean needBorder,
			final int fontColor,
			final int borderColor,
			final int fontSize,
			final boolean bold) {
		paint = new Paint();
		bordered = needBorder;
		this.fontColor = fontColor;
		this.borderColor = borderColor;
		this.fontSize = fontSize;
		this.bold = bold;
		paint.setTextSize(fontSize);
		paint.setColor(fontColor);
		paint.setFakeBoldText(bold);
		paint.setAntiAlias(true);

		// Line height is descent minus the negative ascent; the bordered style adds 2 pixels for
		// the outline offsets.
		lineHeight = this.paint.descent() - this.paint.ascent();
		if (needBorder) {
			lineHeight += 2;
		}
	}

	/**
	 * Static and synchronized because the font's single Paint has its color switched while
	 * drawing. Size example for a bordered font: a 40.3-pixel text measures 42.3, ceil gives 43,
	 * and the extra 2 gives a 45-pixel-wide bitmap.
	 */
	private static synchronized GlyphBitmap renderGlyph(final String s, final Font font) {
		int h = (int) Math.ceil(font.lineHeight);
		int w = (int) Math.ceil(font.measureWidth(s));
		Bitmap bitmap;
		if (font.bordered) {
			w += 2;
			h += 2;
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			final Canvas canvas = new Canvas(bitmap);
			final Paint paint = font.paint;
			final float n = h - font.paint.descent() - 1;
			final int fontColor = font.fontColor;
			final int borderColor = font.borderColor;
			if (paint != null) {
				paint.setColor(borderColor);
			}
			// Four copies in the border color, offset right, up, down and left around (1, n), then
			// the fill color at (1, n) on top, produce the outline.
			canvas.drawText(s, 2.0f, n, paint);
			canvas.drawText(s, 1.0f, n - 1.0f, paint);
			canvas.drawText(s, 1.0f, 1.0f + n, paint);
			canvas.drawText(s, 0.0f, n, paint);
			if (paint != null) {
				paint.setColor(fontColor);
			}
			canvas.drawText(s, 1.0f, n, paint);
		} else {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			final Canvas canvas2 = new Canvas(bitmap);
			font.paint.setColor(font.fontColor);
			canvas2.drawText(s, 0.0f, h - font.paint.descent(), font.paint);
		}
		return new GlyphBitmap(bitmap, font.paint.descent());
	}

	private static Pixmap toPixmap(final Bitmap bitmap) {
		// The starting capacity is two bytes per pixel and grows by half each time compress
		// reports failure; the quality argument is ignored for PNG.
		int imageSize = bitmap.getWidth() * bitmap.getHeight() * 2;
		ByteArrayOutputStream pngStream;
		while (true) {
			pngStream = new ByteArrayOutputStream(imageSize);
			if (bitmap.compress(Bitmap.CompressFormat.PNG, 0, pngStream)) {
				break;
			}
			imageSize = imageSize * 3 / 2;
		}
		final byte[] pngBytes = pngStream.toByteArray();
		try {
			pngStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new Pixmap(pngBytes, 0, pngBytes.length);
	}

	public final float getLineHeight() {
		return lineHeight;
	}

	public final float measureWidth(final String s) {
		return 0
		+ paint.measureText(s)
		+ (bordered ? 2 : 0);
	}

	/**
	 * The intermediate bitmap is recycled, and the pixmap is disposed once the texture exists. The
	 * glyph's baseline is the paint descent, which TextBatch adds to the draw y.
	 */
	protected final TextCache createGlyph(final String s) {
		final GlyphBitmap glyphBitmap = Font.renderGlyph(s, this);
		final Pixmap pixmap = Font.toPixmap(glyphBitmap.bitmap);
		if (glyphBitmap.bitmap != null && !glyphBitmap.bitmap.isRecycled()) {
			glyphBitmap.bitmap.recycle();
		}
		glyphBitmap.bitmap = null;
		final Texture texture = new Texture(pixmap,Format.RGBA4444,false);
		final TextCache glyph = new TextCache(texture);
		glyph.baseline = glyphBitmap.descent;
		pixmap.dispose();
		glyph.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		return glyph;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof Font) {
			Font font = (Font) o;
			return font.bordered == bordered
					&& font.fontColor == fontColor
					&& font.borderColor == borderColor
					&& font.fontSize == fontSize
					&& font.bold == bold;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = bordered ? 1 : 0;
		result = 31 * result + fontColor;
		result = 31 * result + borderColor;
		result = 31 * result + fontSize;
		result = 31 * result + (bold ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return ("needborder" + bordered + " fontcolor" + fontColor
				+ " bordercolor" + borderColor + " fontsize" + fontSize);
	}

}
