/*
 * Switches the role panel to its equipment tab: sets the title, slides the tab background from its
 * stored offset back to 0, and shows the equipment list in place of the attribute panel.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

/*
 * 角色面板中切换到装备页签的点击事件处理。切换标题为"装备"，动画移动页签背景，显示装备列表，隐藏属性面板。
 */
final class BagEquipTabClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagEquipTabClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		BagPanel.titleView.setText(R.string.role_equip);
		ViewUtil.animateTranslate(BagPanel.exchangeBg, this.bag.sortIndex, 0);
		// A zero offset lets the attribute tab animate from the left edge.
		this.bag.sortIndex = 0;
		BagPanel.equipsLayout.setVisibility(View.VISIBLE);
		BagPanel.msgLayout.setVisibility(View.GONE);
	}
}
