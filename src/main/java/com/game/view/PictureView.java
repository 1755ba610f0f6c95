/*
 * An ImageView that draws its drawable and background rotated about the view centre by an angle in
 * degrees. The angle comes from the angle attribute, with 0 as the default. onMeasure sizes the
 * view to the bounding box of the rotated content, and onDraw applies the same rotation when
 * painting.
 */
package com.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnedex.res.StyleableIds;

public class PictureView extends ImageView {

	// 旋转角度
	private int angle;

	public PictureView(Context context) {
		super(context);
	}

	public PictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public PictureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attrArray = context.obtainStyledAttributes(attrs, StyleableIds.PictureView);
		angle = attrArray.getInteger(StyleableIds.PictureView_angle, 0);
		// recycle hands the TypedArray back to the system, so it must come after the angle has
		// been read.
		attrArray.recycle();
	}

	/**
	 * 获取旋转角度
	 * 
	 * @return angle
	 */
	public int getAngle() {
		return angle;
	}

	/**
	 * 设置旋转角度
	 * 
	 * @param angle
	 */
	public void setAngle(int angle) {
		this.angle = angle;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// Taking the angle modulo 360 keeps the rotation within one turn, so 450 draws like 90.
		canvas.rotate(angle % 360, getWidth() / 2, getHeight() / 2);
		if (getDrawable() != null)
			getDrawable().draw(canvas);
		// The background is drawn after the drawable, inside the same rotation, so it paints over
		// the image.
		if (getBackground() != null)
			getBackground().draw(canvas);
		canvas.restore();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (!isInEditMode()) {
			// The pre-draw listener is added only at run time, not inside the layout editor.
			getViewTreeObserver().addOnPreDrawListener(new AnimationStarter(this));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dWidth = 0;
		int dHeight = 0;
		if (getDrawable() == null && getBackground() == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			if (getDrawable() != null && getBackground() != null) {
				dWidth = getDrawable().getIntrinsicWidth();
				dHeight = getDrawable().getIntrinsicHeight();
				int bWidth = getBackground().getIntrinsicWidth();
				int bHeight = getBackground().getIntrinsicHeight();
				// Each dimension keeps the larger of the drawable's and the background's intrinsic
				// size.
				if (dWidth > bWidth)
					dWidth = dWidth;
				else
					dWidth = bWidth;
				if (dHeight > bHeight)
					dHeight = dHeight;
				else
					dHeight = bHeight;
			} else if (getDrawable() == null) {
				dWidth = getBackground().getIntrinsicWidth();
				dHeight = getBackground().getIntrinsicHeight();
			} else if (getBackground() == null) {
				dWidth = getDrawable().getIntrinsicWidth();
				dHeight = getDrawable().getIntrinsicHeight();
			}
			// bounding box of the rotated content
			double a = Math.toRadians(angle);
			// A 100 by 50 drawable at 45 degrees gives 70.7 + 35.4, cut to 106, on both axes; at
			// 90 degrees it gives 50 wide by 100 high.
			int w = (int) (Math.abs(dWidth * Math.cos(a)) + Math.abs(dHeight * Math.sin(a)));
			int h = (int) (Math.abs(dHeight * Math.cos(a)) + Math.abs(dWidth * Math.sin(a)));
			setMeasuredDimension(w, h);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

}
