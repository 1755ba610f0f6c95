package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;

/**
 * 横向滚动的背景图
 */
public class ScrollImageView extends ImageView {

	/**
	 * 每几个毫秒 动,默认100毫秒
	 */
	private int scrollInterval = 100;

	int scrollOffset = 0;

	public ScrollImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bitmap and sizes are cached on the first draw that has a drawable, which must be a
		// BitmapDrawable, and again on the first draw after a new image is set. scale is bitmap
		// pixels per view pixel vertically. scaledWidth is how many bitmap pixels fill the view
		// width. An 800x400 bitmap in a 300x200 view gives scale 2 and scaledWidth 600.
		if (getDrawable() != null && (bitmap == null || bitmap != ((BitmapDrawable) getDrawable()).getBitmap())) {
			bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
			viewWidth = getMeasuredWidth();
			viewHeight = getMeasuredHeight();
			scale = bitmap.getHeight() / (double) viewHeight;
			scaledWidth = (int) (viewWidth * scale);
		}
		// The offset grows by at most 1dp per interval, however often onDraw runs.
		if (System.currentTimeMillis() - lastScrollTime > this.scrollInterval) {
			scrollOffset += DeviceInfo.dpToPx(1);
			lastScrollTime = System.currentTimeMillis();
		}

		if (bitmap != null && !bitmap.isRecycled()) {
			// Near the end, the tail of the bitmap is drawn first and its head fills the rest.
			// With the numbers above and offset 300: wrapLength is 500, the tail lands on 0..250,
			// and source 0..100 fills 250..300.
			if (scrollOffset >= bitmap.getWidth() - scaledWidth) {
				// 滚动到了图片的末尾，将最后一块移动过来
				int wrapLength = bitmap.getWidth() - scrollOffset;
				// 从最后这块移动到屏幕中的图片
				srcRect.left = scrollOffset;
				srcRect.top = 0;
				srcRect.right = srcRect.left + wrapLength;
				srcRect.bottom = bitmap.getHeight();
				dstRect.left = 0;
				dstRect.top = 0;
				dstRect.right = (int) (wrapLength / scale);
				dstRect.bottom = viewHeight;

				// 从完整图片头部移动到屏幕中的图片
				wrapSrcRect.left = 0;
				wrapSrcRect.top = 0;
				wrapSrcRect.bottom = bitmap.getHeight();
				wrapSrcRect.right = scaledWidth - wrapLength;
				wrapDstRect.left = dstRect.right;
				wrapDstRect.top = 0;
				wrapDstRect.right = viewWidth;
				wrapDstRect.bottom = viewHeight;
				canvas.drawBitmap(bitmap, srcRect, dstRect, null);
				canvas.drawBitmap(bitmap, wrapSrcRect, wrapDstRect, null);
				// Once the offset passes the bitmap width, the scroll restarts at the overshoot.
				if (wrapLength < 0) {
					scrollOffset = Math.abs(wrapLength);
				}

			} else {
				// 截取图片从scrollOffset到scrollOffset+scaledWidth区域，在屏幕中显示
				srcRect.left = scrollOffset;
				srcRect.top = 0;
				srcRect.bottom = bitmap.getHeight();
				srcRect.right = srcRect.left + scaledWidth;
				dstRect.left = 0;
				dstRect.top = 0;
				dstRect.right = viewWidth;
				dstRect.bottom = viewHeight;
				canvas.drawBitmap(bitmap, srcRect, dstRect, null);
			}
		}
		// The view reschedules its own redraw every interval while it is drawn.
		postInvalidateDelayed(scrollInterval);
	}

	@Override
	public void postInvalidateDelayed(long delayMilliseconds) {
		super.postInvalidateDelayed(delayMilliseconds);
	}

	int viewWidth;
	int viewHeight;
	double scale;
	int scaledWidth;
	Bitmap bitmap = null;
	Rect srcRect = new Rect();
	Rect wrapSrcRect = new Rect();
	Rect dstRect = new Rect();
	Rect wrapDstRect = new Rect();
	long lastScrollTime;

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Clearing the drawable recycles the cached bitmap. The next drawable is cached again on
		// its first draw.
		if (drawable == null) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
}
