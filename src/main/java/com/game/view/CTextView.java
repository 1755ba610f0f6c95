/*
 * Text view that can draw its text in one of two styles besides plain: a vertical gradient, or an
 * outline made by drawing the text several times in a shadow color before the real text. The style
 * comes from styled XML attributes in the two- and three-argument constructors, or from the
 * setters at run time. Gradient colors set at run time are held as pending values and applied,
 * with a new shader, on the next draw; onSizeChanged rebuilds the shader for the new height. When
 * both styles are enabled, onDraw uses the shadow style.
 */
package com.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belnedex.res.StyleableIds;

/**
 * 文字处理器 <br>
 * 支持渐变色和阴影色两种风格
 * <ul>
 * <li>渐变色：通过样式属性设置，或动态调用setGradientColors()</li>
 * <li>阴影：通过样式属性设置，或动态调用setShadowColors()、setBKWidth()</li>
 * </ul>
 */
public class CTextView extends TextView {
	/** 渐变色 */
	private boolean gradientEnabled = false;
	/** 阴影色 */
	private boolean shadowEnabled = false;
	/** 阴影宽度 */
	private int shadowWidth = 0;

	private int gradientStartColor;
	private int gradientEndColor;

	/**
	 * Pending gradient colors; onDraw copies them into the applied colors and rebuilds the shader
	 * when they differ.
	 */
	private int newStartColor;
	private int newEndColor;

	private int textColor;
	private int shadowColor;

	LinearGradient gradient;

	public CTextView(Context context) {
		super(context);
	}

	public CTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.CTextView);
		// Both gradient colors must be present to enable the gradient; the shadow attributes are
		// read only when they are not.
		if (a.hasValue(StyleableIds.CTextView_Gradient_StartColor) && a.hasValue(StyleableIds.CTextView_Gradient_EndColor)) {
			gradientEnabled = true;
			gradientStartColor = a.getColor(StyleableIds.CTextView_Gradient_StartColor, Color.WHITE);
			gradientEndColor = a.getColor(StyleableIds.CTextView_Gradient_EndColor, Color.TRANSPARENT);
			newStartColor = gradientStartColor;
			newEndColor = gradientEndColor;
		} else if (a.hasValue(StyleableIds.CTextView_BK_BG) && a.hasValue(StyleableIds.CTextView_BK_TEXT)) {
			shadowEnabled = true;
			shadowColor = a.getColor(StyleableIds.CTextView_BK_BG, Color.BLACK);
			textColor = a.getColor(StyleableIds.CTextView_BK_TEXT, Color.WHITE);
		}
		a.recycle();
	}

	public CTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				StyleableIds.CTextView);
		if (a.hasValue(StyleableIds.CTextView_Gradient_StartColor) && a.hasValue(StyleableIds.CTextView_Gradient_EndColor)) {
			gradientEnabled = true;
			gradientStartColor = a.getColor(StyleableIds.CTextView_Gradient_StartColor, Color.WHITE);
			gradientEndColor = a.getColor(StyleableIds.CTextView_Gradient_EndColor, Color.TRANSPARENT);
			newStartColor = gradientStartColor;
			newEndColor = gradientEndColor;
		} else if (a.hasValue(StyleableIds.CTextView_BK_BG) && a.hasValue(StyleableIds.CTextView_BK_TEXT)) {
			shadowEnabled = true;
			shadowColor = a.getColor(StyleableIds.CTextView_BK_BG, Color.BLACK);
			textColor = a.getColor(StyleableIds.CTextView_BK_TEXT, Color.WHITE);
		}
		a.recycle();
	}

	/**
	 * 设置渐变颜色
	 * 
	 * @param startColor
	 *            起始颜色
	 * @param endColor
	 *            结束颜色
	 */
	public final void setGradientColors(int startColor, int endColor) {
		// Colors equal to the pending ones cause no redraw.
		if (startColor != newStartColor || endColor != newEndColor) {
			gradientEnabled = true;
			newStartColor = startColor;
			newEndColor = endColor;
			postInvalidate();
		}
	}

	/**
	 * 设置阴影颜色
	 * 
	 * @param fontColor
	 *            文字颜色
	 * @param shadowColor
	 *            阴影颜色
	 */
	public final void setShadowColors(int fontColor, int shadowColor) {
		shadowEnabled = true;
		this.shadowColor = shadowColor;
		this.textColor = fontColor;
		postInvalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// Shadow copies are offset by (0, w+1), (w+2, w+1), (w+1, 0) and (w+1, w+2), where w is
		// shadowWidth, and the text itself is drawn at (1, 1); with w 0 the copies sit one pixel
		// up, down, left and right of the text. super.setTextColor is used so this class's
		// override, which turns the gradient off, is not triggered.
		if (shadowEnabled) {
			// 使用阴影颜色
			super.setTextColor(shadowColor);
			// 在四个方向偏移绘制阴影
			canvas.save();
			canvas.translate(0, shadowWidth + 1);
			super.onDraw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(shadowWidth + 2, shadowWidth + 1);
			super.onDraw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(shadowWidth + 1, 0);
			super.onDraw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(shadowWidth + 1, shadowWidth + 2);
			super.onDraw(canvas);
			canvas.restore();
			// 使用文字颜色
			super.setTextColor(textColor);
			// 画字
			canvas.save();
			canvas.translate(1, 1);
			super.onDraw(canvas);
			canvas.restore();
			// 渐变色
		} else if (gradientEnabled) {
			// Draws the text once with the normal paint, then again over it with the gradient
			// shader; the previous shader is put back afterwards so the paint is left as it was.
			super.onDraw(canvas);
			// 判断渐变颜色是否更新，优先使用最新的颜色
			if (newStartColor != gradientStartColor
					|| newEndColor != gradientEndColor) {
				// 记录当前渐变颜色
				gradientStartColor = newStartColor;
				gradientEndColor = newEndColor;
				// The gradient runs from the top to the bottom of the view with CLAMP, so it
				// depends on getHeight and is rebuilt in onSizeChanged.
				gradient = new LinearGradient(0, 0, 0, getHeight(),
						gradientStartColor, gradientEndColor,
						android.graphics.Shader.TileMode.CLAMP);
			}
			// 临时替换着色器绘制渐变文字
			Shader shader = this.getPaint().getShader();
			getPaint().setShader(gradient);
			super.onDraw(canvas);
			getPaint().setShader(shader);
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * 重建颜色过渡
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (gradientEnabled) {
			gradient = new LinearGradient(0, 0, 0, getHeight(),
					gradientStartColor, gradientEndColor,
					android.graphics.Shader.TileMode.CLAMP);
		}
	}

	/**
	 * 设置阴影宽度
	 * 
	 * @param p
	 *            阴影宽度
	 */
	public void setBKWidth(int p) {
		// Setting a width also turns the shadow style on.
		this.shadowEnabled = true;
		this.shadowWidth = p;
		postInvalidate();
	}

	/**
	 * 强制设置字体颜色
	 */
	@Override
	public void setTextColor(int color) {
		// An explicit color turns the gradient off; the shadow style, if on, still draws with its
		// own colors.
		super.setTextColor(color);
		this.gradientEnabled = false;
	}
}
