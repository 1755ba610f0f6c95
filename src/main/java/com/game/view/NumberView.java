/*
 * Draws an integer as a row of glyphs cut from one of three bitmap strips, picked by type, with
 * mode deciding how a sign is shown. The first instance constructed decodes the strips and their
 * glyph widths into static arrays, and every later instance reuses them. setValues stores the
 * value, strip and mode and requests a new layout. onMeasure then sizes the view from the digit
 * count, and onDraw copies one strip cell per character from left to right.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belnedex.uc.R;

public class NumberView extends View {
	/**
	 * Width in pixels of one glyph cell for each strip, found by dividing the strip width by its
	 * 12 cells, so a 240-pixel strip gives 20.
	 */
	public static int[] widths;
	public static Bitmap[] images;

	int value = 100;
	int type = 0;
	int mode;

	/**
	 * These rects are shared by every instance and used only from onDraw, so they are created
	 * there on first use and overwritten for each glyph.
	 */
	private static Rect srcRect;
	private static Rect dstRect;

	public NumberView(Context context) {
		super(context);
		initBitmaps();
	}

	public NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmaps();
	}

	public NumberView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBitmaps();
	}

	private void initBitmaps() {
		if (images == null) {
			images = new Bitmap[3];
			widths = new int[3];

			images[0] = BitmapFactory.decodeResource(getResources(), R.drawable.num_crit);
			images[1] = BitmapFactory.decodeResource(getResources(), R.drawable.num_damage);
			images[2] = BitmapFactory.decodeResource(getResources(), R.drawable.num_regenerate);
			widths[0] = images[0].getWidth() / 12;
			widths[1] = images[1].getWidth() / 12;
			widths[2] = images[2].getWidth() / 12;
		}
	}

	public final void setValues(int value, int type, int mode) {
		this.value = value;
		this.type = type;
		this.mode = mode;
		requestLayout();
	}

	public int getType(){
		return type;
	}
	
	public int getValue(){
		return value;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		long number = value;
		int type = this.type;
		int mode = this.mode;

		String str = String.valueOf(number);
		// Mode 1 puts a plus before zero or positive values and mode 2 puts a minus before
		// positive values. Any other mode drops every sign, so -7 in mode 0 draws as 7.
		if (mode == 1) {
			if (number >= 0) {
				str = "+" + str;
			}
		} else if (mode == 2) {
			if (number > 0) {
				str = "-" + str;
			}
		} else {
			str = str.replace("+", "").replace("-", "");
		}

		int startX = 0, startY = 0;
		char target[] = str.toCharArray();
		for (int i = 0; i < target.length; i++) {
			if (dstRect == null) {
				dstRect = new Rect();
			}
			if (srcRect == null) {
				srcRect = new Rect();
			}
			srcRect.top = 0;
			srcRect.bottom = images[type].getHeight();
			dstRect.left = startX + 0;
			dstRect.top = startY;
			dstRect.right = dstRect.left + widths[type] * 1;
			dstRect.bottom = dstRect.top + images[type].getHeight() * 1;

			// the strip holds the digits 0-9, then '+' and '-'
			switch ((int) target[i]) {
			case (int) '+':
				srcRect.left = widths[type] * 10;
				break;
			case (int) '-':
				srcRect.left = widths[type] * 11;
				break;
			default:
				// A digit maps to its cell by subtracting the code of '0', so with 20-pixel cells
				// '3' starts at x 60.
				srcRect.left = widths[type] * ((int) target[i] - 48);
			}
			srcRect.right = srcRect.left + widths[type];
			// The next glyph starts where this one ends, so glyphs sit edge to edge at the strip's
			// own height.
			startX = dstRect.right;
			canvas.drawBitmap(images[type], srcRect, dstRect, null);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int measureHeight = images[type].getHeight();
		int measureWidth;

		int width = widths[type];
		String str = new StringBuilder(String.valueOf(value)).toString();
		// The width always leaves room for one sign character, so the value 100 measures as four
		// cells, 80 pixels with 20-pixel cells, whatever the mode.
		String c = (value >= 0) ? "+" + str : "-" + str;
		measureWidth = c.length() * width;

		setMeasuredDimension(measureWidth, measureHeight);
	}

}
