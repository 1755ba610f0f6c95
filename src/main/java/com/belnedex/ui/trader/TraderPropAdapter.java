/*
 * List adapter that shows an int-to-int property map with one row per entry. Each key is turned
 * into an attribute name and each value is shown with a leading plus sign. Rows follow the
 * SparseIntArray's index order, which is ascending by key.
 */
package com.belnedex.ui.trader;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

public final class TraderPropAdapter extends BaseAdapter {

	private SparseIntArray props;

	private Context context;
	
	public TraderPropAdapter(final Context ctx, SparseIntArray p) {
		context = ctx;
		props = p;
	}

	public final int getCount() {
		return props.size();
	}

	public final Object getItem(int position) {
		return props.valueAt(position);
	}

	public final long getItemId(int position) {
		// The key is used as the row id, with 0 for a position past the end.
		return props.size() > position ? props.keyAt(position) : 0;
	}

	public final View getView(int position, View arg1, ViewGroup arg2) {
		
		int key = props.keyAt(position);
		int value = props.valueAt(position);
		
		// The recycled view argument is ignored, so every row is inflated anew.
		View view = LayoutInflater.from(context).inflate(R.layout.trader_item_prop, null);
		
		TextView propName = (TextView)view.findViewById(R.id.trader_tips_prop_title);
		String name = "";
		// Keys 6 to 15 map to attribute strings. Any other key leaves the name empty, so key 3
		// with value 20 shows only "+20".
		switch(key) {
		case 6:
			name = context.getResources().getString(R.string.attr_strength);
			break;
		case 7:
			name = context.getResources().getString(R.string.attr_physique);
			break;
		case 8:
			name = context.getResources().getString(R.string.attr_wakan);
			break;
		case 9:
			name = context.getResources().getString(R.string.attr_psychokinesis);
			break;
		case 10:
			name = context.getResources().getString(R.string.attr_speed);
			break;
		case 11:
			name = context.getResources().getString(R.string.attr_miss);
			break;
		case 12:
			name = context.getResources().getString(R.string.attr_hit);
			break;
		case 13:
			name = context.getResources().getString(R.string.attr_critical);
			break;
		case 14:
			name = context.getResources().getString(R.string.attr_tenacity);
			break;
		case 15:
			name = context.getResources().getString(R.string.attr_penetrating);
			break;
		}
		propName.setText(name);
		TextView propValue = (TextView)view.findViewById(R.id.trader_tips_prop);
		propValue.setText("+"+value);
		return view;
	}
}
