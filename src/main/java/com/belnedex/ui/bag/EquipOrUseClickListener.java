package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.DataLists;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;

final class EquipOrUseClickListener implements View.OnClickListener {
	final AbstractItem item;
	private final DataLists idList;
	private final int position;
	private final BagTipsPanel operator;
	private final int index;
	private final BagDataStore selector;
	
	EquipOrUseClickListener(AbstractItem abstractItem, DataLists dataLists,
			int i, BagTipsPanel bagTipsPanel, int j, BagDataStore dataStore) {
		this.item = abstractItem;
		this.idList = dataLists;
		this.position = i;
		this.operator = bagTipsPanel;
		this.index = j;
		this.selector = dataStore;
	}

	@Override
	public final void onClick(View v) {
		// Decides by the kind of the resource at position in idList.first: a valid grade is sent
		// as a bag request, anything else opens the consumable tips; both hide their footer.
		if (ResInfo.isValidGrade(DataManager.getResInfo(
				((Integer) idList.first.get(position))
						.intValue()).kind)) {
			operator.sendBagRequest(index);
			operator.hideFooter();
		} else {
			selector.showConsumable(index);
			selector.hideFooter();
		}
	}
}
