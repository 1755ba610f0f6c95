/*
 * Builds BitmapDrawables from image files in the drawable directory set in PathConfig, and frees
 * their bitmaps; a failed load returns null instead of throwing.
 */
package com.belnedex.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.belnedex.game.data.PathConfig;

import java.io.IOException;

public final class BitmapUtil {
	public static BitmapDrawable loadBitmapDrawable(String s) {
		BitmapDrawable res = null;
		if(s.lastIndexOf("/") != -1) {
			// Only the file name after the last slash is kept, so "ui/icons/a.png" loads
			// PathConfig.androidDrawableDir + "a.png".
			s = s.substring(s.lastIndexOf("/")+1 , s.length());
		}
		Bitmap b = null;
		try {
			b = BitmapUtils.decodeBitmapDensity(PathConfig.androidDrawableDir + s);
		} catch (IOException e) {

			LogUtil.error("TAG", "文件不存在 drawable "+ PathConfig.androidDrawableDir + s);
			LogUtil.error("TAG", e.toString());
		}
		if (b != null) {
			res = new BitmapDrawable(ContextUtil.getInstance().getResources(), b);
		}
		return res;
	}

	public static void recycleDrawable(BitmapDrawable d) {
		// Null drawables, null bitmaps and bitmaps that are already recycled are all skipped.
		if (d != null) {
			Bitmap b = d.getBitmap();
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
	}
}
