package com.belnedex.ui.smiriti;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class StartClickListener implements View.OnClickListener {
	final SmiritiDialog screen;

	StartClickListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		// The checks run in order: first slot filled (firstSlotFilled), second slot filled (secondSlotFilled), then
		// enough material held (materialHeld at least materialNeeded). Each failed check shows its own toast.
		if (screen.firstSlotFilled) {
			if (screen.secondSlotFilled) {
				if (screen.materialNeeded <= screen.materialHeld) {
					screen.showDialog();
				} else {
					// The "X" in the string is replaced by the material name.
					MessageUtils.showToast(screen.context.getString(
							R.string.miriti_null3).replace("X",
							String.valueOf(screen.selectedName)), Toast.LENGTH_SHORT, 0);
				}
			} else {
				MessageUtils.showToast(R.string.miriti_null2);
			}
		} else {
			MessageUtils.showToast(R.string.miriti_null1);
		}
	}
}
