/*
 * Switches the role panel to its attribute tab: sets the title, slides the tab background from its
 * stored offset to one background width, and shows the attribute panel instead of the equipment
 * list.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

/*
 * 角色面板中切换到属性页签的点击事件处理。切换标题为"属性"，动画移动页签背景，隐藏装备列表，显示属性面板。
 */
final class BagAttributeTabClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagAttributeTabClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		BagPanel.titleView.setText(R.string.role_attribute);
		ViewUtil.animateTranslate(BagPanel.exchangeBg, this.bag.sortIndex,BagPanel.exchangeBg.getWidth());
		// The end offset is stored so the equipment tab animates back from this position.
		this.bag.sortIndex = BagPanel.exchangeBg.getWidth();
		BagPanel.equipsLayout.setVisibility(View.GONE);
		BagPanel.msgLayout.setVisibility(View.VISIBLE);
	}
}
