package com.belnedex.ui.petfusion;

/**
 * Re-enables pet1Img and the select button that selectedSlot names. Other values leave both
 * select buttons as they are.
 */
final class FusionErrorRestorer implements Runnable {
	final FusionListListener host;

	FusionErrorRestorer(FusionListListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.host.pet1Img.setClickable(true);
		switch (host.host.selectedSlot) {
		case 1:
			host.host.select1.setClickable(true);
			break;
		case 2:
			host.host.select2.setClickable(true);
			break;
		}
	}
}
