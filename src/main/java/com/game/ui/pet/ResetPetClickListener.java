/*
 * Removes the pet in the active formation slot, and needs a prior selection step. It refuses to
 * clear a slot whose y equals the cached id. If the slot's pet is marked used, it frees the slot,
 * lowers the count shown in currentNumsText and refreshes the slots. After any branch it clears
 * the active slot and the selection, then refreshes team power and the list.
 */
package com.game.ui.pet;

import android.graphics.Color;
import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.ImageSlot;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ResetPetClickListener implements View.OnClickListener {
	final PetPanel host;

	ResetPetClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		if (!this.host.selecting) {
			MessageUtils.showToast(R.string.please_select);
			return;
		}
		this.host.selecting = false;
		// An activeSlotIndex of -1 skips both branches, so only the resets at the end run.
		if (this.host.activeSlotIndex >= 0
				&& GameState.cachedIdA == this.host.slots[this.host.activeSlotIndex].y) {
			MessageUtils.showToast(R.string.hero_never_die);
		} else if (this.host.activeSlotIndex >= 0
				&& this.host.slotUsed[this.host.slots[this.host.activeSlotIndex].width]) {
			this.host.formationDirty = false;
			this.host.slotUsed[this.host.slots[this.host.activeSlotIndex].width] = false;
			this.host.slots[this.host.activeSlotIndex] = new ImageSlot();
			this.host.slots[this.host.activeSlotIndex].width = -1;
			this.host.slots[this.host.activeSlotIndex].index = 0;
			// For example, a feedLimit of 5 with a feedCap of 5 drops to 4, and the count turns
			// red.
			this.host.feedLimit--;
			// Red below feedCap, green otherwise.
			if (this.host.feedLimit < this.host.feedCap) {
				this.host.currentNumsText.setTextColor(Color.RED);
			} else {
				this.host.currentNumsText.setTextColor(Color.GREEN);
			}
			this.host.currentNumsText.setText(new StringBuilder(String
					.valueOf(this.host.feedLimit)).toString());
			this.host.refreshSlots();
			MessageUtils.showToast(R.string.reset_success);
		}
		this.host.activeSlotIndex = -1;
		this.host.selectedPos = -1;
		this.host.refreshTeamPower();
		this.host.petListAdapter.notifyDataSetChanged();
	}
}
