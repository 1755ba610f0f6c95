/*
 * Supplies strengthen property rows from a SparseArray whose keys are property codes and whose
 * values are strings containing an arrow. Each row gets a localized title chosen by its key, and
 * the value text is colored white before the arrow and green from just before it. Row views keep
 * their holders as tags for reuse. setItems swaps in new data and refreshes the list.
 */
package com.belnedex.ui.strengthen;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

/**
 * 强化属性ADAPTER
 */
public final class StrengthenPropAdapter extends BaseAdapter {

	Context context;
	SparseArray items;

	/**
	 * Holds only the holder of the row bound most recently; every getView call reassigns it.
	 */
	PropViewHolder holder;

	/**
	 * The caller's array itself is stored, so later changes to it appear after the next refresh.
	 */
	public final void setItems(SparseArray items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	public final int getCount() {
		// A null array counts as empty, which is the state the no-argument constructor leaves
		// until setItems is called.
		return items == null ? 0 : items.size();
	}

	/**
	 * Returns null for every position; getView reads rows straight from items.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		// A recycled view that has no tag is treated like a missing one and inflated anew.
		if ((view == null) || (view.getTag() == null)) {
			holder = new PropViewHolder();
			view = LayoutInflater.from(this.context).inflate(R.layout.strengthen_item_prop, null);
			holder.title = (TextView) view.findViewById(R.id.strengthen_prop_title);
			holder.now = (TextView) view.findViewById(R.id.strengthen_prop_now);
			view.setTag(holder);
		} else {
			holder = (PropViewHolder) view.getTag();
		}
		// Rows follow SparseArray key order, which is ascending, so position 0 holds the smallest
		// key.
		int key = items.keyAt(position);
		final String value = (String) items.valueAt(position);
		// Each value needs the arrow after at least one character. With no arrow, indexOf gives
		// -1, and the span end of -2 makes setSpan throw.
		final int arrowIndex = value.indexOf("→");
		final SpannableString span = new SpannableString(value);
		// White runs up to one character before the arrow, and green runs from there to the end.
		// For "12 → 15", arrowIndex is 3, "12" is white and " → 15" is green.
		span.setSpan(new ForegroundColorSpan(Color.rgb(255, 255, 255)), 0, arrowIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(Color.rgb(0, 240, 0)), arrowIndex - 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Keys 1 to 14, 16 and 17 get a title; any other key, 15 included, shows an empty title.
		switch (key) {
		case 1:
			holder.title.setText(context.getResources().getString(R.string.min_patk));
			break;
		case 2:
			holder.title.setText(context.getResources().getString(R.string.max_patk));
			break;
		case 3:
			holder.title.setText(context.getResources().getString(R.string.min_matk));
			break;
		case 4:
			holder.title.setText(context.getResources().getString(R.string.max_matk));
			break;
		case 5:
			holder.title.setText(context.getResources().getString(R.string.attr_hp));
			break;
		case 6:
			holder.title.setText(context.getResources().getString(R.string.attr_strength));
			break;
		case 7:
			holder.title.setText(context.getResources().getString(R.string.attr_physique));
			break;
		case 8:
			holder.title.setText(context.getResources().getString(R.string.attr_wakan));
			break;
		case 9:
			holder.title.setText(context.getResources().getString(R.string.attr_psychokinesis));
			break;
		case 10:
			holder.title.setText(context.getResources().getString(R.string.attr_speed));
			break;
		case 11:
			holder.title.setText(context.getResources().getString(R.string.attr_miss));
			break;
		case 12:
			holder.title.setText(context.getResources().getString(R.string.attr_hit));
			break;
		case 13:
			holder.title.setText(context.getResources().getString(R.string.attr_critical));
			break;
		case 14:
			holder.title.setText(context.getResources().getString(R.string.attr_tenacity));
			break;
		case 16:
			holder.title.setText(context.getResources().getString(R.string.attr_mdef));
			break;
		case 17:
			holder.title.setText(context.getResources().getString(R.string.attr_def));
			break;
		default:
			holder.title.setText("");
			break;
		}
		holder.now.setText(span);
		return view;
	}

	/**
	 * Starts with an empty array, so getCount is 0 until setItems is called.
	 */
	public StrengthenPropAdapter(Context c) {
		items = new SparseArray();
		this.context = c;
	}

	/**
	 * Leaves context and items unset; context must be assigned before getView can inflate a row.
	 */
	public StrengthenPropAdapter() {
	}
}
