/*
 * Maps each equipment slot button to a slot index, stores it on the page, then selects the item
 * held at that index in page.slotItems.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.uc.R;

final class SlotClick implements View.OnClickListener {
	SlotClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		// Indices follow the case order below, from shoulderpad 0 through ring 12.
		// StrengthenCallback updates only indices below 13, and 14 is used for items picked from
		// the bag by ItemSelectListener.
		switch (view.getId()) {
		case R.id.strengthen_shoulderpad: // 肩甲
			page.selectedSlotIndex = 0;
			break;
		case R.id.strengthen_cap: // 帽子
			page.selectedSlotIndex = 1;
			break;
		case R.id.strengthen_cuff: // 护腕
			page.selectedSlotIndex = 2;
			break;
		case R.id.strengthen_weapon: // 武器
			page.selectedSlotIndex = 3;
			break;
		case R.id.strengthen_jacket: // 衣服
			page.selectedSlotIndex = 4;
			break;
		case R.id.strengthen_glove: // 手套
			page.selectedSlotIndex = 5;
			break;
		case R.id.strengthen_shoes: // 鞋子
			page.selectedSlotIndex = 6;
			break;
		case R.id.strengthen_pants: // 裤子
			page.selectedSlotIndex = 7;
			break;
		case R.id.strengthen_waistband: // 腰带
			page.selectedSlotIndex = 8;
			break;
		case R.id.strengthen_earrings: // 耳环
			page.selectedSlotIndex = 9;
			break;
		case R.id.strengthen_necklace: // 项链
			page.selectedSlotIndex = 10;
			break;
		case R.id.strengthen_bracelet: // 手镯
			page.selectedSlotIndex = 11;
			break;
		case R.id.strengthen_ring: // 戒指
			page.selectedSlotIndex = 12;
			break;
		default:
			page.selectedSlotIndex = -1;
			break;
		}
		// The item is read from slotItems by the chosen index, so the array order must match the
		// case order. For example, the weapon button sets index 3 and selects slotItems[3].
		page.selectedItem = page.slotItems[page.selectedSlotIndex];
		page.selectItem(page.selectedItem);
	}

	final RefinePage page;
}
