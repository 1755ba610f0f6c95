/*
 * Gallery that runs a TimerTask every interval milliseconds from construction, pauses it while the
 * view is touched, and turns each fling into a single step.
 */
package com.game.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动滚动的Gallery<br>
 * 通过继承Gallery实现定时滚动
 */
public class MyGallery extends Gallery {
	boolean autoScroll = true; // 是否自动滚动
	/** 设置滚动间隔 */
	int interval = 5000;
	/** 自动滚动 */
	final Handler scrollHandler = new ScrollHandler(this); // 处理滚动的
	/** 定时器 */
	private Timer scrollTimer = new java.util.Timer();
	/** 定时滚动执行器 */
	private TimerTask scrollTask = new GalleryScrollTask(this);

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The timer is scheduled in the constructor with the initial interval, so setTime takes
		// effect only when a touch ends and the timer is rebuilt.
		scrollTimer.schedule(scrollTask, interval, interval);
	}

	public MyGallery(Context context) {
		super(context);
		scrollTimer.schedule(scrollTask, interval, interval);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scrollTimer.schedule(scrollTask, interval, interval);
	}

	/** 停止滚动 */
	public final void stopScroll() {
		// Cancels the current timer; a later touch release still starts a new one.
		scrollTimer.cancel();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int kEvent;
		if (e2.getX() > e1.getX()) {
			// A swipe to the right (end x greater than start x) sends DPAD_LEFT, moving one item;
			// returning true keeps Gallery's own fling scrolling from running.
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(kEvent, null);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// 按下时，停止定时器
		case MotionEvent.ACTION_DOWN:
			scrollTimer.cancel();
			break;
		// 松开时，启动定时器
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancelled Timer cannot be scheduled again, so release creates a new Timer and a
			// new task.
			scrollTimer = new java.util.Timer();
			scrollTask = new GalleryTickTask(this);
			scrollTimer.schedule(scrollTask, interval, interval);
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setTime(int interval) {
		this.interval = interval;
	}
}
