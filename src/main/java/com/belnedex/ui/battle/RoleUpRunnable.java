/*
 * Fills the manager's shared popup with the role-upgrade layout, shows a digit row for each of six
 * values that grew, and plays one combined animation on the content layout. Rows with a positive
 * difference become visible and get their number from addNumberImages, and each of rows 2 to 6
 * that shows adds 100 ms to the manager's delay. An AttrHideListener hides the rows when the
 * animation ends. A RoleUpDataRunnable, scheduled 100 ms after that end, closes the popup, resets
 * the shared state and handles skill changes.
 */
package com.belnedex.ui.battle;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

/**
 * 角色升级运行任务
 * 显示角色升级时的属性变化动画
 */
final class RoleUpRunnable implements Runnable {
	/** 角色信息数据 */
	private final RoleInfo beforeData;
	private final RoleInfo afterData;
	
	/** 外部类引用 */
	final ResultPopupManager owner;
	
	/**
	 * 构造方法
	 * 
	 * @param outerInstance ResultPopupManager实例
	 * @param afterData 升级后的角色信息
	 * @param beforeData 升级前的角色信息
	 */
	RoleUpRunnable(ResultPopupManager outerInstance, RoleInfo afterData, RoleInfo beforeData) {
		super();
		this.owner = outerInstance;
		this.beforeData = beforeData;
		this.afterData = afterData;
	}

	/**
	 * 运行升级动画逻辑
	 */
	@Override
	public final void run() {
		// 标记忙碌状态，防止重复显示
		owner.isBusy = true;
		
		// 加载升级布局
		ViewGroup layoutView = (ViewGroup) LayoutInflater.from(owner.activity)
				.inflate(R.layout.toplayout, null, true);
		// The shared popup's previous content view is replaced by this newly inflated layout on
		// every run.
		owner.popup.setContentView(layoutView);
		
		// 获取各个UI元素
		LinearLayout contentLayout = (LinearLayout) layoutView.findViewById(R.id.content_layout);
		LinearLayout attr1Layout = (LinearLayout) contentLayout.findViewById(R.id.attr1);
		LinearLayout attr1NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr1_num);
		LinearLayout attr2Layout = (LinearLayout) contentLayout.findViewById(R.id.attr2);
		LinearLayout attr2NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr2_num);
		LinearLayout attr3Layout = (LinearLayout) contentLayout.findViewById(R.id.attr3);
		LinearLayout attr3NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr3_num);
		LinearLayout attr4Layout = (LinearLayout) contentLayout.findViewById(R.id.attr4);
		LinearLayout attr4NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr4_num);
		LinearLayout attr5Layout = (LinearLayout) contentLayout.findViewById(R.id.attr5);
		LinearLayout attr5NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr5_num);
		LinearLayout attr6Layout = (LinearLayout) contentLayout.findViewById(R.id.attr6);
		LinearLayout attr6NumLayout = (LinearLayout) contentLayout.findViewById(R.id.attr6_num);
		
		// 检查各个属性是否有增加，有增加才显示对应的属性
		
		// 属性1
		if(afterData.pValue - beforeData.pValue > 0) {
			// Only strictly positive differences show a row, so addNumberImages always takes its
			// positive branch here; rows for unchanged or lower values keep the visibility the
			// layout gives them.
			attr1Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.pValue - beforeData.pValue);
			owner.addNumberImages(attr1NumLayout, diffValue);
		}
		
		// 属性2
		if(afterData.hValue - beforeData.hValue > 0) {
			attr2Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.hValue - beforeData.hValue);
			owner.addNumberImages(attr2NumLayout, diffValue);
			// Rows 2 to 6 each add 100 ms to delay but row 1 does not, so gains in values 1, 2 and
			// 6 give a delay of 200. The delay accumulates on the manager and is zeroed only by
			// RoleUpDataRunnable.
			owner.delay += 100;
		}
		
		// 属性3
		if(afterData.iValue - beforeData.iValue > 0) {
			attr3Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.iValue - beforeData.iValue);
			owner.addNumberImages(attr3NumLayout, diffValue);
			owner.delay += 100;
		}
		
		// 属性4
		if(afterData.mValue - beforeData.mValue > 0) {
			attr4Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.mValue - beforeData.mValue);
			owner.addNumberImages(attr4NumLayout, diffValue);
			owner.delay += 100;
		}
		
		// 属性5
		if(afterData.sValue - beforeData.sValue > 0) {
			attr5Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.sValue - beforeData.sValue);
			owner.addNumberImages(attr5NumLayout, diffValue);
			owner.delay += 100;
		}
		
		// 属性6
		if(afterData.life - beforeData.life > 0) {
			attr6Layout.setVisibility(View.VISIBLE);
			String diffValue = String.valueOf(afterData.life - beforeData.life);
			owner.addNumberImages(attr6NumLayout, diffValue);
			owner.delay += 100;
		}
		
		// 播放属性变化动画
		AttrHideListener attrHideListener = new AttrHideListener(this,
				attr1Layout, attr2Layout, attr3Layout, attr4Layout, attr5Layout, attr6Layout);
		// baseDuration 1000 is positive, so the long timeline is used and the set ends at delay +
		// 1600 ms.
		owner.playDamageAnimation(contentLayout, owner.delay, owner.baseDuration, attrHideListener);
		
		// 在动画结束后关闭弹窗并处理技能变化
		Runnable dataUpdateRunnable = new RoleUpDataRunnable(this,
				attr1Layout, attr2Layout, attr3Layout, attr4Layout, attr5Layout, attr6Layout,
				contentLayout, beforeData, afterData);
		// With delay 200, the follow-up runs at 1900 ms, 100 ms after the animation's 1800 ms end.
		ContextUtil.scheduleDelayed(dataUpdateRunnable, owner.delay + 1300 + 300 + 100);
		
		// 显示升级窗口
		owner.popup.showAtLocation(owner.anchorView, Gravity.CENTER, 0, -240);
	}
}
