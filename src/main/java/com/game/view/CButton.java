/*
 * A CTextView whose constructors each center the text and make the view clickable, so it keeps the
 * gradient and shadow text styles.
 */
package com.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 按钮<br>
 * 文字居中、可点击的文字控件
 */
public class CButton extends CTextView {
	public CButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGravity(Gravity.CENTER);
		setClickable(true);
	}

	public CButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setClickable(true);
	}

	public CButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setClickable(true);
	}
}
