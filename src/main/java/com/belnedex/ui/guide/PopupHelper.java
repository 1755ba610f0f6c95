/*
 * Builds a full-screen popup whose content is a single LinearLayout that fills it. A tap anywhere
 * on that layout goes to a StepClickListener that holds this helper. It also keeps a selected
 * index, a callback, a static instance field and a three-entry icon id array.
 */
package com.belnedex.ui.guide;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;

/**
 * 弹出窗口的帮助类
 */
public final class PopupHelper {
	// 弹出窗口
	PopupWindowS	popup;
	LinearLayout	container;
	// 资源id
	int[]	icons		= { R.drawable.icon, R.drawable.icon, R.drawable.icon };
	// 索引
	public int		selectedIndex	= 0;
	public static PopupHelper instance;
	public GuideCallback	listener;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public PopupHelper(Context context) {
		popup = new PopupWindowS(context);
		container = new LinearLayout(context);
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		popup.setContentView(container);
		// MATCH_PARENT matches the container's own size.
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		// The listener is on the container, which covers the whole popup, so a tap anywhere inside
		// it counts.
		container.setOnClickListener(new StepClickListener(this));
	}
}
