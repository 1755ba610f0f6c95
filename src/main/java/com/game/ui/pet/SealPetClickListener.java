/*
 * Builds and shows the seal confirmation for the selected pet. Like the release flow, it ignores
 * clicks when no pet is selected, and shows a toast when the pet's slot is in use or its id is not
 * positive. Otherwise it reuses or creates the host's message box and picks a message by pet kind
 * and value. It then adds the do-later and seal-now buttons and shows the box.
 */
package com.game.ui.pet;

import android.text.Html;
import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

final class SealPetClickListener implements View.OnClickListener {
	final PetPanel host;

	SealPetClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		if (this.host.selectedPos < 0) {
			return;
		}
		if (this.host.slotUsed[this.host.selectedPos]) {
			MessageUtils.showToast(R.string.isplaying2);
			return;
		}
		PetInfo pet = (PetInfo) this.host.petData.pets
				.get(this.host.selectedPos);
		if (pet.id > 0) {
			if (this.host.sealDialog == null) {
				this.host.sealDialog = new MessageBox(
						this.host.context);
				this.host.sealDialog.popup.setHeight((int) DeviceInfo
						.dpToPx(150.0F));
			}
			String message;
			// value = baseValue × 10^quality; for example, a baseValue of 3 with quality 2 gives
			// 300, well under the 100000 threshold.
			int value = pet.baseValue * (int) Math.pow(10.0D, pet.quality);
			// Message resources are laid out consecutively per grade
			if (pet.kind == 1) {
				if (value > 100000) {
					message = String
							.format(this.host.context
									.getString(R.string.pet_become_egg_notice12));
				} else {
					message = String.format(
							this.host.context
									.getString(R.string.pet_become_egg_notice11),
							new Object[] { Integer.valueOf(value) });
				}
			} else if (value > 100000) {
				// The resource id is offset by quality - 1, so quality 1 uses notice6 and quality
				// 2 uses the id right after it; notice1 below works the same way.
				message = String.format(
						this.host.context.getString(R.string.pet_become_egg_notice6
								+ pet.quality - 1), new Object[] {
								pet.name });
			} else {
				message = String.format(
						this.host.context.getString(R.string.pet_become_egg_notice1
								+ pet.quality - 1), new Object[] {
								pet.name, Integer.valueOf(value) });
			}
			this.host.sealDialog.setMessage(Html.fromHtml(message));
			MessageBox dialog = this.host.sealDialog;
			dialog.setTitle(dialog.context.getString(R.string.system_msg));
			this.host.sealDialog.addGoldButton(R.string.do_later,
					new DoLaterClickListener(this));
			this.host.sealDialog.addGoldButton(R.string.seal_now,
					new SealNowClickListener(this));
			this.host.sealDialog.show();
			return;
		}
		MessageUtils.showToast(R.string.no_pet);
	}
}
