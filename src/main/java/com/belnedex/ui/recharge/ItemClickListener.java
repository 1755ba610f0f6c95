/*
 * Handles taps on the recharge page's value list. In mode 0 it switches the value icons to the VIP
 * set and shows VIP info for the tapped row. In any other mode it switches to the payment icons
 * and fills the product list from the loaded ListPair.
 */
package com.belnedex.ui.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ItemClickListener implements AdapterView.OnItemClickListener {
   final RechargePage panel;

   ItemClickListener(RechargePage page) {
      this.panel = page;
   }

   @Override
      public final void onItemClick(AdapterView parent, View arg1, int pos, long arg3) {
		RechargePage.selectedIndex = pos;
		if (this.panel.mode == 0) {
			this.panel.valueAdapter.updateIcons(this.panel.vipIcons, 0);
			this.panel.showVipInfo(pos);
		} else {
			this.panel.valueAdapter.updateIcons(this.panel.paymentIcons,
					1);

			if (this.panel.products != null) {
				// Position 0 shows products.second, the same list ItemListCallback shows on load,
				// and any later position shows products.first. selectedIndex is static, so the
				// last tap is shared by every page instance. A null products means the list has
				// not arrived yet, so only a warning toast appears.
				if (RechargePage.selectedIndex > 0) {
					panel.vipAdapter.setItems(panel.products.first);
				} else {
					panel.vipAdapter.setItems(panel.products.second);
				}
			} else {
				MessageUtils.showToast(R.string.recharge_warnning);
			}
		}
	}
}
