/*
 * Lists caravan members as LevelInfo rows, each with a name, a level line and one action button.
 * The list starts empty, so getCount is 0 until setItems supplies data and the edit flag together.
 * In edit mode every row gets a button, dismiss on the first row and kick on the rest. Outside
 * edit mode only the row whose levelId equals GameState.cachedCountZ shows a quit button. Taps go
 * to CaravanActionClickListener, which reads items, editMode and holder from here.
 */
package com.belnedex.ui.commerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.LevelInfo;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public final class CaravanListAdapter extends BaseAdapter
{
	List items;
	private Context context;

	CaravanViewHolder holder;

	private LayoutInflater inflater;

	boolean editMode = false;

	public CaravanListAdapter(Context context)
	{
		this.inflater = LayoutInflater.from(context);
		this.context = context;

		this.items = new ArrayList();
	}

	public final void setItems(List items, boolean editMode)
	{
		this.items = items;
		this.editMode = editMode;
		this.notifyDataSetChanged();
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return position;
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView != null && convertView.getTag() != null)
		{
			holder = (CaravanViewHolder) convertView.getTag();
		}
		else
		{
			holder = new CaravanViewHolder();
			convertView = inflater.inflate(R.layout.caravan_list_itemlayout, null);
			holder.nameText = (CTextView) convertView.findViewById(R.id.caravan_item_name);
			holder.levelText = (CTextView) convertView.findViewById(R.id.caravan_item_level);
			holder.actionButton = (CButton) convertView.findViewById(R.id.caravan_item_operate);
			convertView.setTag(holder);
		}
		if (editMode)
		{
			if (position == 0)
			{
				holder.actionButton.setText(R.string.commerce_dimiss);
				holder.actionButton.setBackgroundResource(R.drawable.mall_buy_btn_selector);
			}
			else
			{
				holder.actionButton.setText(R.string.commerce_kick);
				holder.actionButton.setBackgroundResource(R.drawable.shortbtnselector);
			}
			// Needed because a recycled row may have been hidden by a non-edit binding.
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setOnClickListener(new CaravanActionClickListener(this, position));
		}
		else
		{
			// Resets the style, since a recycled row may still carry the first row's edit-mode
			// background.
			holder.actionButton.setBackgroundResource(R.drawable.shortbtnselector);
			if (((LevelInfo) items.get(position)).levelId == GameState.cachedCountZ)
			{
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText(R.string.commerce_quit);
				holder.actionButton.setOnClickListener(new CaravanActionClickListener(this, position));
			}
			else
			{
				// INVISIBLE keeps the button's space in the row layout.
				holder.actionButton.setVisibility(View.INVISIBLE);
			}
		}
		holder.nameText.setText(MarkupRenderer.toSpannable(((LevelInfo) items.get(position)).levelName));
		String lvStr = context.getString(R.string.commerce_lv);
		// For example, a reward of 12 prints 12 followed by the level suffix string.
		holder.levelText.setText(((LevelInfo) items.get(position)).reward + lvStr);

		return convertView;
	}

}
