/*
 * Runnable that fires the item's long click, then has AbstractItem mark the touch as handled.
 */
package com.belnedex.ui.bag;

final class LongPressTask implements Runnable {

	final AbstractItem item;

	LongPressTask(AbstractItem abstractItem) {
		this.item = abstractItem;
	}

	@Override
	public final void run() {
		item.performLongClick();
		AbstractItem.markTouchHandled(item);
	}
}
