/*
 * Builds a floating hint that shows a message with an arrow on one side of a target view, and
 * positions itself beside that target. The constructor inflates the layout and collects the four
 * arrows and four areas into arrays indexed by direction ordinal. It adds the hint to a
 * LinearLayout or RelativeLayout parent, starts it invisible and registers a PanelLayoutListener
 * on the target's view tree. Showing it goes through setVisibility, which calls updatePosition:
 * that caches the target's screen bounds, shows the matching arrow and writes margins.
 * clearTargetRect drops the cache so the next update measures the target again.
 */
package com.belnedex.ui.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

/**
 * Teach流程文字指示
 */
@SuppressLint("ViewConstructor")
public final class TeachHintView extends LinearLayout
{
	/**
	 * 箭头方向
	 */
	Direction direction;

	/**
	 * 消息显示
	 */
	TextView messageView;

	/**
	 * 跟随的目标View
	 */
	View target;

	/**
	 * 消息
	 */
	String message;

	/**
	 * 外部容器
	 */
	LinearLayout container;

	ImageView leftArrow;

	ImageView rightArrow;

	ImageView upArrow;

	ImageView downArrow;

	/**
	 * Ordered left, right, up, down, and indexed by direction ordinal in updateArrows and
	 * setVisibility, so this order must match the direction values.
	 */
	ImageView[] arrows;

	LinearLayout leftArea;

	LinearLayout rightArea;

	LinearLayout upArea;

	LinearLayout downArea;

	LinearLayout[] areas;

	Context context;

	int[] location = new int[2];

	/**
	 * The target's screen bounds, cached by updatePosition; null means they are measured again on
	 * the next update.
	 */
	Rect targetRect;

