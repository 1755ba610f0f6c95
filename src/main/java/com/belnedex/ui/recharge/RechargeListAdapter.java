/*
 * Binds recharge records into rows showing a base value, ten times that value and a present line,
 * and wires each row's button to one of three RechargePage handlers chosen by
 * GameConfig.serverIndex. setItems copies the given list under this adapter's lock and then
 * notifies. getView reads fields of each RecordInfo and, when flag is positive, looks up an item
 * template through a fresh GameDataReader per bind. Item and id are just the position.
 */
package com.belnedex.ui.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.RecordInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

import java.util.ArrayList;
import java.util.List;

public final class RechargeListAdapter extends BaseAdapter {
	
	public RechargeListAdapter(RechargePage owner, LayoutInflater inflater) {
		this.owner = owner;
		this.inflater = inflater;
		items = new ArrayList();
	}
	
	final RechargePage owner;
	
	private LayoutInflater inflater;
	List items;
	private RechargeViewHolder holder;
	
	/**
	 * Each element must be a RecordInfo; the cast is checked as it is copied.
	 */
	public void setItems(List items) {
		synchronized (this) {
			this.items.clear();
			for (int i = 0; i < items.size(); i++) {
				this.items.add((RecordInfo)items.get(i));
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null || view.getTag() == null) {
			holder = new RechargeViewHolder();
			view = inflater.inflate(R.layout.recharge_valuelist_itemlayout, null);
			holder.rmbText = ((TextView)view.findViewById(R.id.rmb_value));
			holder.goldText = ((TextView)view.findViewById(R.id.gold_value));
			holder.presentText = ((TextView)view.findViewById(R.id.gold_present));
			holder.rechargeButton = (Button)view.findViewById(R.id.do_recharge);
			view.setTag(holder);
		}else{
			holder = (RechargeViewHolder) view.getTag();
		}
		// Server index 0 gets the list-bar background; every other value gets the selector.
		if (GameConfig.serverIndex == 0) {
			view.setBackgroundResource(R.drawable.recharge_listbar);
		}else{
			view.setBackgroundResource(R.drawable.continueloading_selector);
		}
		
		if (position < items.size()) {
			RecordInfo t = (RecordInfo)items.get(position);
			// The gold column shows typeId times ten, e.g. typeId 6 shows "6" and "60".
			String v = String.valueOf(t.typeId * 10);
			holder.rmbText.setText(String.valueOf(t.typeId));
			holder.goldText.setText(v);
			StringBuilder builder = new StringBuilder();
			// With a positive flag, the present line names the item loaded for that flag, times
			// value, then appends any positive endTime, lastTime and startTime amounts with their
			// labels. If no item is found, the line stays empty but is still marked selected.
			if(t.flag > 0) {
				
				int flag = t.flag;
				GameDataReader reader = new GameDataReader();
				ItemTemplate infos = reader.loadConsumableInfo(flag);
				reader.close();
				if(infos != null) {
					
					builder.append(owner.context.getString(R.string.recharge_present));
					builder.append(" ");
				    builder.append(infos.name);
					builder.append("*");
					builder.append(t.value);
					
					if (t.endTime > 0) {
						builder.append(" + " + t.endTime+owner.context.getString(R.string.trader_item_title_coin));
					}
					if (t.lastTime > 0) {
						builder.append(" + " + t.lastTime+owner.context.getString(R.string.cash_gift_title));
					}
					if (t.startTime > 0) {
						builder.append(" + " + t.startTime+owner.context.getString(R.string.gold_title));
					}
				}
				holder.presentText.setSelected(true);
			} else if (t.flag <= 0 && (t.endTime > 0 || t.lastTime > 0 || t.startTime > 0)) {
				builder.append(owner.context.getString(R.string.recharge_present));
				if (t.endTime > 0) {
					builder.append(" "+t.endTime+owner.context.getString(R.string.trader_item_title_coin));
					holder.presentText.setSelected(true);
				}
				if (t.lastTime > 0) {
					if (t.endTime > 0) {
						builder.append(" +");
					}
					builder.append(" "+t.lastTime+owner.context.getString(R.string.cash_gift_title));
					holder.presentText.setSelected(true);
				}
				if (t.startTime > 0) {
					if (t.endTime > 0 || t.lastTime > 0) {
						builder.append(" +");
					}
					builder.append(" "+t.startTime+owner.context.getString(R.string.gold_title));
					holder.presentText.setSelected(true);
				}
			} else {
				holder.presentText.setSelected(false);
			}
			holder.presentText.setText(builder.toString());
		}
		// Server indices other than 0, 1 and 2 bind nothing to the button here.
		if (GameConfig.serverIndex == 0) {
			owner.bindValueClick(this.holder.rechargeButton, position);
		}else if (GameConfig.serverIndex == 1) {
			owner.bindPayClick(this.holder.rechargeButton, position);
		}else if (GameConfig.serverIndex == 2) {
			owner.bindEntryClick(this.holder.rechargeButton, position);
		}
		return view;
	}

}
