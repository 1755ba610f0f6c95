/*
 * A GifView that, outside layout preview, loads phiz/02.gif from the app assets in its
 * constructor; a failed open is only printed.
 */
package com.game.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belnedex.lib.gif.GifView;

import java.io.IOException;

/**
 * 表情显示<br>
 * 当前固定使用02.gif进行显示
 */
public class CGifView extends GifView {

	public CGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			try {
				super.setGifImage(context.getAssets().open("phiz/02.gif"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
