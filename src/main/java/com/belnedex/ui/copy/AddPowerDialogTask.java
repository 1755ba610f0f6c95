/*
 * Builds and shows a confirmation box that cannot be closed directly and offers to buy power. Its
 * message quotes a price that doubles with the owner panel's stageIndex. OK is wired to
 * AddPowerOkListener and Cancel to AddPowerCancelListener, and each listener receives the box so
 * it can dismiss it.
 */
package com.belnedex.ui.copy;

import android.text.Html;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

class AddPowerDialogTask implements Runnable {

	final MainCopyPanel2 owner;

	AddPowerDialogTask(MainCopyPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MessageBox mb = new MessageBox(owner.context);
		mb.setClosable(false);
		mb.setIconType(1);
		mb.setTitle(owner.context
				.getString(R.string.maincopy_addpower_title));
		// The price is 5 * 2^stageIndex cast to int, so stageIndex 0 gives 5 and stageIndex 2
		// gives 20. AddPowerResponse subtracts the same amount on success, so the two formulas
		// must stay in step.
		mb.setMessage(Html.fromHtml(String.format(owner.context
				.getString(R.string.maincopy_wipe_addpower_tips), (int) (5 * Math
				.pow(2, owner.stageIndex)))));
		mb.addLongButton(R.string.ok, new AddPowerOkListener(this, mb));
		mb.addLongButton(R.string.cancel, new AddPowerCancelListener(this,
				mb));
		mb.show();
	}
}
