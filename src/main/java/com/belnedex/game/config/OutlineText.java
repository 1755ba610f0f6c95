/*
 * Draws outlined text on a canvas: the constructor stores the canvas, text and position, and
 * drawOutlinedText stamps the text eight times in a fixed outline colour, then once in the
 * caller's colour.
 */
package com.belnedex.game.config;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 绘制带描边后的文字，多应用于Canvas绘制
 *
 */
public final class OutlineText {

	Paint paint;
	float x, y;
	String text;
	Canvas canvas;

	/**
	 * 
	 * @param canvas 绘制的画布对象
	 * @param text 绘制的文本
	 * @param x 绘制位置的x坐标
	 * @param y 绘制位置的y坐标
	 */
	public OutlineText(Canvas canvas, String text, float x, float y)
	{
		this.x = x;
		this.y = y;
		this.text = text;
		this.canvas = canvas;
		this.paint = new Paint();
	}

	public void drawOutlinedText(int color)
	{
		// The same Paint is reused across calls, so every setting here is reapplied each time, and
		// the colour is left as the caller's until the next call.
		this.paint.setColor(-16777216);

		this.paint.setFakeBoldText(true);
		this.paint.setStrokeWidth(3);
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(17);

		// The eight copies sit one pixel off on each side and corner to form the outline, and the
		// centre draw comes last so it stays on top.
		this.canvas.drawText(this.text, x - 1f, y, this.paint);
		this.canvas.drawText(this.text, x + 1f, y, this.paint);
		this.canvas.drawText(this.text, x, y - 1f, this.paint);
		this.canvas.drawText(this.text, x, y + 1f, this.paint);
		this.canvas.drawText(this.text, x + 1f, y + 1f, this.paint);
		this.canvas.drawText(this.text, x - 1f, y - 1f, this.paint);
		this.canvas.drawText(this.text, x + 1, y - 1f, this.paint);
		this.canvas.drawText(this.text, x - 1f, y + 1f, this.paint);

		this.paint.setColor(color);
		this.canvas.drawText(this.text, x, y, this.paint);
	}
}
