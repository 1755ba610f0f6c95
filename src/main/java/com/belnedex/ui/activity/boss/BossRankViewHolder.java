/*
 * Holds the four text views of one ranking row so BossRankAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.belnedex.ui.activity.boss;

import android.widget.TextView;

public final class BossRankViewHolder {
	public TextView rankText;
	public TextView nameText;
	public TextView damageText;
	public TextView rateText;

	public BossRankViewHolder(BossRankAdapter adapter) {
		bossRankAdapter = adapter;
	}

	final BossRankAdapter bossRankAdapter;
}
