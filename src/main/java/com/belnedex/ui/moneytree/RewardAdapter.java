/*
 * Lists reward rows. Each entry is a HashMap whose 'eachmoney' and 'eachexp' Integer values show
 * as '+copper' and '+exp'. Rows reuse a RewardViewHolder through the view's tag.
 */
package com.belnedex.ui.moneytree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

import java.util.HashMap;
import java.util.List;

public final class RewardAdapter extends BaseAdapter {
	Context context;
	List rewards;
	LayoutInflater inflater;
	RewardViewHolder holder;

	public RewardAdapter(Context context, List rewards) {
		this.context = context;
		this.rewards = rewards;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return rewards.size();
	}

	@Override
	public Object getItem(int position) {

		// Always null, so callers must read rewards directly rather than through getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// holder is a field. It is reset on each call and ends up pointing at the last row bound.
		holder = null;
		if (convertView == null) {
			holder = new RewardViewHolder();
			convertView = inflater.inflate(R.layout.moneytree10reward_adapter,
					null);
			holder.copperText = (TextView) convertView
					.findViewById(R.id.money_eachcopper);
			holder.expText = (TextView) convertView
					.findViewById(R.id.money_eachexp);
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}
		// Each entry must hold an Integer under both keys; a missing key makes intValue or
		// toString throw NullPointerException.
		int mn = ((Integer) ((HashMap) rewards.get(position)).get("eachmoney"))
				.intValue();
		// Copper of 10000 or 8888 turns yellow. Other values reset to white,
		// which matters because rows are recycled.
		if (mn == 10000 || mn == 8888) {
			holder.copperText.setTextColor(Color.YELLOW);
		} else {
			holder.copperText.setTextColor(Color.WHITE);
		}
		// Example: an eachmoney of 500 shows as '+500' in white.
		holder.copperText
				.setText("+"
						+ ((Integer) ((HashMap) rewards.get(position))
								.get("eachmoney")).toString());
		holder.expText.setText("+"
				+ ((Integer) ((HashMap) rewards.get(position)).get("eachexp"))
						.toString());
		return convertView;
	}
}
