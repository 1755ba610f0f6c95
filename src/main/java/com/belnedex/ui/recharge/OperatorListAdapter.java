/*
 * Adapts an array of icon resource ids into fixed-size cells, highlighting the cell whose position
 * equals the static RechargePage.selectedIndex. The theme set through updateIcons picks the
 * highlighted and plain backgrounds, and items and ids are just positions.
 */
package com.belnedex.ui.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;

public final class OperatorListAdapter extends BaseAdapter {

	public OperatorListAdapter(LayoutInflater inflater, int[] icons) {
		this.inflater = inflater;
		this.icons = icons;
	}

	/**
	 * Replaces icons and theme together and notifies, so every visible cell rebinds with the new
	 * backgrounds.
	 */
	public void updateIcons(int[] icons, int theme){
		this.theme = theme;
		this.icons = icons;
		notifyDataSetChanged();
	}
	
	private LayoutInflater inflater;
	private int[] icons;
	private OperatorViewHolder holder;
	
	private int theme = -1;
	
	@Override
	public int getCount() {
		return icons.length;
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
		// A convertView without a tag is not reused, and a new cell is inflated.
		if (view == null || view.getTag() == null) {
			holder = new OperatorViewHolder();
			view = inflater.inflate(R.layout.operatorlist_itemlayout, null);
			view.setLayoutParams(new AbsListView.LayoutParams((int)DeviceInfo.dpToPx(67.5f), (int)DeviceInfo.dpToPx(78.5f)));
			holder.icon = (ImageView)view.findViewById(R.id.operator_item);
			view.setTag(holder);
		} else {
			holder = (OperatorViewHolder) view.getTag();
		}
		holder.icon.setImageResource(icons[position]);
		if (position == RechargePage.selectedIndex) {
			if (theme == 0) {
				view.setBackgroundResource(R.drawable.vip_lv_sbg);
			} else{
				view.setBackgroundResource(R.drawable.petselect);
			}
		} else{
			// Theme 0 gives every cell a background; any other theme, including the initial -1,
			// clears it, so a recycled cell loses an earlier highlight.
			if (theme == 0) {
				view.setBackgroundResource(R.drawable.vip_lv_bg);
			} else{
				view.setBackgroundDrawable(null);
			}
		}
		return view;
	}

}
