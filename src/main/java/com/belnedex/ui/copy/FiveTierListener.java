/*
 * When the five-times sweep option is checked, writes the five-run cost, a 50-minute duration and
 * multiplier 5 into SweepController, where SweepStartListener reads them.
 */
package com.belnedex.ui.copy;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 五倍扫荡选项的选中处理
 */
final class FiveTierListener implements CompoundButton.OnCheckedChangeListener {
	
	final  SweepController owner;

	/** 1次扫荡所需的体力 */
	private final int count;
	/** 展示扫荡的时间（50分钟） */
	private final TextView timeView;
	/** 展示扫荡需要的体力 */
	private final TextView costView;

	FiveTierListener(SweepController controller, int stamina, TextView time, TextView cost) {
		this.owner = controller;
		this.count = stamina;
		this.timeView = time;
		this.costView = cost;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean c) {
		if (c) {
			// Example: a per-run cost of 6 stores requiredCount 30, shown as "-30".
			this.owner.requiredCount = this.count * 5;
			this.timeView.setText("50:00");
			this.costView.setText("-" + this.owner.requiredCount);
			// 3000000 ms is 50 minutes, matching the "50:00" label; unchecking leaves every field
			// as it is.
			this.owner.remainingMillis = 3000000L;
			this.owner.multiplier = 5;
		}
	}
}