	/**
	 * Decides which LayoutParams class updatePosition casts to; for any other parent type no
	 * margins are set.
	 */
	View parentView;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param parent
	 * @param target
	 * @param direction
	 * @param msg
	 */
	public TeachHintView(final Context context, final View parent, final View target, final Direction direction, final String msg)
	{
		super(context);

		this.context = context;

		this.direction = direction;
		message = msg;

		parentView = parent;

		targetRect = null;

		// 创建容器
		final LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = (LinearLayout) inflater.inflate(R.layout.slt_cnt_type, null, true);

		leftArrow = (ImageView) container.findViewById(R.id.leftarrows);
		rightArrow = (ImageView) container.findViewById(R.id.rightarrows);
		upArrow = (ImageView) container.findViewById(R.id.uparrows);
		downArrow = (ImageView) container.findViewById(R.id.downarrows);
		arrows = new ImageView[] {leftArrow, rightArrow, upArrow, downArrow};

		leftArea = (LinearLayout) container.findViewById(R.id.leftarea);
		rightArea = (LinearLayout) container.findViewById(R.id.rightarea);
		upArea = (LinearLayout) container.findViewById(R.id.uparea);
		downArea = (LinearLayout) container.findViewById(R.id.downarea);
		areas = new LinearLayout[] {leftArea, rightArea, upArea, downArea};

		messageView = (TextView) container.findViewById(R.id.msg);
		messageView.setText(message);
		addView(container);

		// The hint joins the parent only for these two layout types and only if it has no parent
		// yet; for any other type it stays detached.
		if (parent instanceof LinearLayout)
		{
			if (getParent() == null)
			{
				((LinearLayout) parent).addView(this);
			}
		} else if (parent instanceof RelativeLayout)
		{
			if (getParent() == null)
			{
				((RelativeLayout) parent).addView(this);
			}
		}

		// This call goes through the override below, so direction and arrows
		// must already be set. target is assigned afterwards, so passing VISIBLE here would reach
		// updatePosition without a target.
		setVisibility(View.INVISIBLE);
		this.target = target;

		this.target.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(this));
	}

	/**
	 * 更新位置
	 */
	final void updatePosition()
	{
		// The bounds are measured only while the cache is empty, so later calls reuse them until
		// clearTargetRect resets it; a target is needed before the first update, since
		// updateArrows reads targetRect.
		if ((targetRect == null) && (target != null))
		{
			int[] location = new int[2];
			target.getLocationOnScreen(location);

			targetRect = new Rect();
			targetRect.left = location[0];
			targetRect.top = location[1];
			targetRect.right = targetRect.left + target.getWidth();
			targetRect.bottom = targetRect.top + target.getHeight();
		}
		updateArrows();
		if (parentView instanceof LinearLayout)
		{
			LinearLayout.LayoutParams params = (LayoutParams) getLayoutParams();
			params.leftMargin = computeLeft();
			params.topMargin = computeTop();
			setLayoutParams(params);
		} else if (parentView instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
			params.leftMargin = computeLeft();
			params.topMargin = computeTop();
			setLayoutParams(params);
		}
	}

	/**
	 * 清除缓存的目标区域，下次更新位置时重新计算
	 * 
	 * @param view
	 */
	static void clearTargetRect(final TeachHintView view)
	{
		view.targetRect = null;
	}

	/**
	 * 计算左侧位置
	 * 
	 * @return int
	 */
	private int computeLeft()
	{
		// Example with target left 100, target width 50 and hint width 200: ordinal 0 gives 100
		// (left edges align), ordinal 1 gives 100 - 200 + 50 = -50 (right edges meet at 150), and
		// ordinals 2 and 3 give 100 + (50 - 200) / 2 = 25 (centered).
		int value = targetRect.left;
		int targetW = targetRect.right - targetRect.left;

		switch (direction.ordinal())
		{
		case 0:
			break;

		case 1:
			value = value - getWidth() + targetW;
			break;

		case 2:
			value = value + ((targetW - getWidth()) / 2);
			break;

		case 3:
			value = value + ((targetW - getWidth()) / 2);
			break;

		default:
			value = 0;
		}

		return value;
	}

	/**
	 * 计算顶部位置
	 * 
	 * @return int
	 */
	private int computeTop()
	{
		// Vertical counterpart of computeLeft: for target top 300, height 40 and hint height 120,
		// ordinals 0 and 1 center to 300 + (40 - 120) / 2 = 260, ordinal 2 keeps 300, and ordinal
		// 3 aligns the bottoms at 300 - 120 + 40 = 220.
		int value = targetRect.top;
		int targetH = targetRect.bottom - targetRect.top;

		switch (direction.ordinal())
		{
		case 0:
			value = value + ((targetH - getMeasuredHeight()) / 2);
			break;

		case 1:
			value = value + ((targetH - getMeasuredHeight()) / 2);
			break;

		case 2:
			break;

		case 3:
			value = value - getHeight() + targetH;
			break;

		default:
			value = 0;
		}

		return value;
	}

	/**
	 * 更新箭头位置
	 */
	private void updateArrows()
	{
		// Only the arrow and area at the direction's ordinal stay visible; every other index is
		// set to GONE, which clears those left from an earlier direction.
		for (int i = 0; i < Direction.values().length; i++)
		{
			if (direction.ordinal() == i)
			{
				arrows[i].setVisibility(View.VISIBLE);
				areas[i].setVisibility(View.VISIBLE);
				LayoutParams p = (LayoutParams) areas[i].getLayoutParams();
				p.width = targetRect.right - targetRect.left;
				p.height = targetRect.bottom - targetRect.top;
				areas[i].setLayoutParams(p);
			} else
			{
				arrows[i].setVisibility(View.GONE);
				areas[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 重写setVisibility以修正位置
	 */
	@Override
	public final void setVisibility(final int v)
	{
		// 阶段值达到3后不再显示指引
		if (GameState.stageResult >= 3)
		{
			// From stage value 3 on, the requested visibility is ignored: a visible hint becomes
			// GONE, and a hidden one keeps its state.
			if (getVisibility() == View.VISIBLE)
			{
				super.setVisibility(View.GONE);
			}
		} else
		{
			if (v == View.VISIBLE)
			{
				// Margins are set before the view is shown, so it appears at the target.
				updatePosition();
			}
			// The active arrow's animation is cancelled on every change in this branch, including
			// when hiding.
			if (arrows[direction.ordinal()].getAnimation() != null)
			{
				arrows[direction.ordinal()].getAnimation().cancel();
			}
			super.setVisibility(v);
		}
	}
}
