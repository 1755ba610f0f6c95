/*
 * Clears the head layout's background before recycling the owner's head drawable, so the view
 * stops drawing it, then requests garbage collection.
 */
package com.belnedex.ui.gift;

import com.belnedex.ui.base.EventListener;
import com.belnedex.utils.BitmapUtil;

/**
 * 内存释放者。
 */
final class MemoryReleaser implements EventListener
{
	final DailyScheduleDialog owner;

	MemoryReleaser(DailyScheduleDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onEvent() {
		owner.headLayout.setBackgroundResource(0);
		BitmapUtil.recycleDrawable(owner.headDrawable);
		System.gc();
	}

}
