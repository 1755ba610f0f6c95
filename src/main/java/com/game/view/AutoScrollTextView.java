/*
 * Draws its text as a single line that slides from right to left across the view, and hides the
 * view once the text has passed fully off the left edge. prepare must run first to capture the
 * text, paint and geometry from the TextView. start and stop toggle the running flag. While
 * running, onDraw advances the position by speed on every frame it draws and calls invalidate to
 * request the next frame. Scroll position and running state survive instance-state save and
 * restore.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 自动滚动文字控件<br>
 * 点击时在滚动与停止之间切换
 */
public class AutoScrollTextView extends TextView implements View.OnClickListener {
	/** 日志标签 */
	public static final String TAG = AutoScrollTextView.class.getSimpleName();
	/** 文本宽度 */
	private float textWidth = 0;
	/** 起始位置 */
	private float startOffset = 0;
	/** 滚动坐标 */
	private float scrollX = 0;
	/** 底线 */
	private float baseline = 2;
	/** 从视图右侧开始滚动 */
	private float endX = 0;
	/** 结束的位置 */
	private float stopX = 0;
	/** 文字滚动速度，值越大滚动越快 */
	private float speed = 1;
	/** 文字颜色 */
	private int textColor = Color.BLACK;
	/** 是否允许滚动 */
	public boolean running = false;
	/** 画笔对象 */
	private Paint paint = null;
	/** 文本内容 */
	private CharSequence text = "";

	public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollTextView(Context context) {
		super(context);
	}

	/** 开始滚动，如果需要停止调用stop() */
	public final void start() {
		running = true;
		setVisibility(View.VISIBLE);
		invalidate();
	}

	/**
	 * Reads the text and its pixel width, then sets the geometry so drawing starts at x =
	 * startOffset. Example: width 100 and startOffset 300 give endX 400 and stopX 500; the text is
	 * drawn at 400 - scrollX, moving from 300 down to -100.
	 */
	public final void prepare(float startOffset) {
		// 获取文本
		text = super.getText();
		paint = super.getPaint();
		text = getText().toString();
		textWidth = paint.measureText(text.toString());
		this.startOffset = startOffset;
		scrollX = textWidth;
		endX = this.startOffset + textWidth;
		stopX = this.startOffset + textWidth * 2;
		baseline = getTextSize() + getPaddingTop();
		// textColor is applied here only, so setTextColor must be called before prepare to take
		// effect.
		paint.setColor(textColor);
	}

	/** 停止滚动，如果需要播放调用start() */
	public final void stop() {
		running = false;
		// 重绘
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// text starts empty, so drawing is skipped until prepare has run; the TextView's own
		// drawing is replaced, not called.
		if (text.length() == 0) {
			return;
		}
		// 从右边向左边移
		canvas.drawText(text, 0, text.length(), endX - scrollX, baseline, paint);
		if (running) {
			scrollX += speed;
			// Past stopX the position resets and the view becomes GONE, so a later start shows it
			// again from startOffset.
			if (scrollX > stopX) {
				scrollX = textWidth;
				running = false;
				setVisibility(View.GONE);
			}
			invalidate();
		}
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		if (focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		if (focused) {
			super.onWindowFocusChanged(focused);
		}
	}

	/**
	 * Always reports focus; the focus-change callbacks above pass on to TextView only when focus
	 * is gained.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.position = this.scrollX;
		ss.scrolling = this.running;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		this.scrollX = ss.position;
		this.running = ss.scrolling;
	}

	/**
	 * 保存状态信息
	 * 
	 */
	public static class SavedState extends BaseSavedState {
		public float position;
		public boolean scrolling;

		SavedState(Parcelable superState) {
			super(superState);
			this.scrolling = false;
			this.position = 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The boolean is written as a one-element array before the float; the Parcel
			// constructor reads them back in this same order.
			out.writeBooleanArray(new boolean[] { this.scrolling });
			out.writeFloat(this.position);
		}

		SavedState(Parcel in) {
			super(in);
			if (in != null) {
				boolean[] values = new boolean[1];
				in.readBooleanArray(values);
				this.scrolling = values[0];
				this.position = in.readFloat();
			}
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	@Override
	public void setTextColor(int color) {
		// Does not call super, so TextView's own color is unchanged; the color is used only by the
		// paint set up in prepare.
		textColor = color;
	}

	public float getSpeed() {
		return speed;
	}

	public int getTextColor() {
		return textColor;
	}

	@Override
	public void onClick(View v) {
		if (running) {
			stop();
		} else {
			start();
		}
	}

	/**
	 * 设置文字移动速度，值越大滚动越快
	 * 
	 * @param speed
	 *            速度
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
