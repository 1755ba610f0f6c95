/*
 * Shows arena rank entries as fixed-size cells, each with a role icon, rank number, name and
 * formatted level. setItems swaps in a new list and triggers a redraw. getView reuses a recycled
 * view through the holder stored in its tag, or inflates a fresh cell. A blank entry name falls
 * back to the gang name. The icon resource is chosen from the entry's gang and role type.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.StringUtils;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public final class ArenaListAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Holds RankEntry objects; getView casts each element. It starts empty, so getCount is 0 until
	 * setItems is called.
	 */
	private List items;
	
	public ArenaListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList();
	}
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show after the next redraw.
	 * The list must not be null, since getCount calls size on it.
	 */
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
		// Returns the position itself rather than the RankEntry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArenaListViewHolder holder;
		// A recycled view without a tag has no holder, so it is rebuilt like a new one.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ArenaListViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.arenalist_itemlayout, null);
			
			// The view is inflated without a parent, so it gets explicit list LayoutParams here:
			// 90 by 92 dp, converted to pixels.
			convertView.setLayoutParams(new AbsListView.LayoutParams((int)DeviceInfo.dpToPx(90.0F), (int)DeviceInfo.dpToPx(92.0F)));
			
			holder.roleImage = (ImageView)convertView.findViewById(R.id.arena_item_role);
			holder.rankingValue = (TextView)convertView.findViewById(R.id.arena_item_rankingvalue);
			holder.nameText = (CTextView)convertView.findViewById(R.id.arena_item_name);
			holder.levelText = (TextView)convertView.findViewById(R.id.arena_item_lvvalue);
			convertView.setTag(holder);
		}else {
			holder = (ArenaListViewHolder)convertView.getTag();
		}
		
		String name = ((RankEntry)items.get(position)).name;
		int gang = ((RankEntry)items.get(position)).group;
		// A blank name is replaced with the gang name, so the cell never shows empty text.
		if(StringUtils.isBlank(name)) {
			holder.nameText.setText(GangUtil.getGangName(gang));
		} else 
		{
			holder.nameText.setText(name);
		}
		holder.rankingValue.setText(String.valueOf(((RankEntry)items.get(position)).rank));
		holder.levelText.setText(Html.fromHtml(String.format(this.context.getString(R.string.attr_lv), Integer.valueOf(((RankEntry)items.get(position)).level))));
		
		int id = GangUtil.getArenaIconRes(gang, ((RankEntry)items.get(position)).roleType);
		holder.roleImage.setBackgroundResource(id);
		

		return convertView;
	}

}
