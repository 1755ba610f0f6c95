/*
 * Builds and shows the release confirmation for the selected pet. It does nothing when no pet is
 * selected, and shows a toast when the pet's slot is in use or the pet id is not positive.
 * Otherwise it fills the host's notice popup with a title and a message naming the pet, then wires
 * OK and cancel to the two release listeners.
 */
package com.game.ui.pet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;
import com.game.view.NoticePopup;

final class ReleasePetClickListener implements View.OnClickListener {
	final PetPanel host;

	ReleasePetClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		if (this.host.selectedPos < 0) {
			return;
		}
		// slotUsed is indexed by list position here, so selectedPos must be within both this array
		// and the pet list.
		if (this.host.slotUsed[this.host.selectedPos]) {
			MessageUtils.showToast(R.string.isplaying);
			return;
		}
		PetInfo pet = (PetInfo) this.host.petData.pets
				.get(this.host.selectedPos);
		if (pet.id > 0) {
			// The popup is created once and kept on the host; later clicks reuse it and only
			// replace its text and button listeners.
			if (this.host.releaseDialog == null) {
				this.host.releaseDialog = new NoticePopup(
						R.layout.noticlayout, GameActivity.instance);
				this.host.releaseDialog.setFocusable(true);
				this.host.releaseDialog.setBackgroundDrawable(null);
			}
			View rootView = this.host.releaseDialog.getRootView();
			TextView titleText = (TextView) rootView
					.findViewById(R.id.notice_title);
			TextView messageText = (TextView) rootView
					.findViewById(R.id.fixequiplayout_shownotice);
			Button okButton = (Button) rootView.findViewById(R.id.B_OK);
			Button cancelButton = (Button) rootView
					.findViewById(R.id.B_Cancel);
			// The X placeholder in the release message is replaced with the pet's name, tagged by
			// its quality, and the markup is then turned into styled text.
			messageText.setText(MarkupRenderer
					.toSpannable(StringUtils.replaceAll(
							this.host.context.getString(R.string.pet_release_msg),
							"X", ChatTextHelper.getInstance().formatTag(
									((PetInfo) this.host.petData.pets
											.get(this.host.selectedPos)).quality,
									((PetInfo) this.host.petData.pets
											.get(this.host.selectedPos)).name))));
			titleText.setText(R.string.pet_giveup);
			okButton.setOnClickListener(new ReleaseConfirmClickListener(
					this));
			cancelButton.setOnClickListener(new ReleaseCancelClickListener(
					this));
			this.host.releaseDialog.showAt(rootView);
			return;
		}
		MessageUtils.showToast(R.string.no_pet);
	}
}
