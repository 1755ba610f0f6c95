/*
 * Horizontal pager. Children are laid out side by side at their measured widths. A horizontal drag
 * of more than 10 pixels is taken away from the children, each move scrolls the content by the
 * finger's travel, and on release a Scroller animates to the nearest page, which computeScroll
 * applies frame by frame.
 */
package com.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页控件<br>
 * 子控件各占一屏并排摆放，左右滑动后停在最近的一页
 */
public class ScrollLayout extends ViewGroup {
	private Scroller scroller;
	private float lastX;

	public ScrollLayout(Context context) {
		super(context);
		scroller = new Scroller(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child gets this view's own specs, so pages match its width, and snapToPage
			// assumes that pages are getWidth() apart.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The down position is recorded here because onTouchEvent does not see the down event
			// when a child takes the touch.
			lastX = ev.getX();
		}
		// 横向移动超过10像素时由本控件处理滑动
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollBy((int) (lastX - event.getX()), 0);
			lastX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Rounds to the nearest page: with a width of 480 and scrollX of 700, (700 + 240) /
			// 480 = 1. Math.max stops a zero width from causing division by zero.
			snapToPage((getScrollX() + getWidth() / 2) / Math.max(getWidth(), 1));
			break;
		}
		return true;
	}

	/** 滚动到指定页 */
	private void snapToPage(int page) {
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		int delta = page * getWidth() - getScrollX();
		// The duration is twice the distance in milliseconds, so 100 px takes 200 ms. invalidate
		// makes computeScroll run.
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
