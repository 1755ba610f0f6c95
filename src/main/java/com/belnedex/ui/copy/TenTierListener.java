/*
 * When the ten-times sweep option is checked, writes the ten-run cost, a 100-minute duration and
 * multiplier 10 into SweepController, where SweepStartListener reads them.
 */
package com.belnedex.ui.copy;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 十倍扫荡选项的选中处理
 */
final class TenTierListener implements CompoundButton.OnCheckedChangeListener {
	
	final  SweepController owner;

	/** 1次扫荡所需的体力 */
	private final int count;
	/** 展示扫荡的时间（100分钟） */
	private final TextView timeView;
	/** 展示扫荡需要的体力 */
	private final TextView costView;

	TenTierListener(SweepController controller, int stamina, TextView time, TextView cost) {
		this.owner = controller;
		this.count = stamina;
		this.timeView = time;
		this.costView = cost;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean c) {
		if (c) {
			// Example: a per-run cost of 6 stores requiredCount 60, shown as "-60".
			this.owner.requiredCount = this.count * 10;
			this.timeView.setText("1:40:00");
			this.costView.setText("-" + this.owner.requiredCount);
			// 6000000 ms is 100 minutes, matching the "1:40:00" label; unchecking leaves every
			// field as it is.
			this.owner.remainingMillis = 6000000L;
			this.owner.multiplier = 10;
		}
	}
}
