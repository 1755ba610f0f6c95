/*
 * ImageSpan that displays text pre-rendered into a bitmap, either underlined or plain. It also
 * carries start and end coordinates plus spacing and gap values, which it only returns through
 * getters. The two factories differ only in the underline flag. Each one sizes a bitmap from the
 * text's measured width and font height, draws the text in a colour resolved through
 * ChatTextHelper, and passes the bitmap to the private constructor.
 */
package com.game.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ImageSpan;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.utils.ChatTextHelper;

public final class TextImageSpan extends ImageSpan 
{
	int startX;
	int startY;
	
	int endX;
	int endY;
	
	int spacing;
	int gap;
	
	/**
	 * Passes 0 to ImageSpan as the vertical alignment, which is ALIGN_BOTTOM.
	 */
	private TextImageSpan(Bitmap image, int startX, int startY, int endX, int endY, int spacing, int gap) 
	{
		super(image, 0);
		
		this.startX = startX;
		this.startY = startY;
		
		this.endX = endX;
		this.endY = endY;
		
		this.spacing = spacing;
		this.gap = gap;
	}
	
	public static TextImageSpan createUnderlined (String text, int startX, int startY, int color, int endX, int endY, int spacing, int gap) 
	{
		Paint paint = new Paint();
		// The text size is 21dp in pixels divided by DeviceInfo.scaleY. For example, 42px at
		// density 2 becomes 21 when scaleY is 2.
		paint.setTextSize( (float) ( DeviceInfo.dpToPx (21.0F) / DeviceInfo.scaleY));			
			
		Paint.FontMetrics fm = paint.getFontMetrics();
		
		// The width is the measured text width truncated to int, and the height is fm.bottom minus
		// fm.top. An empty string gives width 0, which Bitmap.createBitmap rejects with an
		// exception. ARGB_4444 uses two bytes per pixel.
		Bitmap bitmap = Bitmap.createBitmap( (int) paint.measureText(text), (int) (fm.bottom - fm.top), Bitmap.Config.ARGB_4444);
		
		Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        paint.setUnderlineText(true);
		paint.setAntiAlias(true);
		// The int color argument goes through ChatTextHelper.getColor before it is set on the
		// paint.
		paint.setColor(ChatTextHelper.getInstance().getColor(color));
		// The baseline is the bitmap height minus the descent, so descenders fit at the bottom.
		// For example, a height of 50 with a descent of 11 draws at y=39.
		canvas.drawText(text, 0, bitmap.getHeight() - fm.descent, paint);
		       
		return new TextImageSpan(bitmap, startX, startY, endX, endY, spacing, gap);
	}
	
	public static TextImageSpan createPlain (String text, int startX, int startY, int color, int endX, int endY, int spacing, int gap) 
	{
		Paint paint = new Paint();
		paint.setTextSize( (float) ( DeviceInfo.dpToPx (21.0F) / DeviceInfo.scaleY));			
			
		Paint.FontMetrics fm = paint.getFontMetrics();
		
		Bitmap bitmap = Bitmap.createBitmap( (int) paint.measureText(text), (int) (fm.bottom - fm.top), Bitmap.Config.ARGB_4444);
		
		Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        paint.setUnderlineText(false);
		paint.setAntiAlias(true);
		paint.setColor(ChatTextHelper.getInstance().getColor(color));
		canvas.drawText(text, 0, bitmap.getHeight() - fm.descent, paint);
		       
		return new TextImageSpan(bitmap, startX, startY, endX, endY, spacing, gap);
	}
	
	public final int getStartX()
	{
		return startX;
	}
	
	public final int getStartY() 
	{
		return startY;
	}

	public final int getEndX() 
	{
		return endX;
	}

	public final int getEndY() 
	{
		return endY;
	}

	public final int getSpacing() 
	{
		return spacing;
	}

	public final int getGap() 
	{
		return gap;
	}
}
