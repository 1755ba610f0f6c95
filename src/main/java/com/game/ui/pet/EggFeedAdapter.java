/*
 * Adapts a list of ItemInfo objects to a feeding grid padded to at least eight cells. getView
 * inflates pet_feed_egg for each new cell and caches its views in an EggFeedHolder tag. It then
 * either binds the item at that index or, past the end of the list, draws an empty slot. Binding
 * fetches the consumable template, loads the icon, applies quality styling and sets the stack,
 * selection and cooldown overlays.
 */
package com.game.ui.pet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.game.view.CTextView;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;

public final class EggFeedAdapter extends BaseAdapter
{
	/**
	 * Caller's list; setItems refills it in place instead of replacing it.
	 */
	private ArrayList items;
	/**
	 * Holder of the cell being bound; reassigned on every getView call.
	 */
	private EggFeedHolder holder;
	private Context context;
	/**
	 * Built once from itembg.png and shared by every empty slot.
	 */
	BitmapDrawable emptyBackground;
	public EggFeedAdapter(final Context context, final ArrayList list)
	{
		this.context = context;
		items = list;
		int size = 0;
		if (list.size() > 8)
		{
			size = list.size();
		}
		emptyBackground = new BitmapDrawable(this.context.getResources(), BitmapUtils.loadDensityBitmap("itembg.png"));	
	}

	public static void prepare()
	{

	}

	/**
	 * Returns the real ItemInfo, since getItem only echoes the position; an index at or past
	 * getItemTotal throws.
	 */
	public final ItemInfo getItemAt(int i)
	{
		return (ItemInfo) items.get(i);
	}

	public final void refresh()
	{
		super.notifyDataSetChanged();
	}

	public final void setItems(final ArrayList items)
	{
		this.items.clear();
		for (final Object next : items)
		{
			this.items.add((ItemInfo) next);
		}
		super.notifyDataSetChanged();
	}

	public final int getItemTotal()
	{
		return items.size();
	}

	@Override
	public final int getCount()
	{
		// Pads to eight cells: 5 items give 8, 12 items give 12.
		if (items.size() > 8)
		{
			return items.size();
		}
		return 8;
	}

	@Override
	public final Object getItem(final int n)
	{
		return n;
	}

	@Override
	public final long getItemId(final int n)
	{
		return n;
	}

	@Override
	public final View getView(final int n, View view, final ViewGroup viewGroup)
	{
		// A view without a holder tag is inflated fresh; otherwise the tag's holder is reused, so
		// recycled cells skip the view lookups.
		if (view == null || view.getTag() == null)
		{
			holder = new EggFeedHolder();
			view = LayoutInflater.from(this.context)
					.inflate(R.layout.pet_feed_egg, null);
			this.holder.iconView = (ImageView) view.findViewById(R.id.icon);
			this.holder.selectView = (ImageView) view.findViewById(R.id.select);
			this.holder.sumText = (CTextView) view.findViewById(R.id.sum);
			this.holder.selectSumText = (CTextView) view.findViewById(R.id.selectSum);
			view.setTag(this.holder);
		}
		else
		{
			this.holder = (EggFeedHolder) view.getTag();
		}
		// Positions past the list are padding cells and take the empty-slot branch.
		if (this.items.size() > n)
		{
			final ItemInfo itemInfo = (ItemInfo) this.items.get(n);
			// A stack of 3 shows x3; a single item hides the count.
			if (itemInfo.stack > 1)
			{
				this.holder.sumText.setVisibility(View.VISIBLE);
				this.holder.sumText.setText("x" + itemInfo.stack);
			}
			else
			{
				this.holder.sumText.setVisibility(View.GONE);
			}
			// A reader is opened and closed for each bound cell just to fetch the template for
			// resId.
			final GameDataReader gameDataReader = new GameDataReader();
			final ItemTemplate consumableInfo = gameDataReader.loadConsumableInfo(itemInfo.resId);
			gameDataReader.close();
			Bitmap bmp;
			// A positive count is used as the id for the icon lookup; otherwise the template's id
			// is.
			if (itemInfo.count > 0)
			{
				bmp = BitmapUtils.loadBitmap(DataManager.getResInfo(itemInfo.count).getIconFileName());
			}
			else
			{
				bmp = BitmapUtils.loadBitmap(DataManager.getResInfo(consumableInfo.id).getIconFileName());
			}
			GameConfig.setQualityStyle(itemInfo.quality, this.holder.iconView, null, bmp);
			Log.i("mBagItemInfo.select=", itemInfo.useCount + "___________");
			// Each overlay is set both ways because a recycled cell may still show the previous
			// item's state.
			if (itemInfo.useCount > 0)
			{
				if (this.holder.selectView.getVisibility() != View.VISIBLE)
					this.holder.selectView.setVisibility(View.VISIBLE);
			}
			else
			{
				if (this.holder.selectView.getVisibility() != View.GONE) {
					this.holder.selectView.setVisibility(View.GONE);
				}
			}
			Log.i("mBagItemInfo.selectSum=", itemInfo.cooldown + "___________");
			if (itemInfo.cooldown > 0)
			{
				if (this.holder.selectSumText.getVisibility() != View.VISIBLE) {
					this.holder.selectSumText.setVisibility(View.VISIBLE);
				}
				this.holder.selectSumText.setText(itemInfo.cooldown + "");
			}
			else
			{
				if (this.holder.selectSumText.getVisibility() != View.GONE)
				{
					this.holder.selectSumText.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			if (this.holder.selectView.getVisibility() != View.GONE) {
				this.holder.selectView.setVisibility(View.GONE);
			}
			// Clearing the image leaves only the shared empty background visible.
			this.holder.iconView.setImageResource(0);
			this.holder.iconView.setBackgroundDrawable(emptyBackground);
			if (this.holder.sumText.getVisibility() != View.GONE) {
				this.holder.sumText.setVisibility(View.GONE);
			}
			if (this.holder.selectSumText.getVisibility() != View.GONE)
				this.holder.selectSumText.setVisibility(View.GONE);
		}
		return view;
	}
}
