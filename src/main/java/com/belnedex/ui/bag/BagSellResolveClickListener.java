/*
 * Confirm button for batch mode. It reads the button's text to choose between sell and resolve,
 * shows a toast when nothing is selected, and otherwise asks the panel for a batch confirmation.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/*
 * 批量模式下的确认按钮点击处理。如果当前按钮文字为"出售"，则检查是否有选中的出售物品并弹出确认框；
 * 否则检查是否有选中的分解物品。
 * 如果没有选中物品会弹出提示。
 */
final class BagSellResolveClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagSellResolveClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		// The mode is taken from the text on the button, so it must exactly match the localized
		// sell string.
		if (bag.batchOkButton.getText().toString().equals(BagPanel.appContext.getString(R.string.abstractitem_bag_sell))) {// 出售时
			if (bag.sellMap.size() <= 0) {
				MessageUtils.showToast(BagPanel.appContext.getString(R.string.abstractitem_bag_selectsell), Toast.LENGTH_SHORT, 0);
			} else {
				// The second argument is 1 for sell and 0 for resolve, the same values
				// BagDialogOptionClickListener uses for its sell and resolve types.
				bag.confirmBatch(2, 1);
			}
		} else if (bag.resolveList.size() <= 0) {
			MessageUtils.showToast(BagPanel.appContext.getString(R.string.abstractitem_bag_selectresolve), Toast.LENGTH_SHORT, 0);
		} else {
			bag.confirmBatch(2, 0);
		}
	}
}
