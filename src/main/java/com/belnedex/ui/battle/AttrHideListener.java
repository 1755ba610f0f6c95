/*
 * Hides the six attribute rows of the role-upgrade popup once the popup's content animation
 * finishes. RoleUpRunnable builds one instance per run, passing the rows it looked up from the
 * inflated layout. It attaches the listener to the animation set that playDamageAnimation starts
 * on the content layout, so onAnimationEnd fires once, after the slide-in, hold and slide-out have
 * all played. The start and repeat callbacks do nothing.
 */
package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * 属性隐藏监听器
 * 在动画结束时隐藏所有属性布局
 */
final class AttrHideListener implements Animation.AnimationListener {
	/** 属性布局容器 */
	private final LinearLayout attr1Layout;
	private final LinearLayout attr2Layout;
	private final LinearLayout attr3Layout;
	private final LinearLayout attr4Layout;
	private final LinearLayout attr5Layout;
	private final LinearLayout attr6Layout;
	
	/** 外部类引用 */
	final RoleUpRunnable owner;
	
	/**
	 * 构造方法
	 * 
	 * @param outerInstance RoleUpRunnable实例
	 * @param attr1Layout 属性1布局
	 * @param attr2Layout 属性2布局
	 * @param attr3Layout 属性3布局
	 * @param attr4Layout 属性4布局
	 * @param attr5Layout 属性5布局
	 * @param attr6Layout 属性6布局
	 */
	AttrHideListener(RoleUpRunnable outerInstance, 
			LinearLayout attr1Layout, LinearLayout attr2Layout, 
			LinearLayout attr3Layout, LinearLayout attr4Layout, 
			LinearLayout attr5Layout, LinearLayout attr6Layout) {
		super();
		this.owner = outerInstance;
		this.attr1Layout = attr1Layout;
		this.attr2Layout = attr2Layout;
		this.attr3Layout = attr3Layout;
		this.attr4Layout = attr4Layout;
		this.attr5Layout = attr5Layout;
		this.attr6Layout = attr6Layout;
	}

	/**
	 * 动画开始回调
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
	}

	/**
	 * 动画结束回调
	 * 隐藏所有属性布局
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// All six rows are hidden, including ones RoleUpRunnable never made visible; GONE also
		// removes them from the layout so they take no space.
		attr1Layout.setVisibility(View.GONE);
		attr2Layout.setVisibility(View.GONE);
		attr3Layout.setVisibility(View.GONE);
		attr4Layout.setVisibility(View.GONE);
		attr5Layout.setVisibility(View.GONE);
		attr6Layout.setVisibility(View.GONE);
	}

	/**
	 * 动画重复回调
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
