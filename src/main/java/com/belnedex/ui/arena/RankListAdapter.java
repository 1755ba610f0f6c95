/*
 * Shows the arena ranking table, where each ArenaInfo row gives rank, name, level and sword value.
 * getItemViewType picks only a background, not a layout. The row whose rank equals
 * GameState.serverIndex is highlighted, and the other rows alternate by position parity between a
 * striped background and none. As in the cell adapter, a blank name falls back to the gang name.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.ArenaInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class RankListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	/**
	 * Shared across calls and overwritten on each getView, so it only ever points at the most
	 * recently bound row's holder.
	 */
	private RankListViewHolder holder;
	
	public RankListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList();
	}
	
	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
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
	public int getItemViewType(int position) {
		// 2 marks the player's own row, 1 and 0 alternate the background
		return ((ArenaInfo)this.items.get(position)).rank == GameState.serverIndex ? 2 : (position % 2 == 0 ? 1 : 0);
	}

	@Override
	public int getViewTypeCount() {
		// Only one type is reported even though getItemViewType returns three values, so any
		// recycled view can serve any row. That is why getView resets the background on every
		// bind.
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (convertView == null || convertView.getTag() == null) {
			holder = new RankListViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.arena_ranklist_itemlayout, null);
			holder.rankText = (TextView)convertView.findViewById(R.id.arank);
			holder.nameText = (TextView)convertView.findViewById(R.id.aname);
			holder.levelText = (TextView)convertView.findViewById(R.id.alevel);
			holder.swordText = (TextView)convertView.findViewById(R.id.asword);
			convertView.setTag(holder);
		}else {
			holder = (RankListViewHolder)convertView.getTag();
		}
		
		// Every type sets the background explicitly, so a recycled view never keeps a previous
		// row's highlight or stripe.
		switch (type) {
		case 0:
			convertView.setBackgroundDrawable(null);
			break;
		case 1:
			convertView.setBackgroundResource(R.drawable.arena_ranking_bg);
			break;
		case 2:
			convertView.setBackgroundResource(R.drawable.arena_ranking_myself);
			break;
		}
		
		String name = ((ArenaInfo)items.get(position)).name;
		int gang = ((ArenaInfo)items.get(position)).gang; 
		if(StringUtils.isBlank(name)) {
			holder.nameText.setText(GangUtil.getGangName(gang));
		} else 
		{
			holder.nameText.setText(name);
		}
		
		holder.rankText.setText(String.valueOf(((ArenaInfo)items.get(position)).rank));
		holder.levelText.setText(String.valueOf(((ArenaInfo)items.get(position)).level));
		holder.swordText.setText(String.valueOf(((ArenaInfo)items.get(position)).swordValue));
		
		
		
		return convertView;
	}

}
