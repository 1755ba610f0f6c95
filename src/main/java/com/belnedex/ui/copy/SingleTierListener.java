/*
 * When the single sweep option is checked, writes the one-run cost, a 10-minute duration and
 * multiplier 1 into SweepController, where SweepStartListener reads them.
 */
package com.belnedex.ui.copy;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 单倍扫荡选项的选中处理
 */
final class SingleTierListener implements CompoundButton.OnCheckedChangeListener {
	
	final  SweepController owner;

	/** 1次扫荡所需的体力 */
	private final int count;
	/** 展示扫荡的时间（10分钟） */
	private final TextView timeView;
	/** 展示扫荡需要的体力 */
	private final TextView costView;

	SingleTierListener(SweepController controller, int stamina, TextView time, TextView cost) {
		this.owner = controller;
		this.count = stamina;
		this.timeView = time;
		this.costView = cost;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean c) {
		if (c) {
			// The single tier uses the per-run cost unchanged; for example, 6 is shown as "-6".
			this.owner.requiredCount = this.count;
			this.timeView.setText("10:00");
			this.costView.setText("-" + this.owner.requiredCount);
			// 600000 ms is 10 minutes, matching the "10:00" label; unchecking leaves every field
			// as it is.
			this.owner.remainingMillis = 600000L;
			this.owner.multiplier = 1;
		}
	}
}
