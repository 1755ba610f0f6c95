/*
 * Feeds rank rows to a list view, and new data takes two steps: setPendingItems only stores the
 * list, and notifyDataSetChanged makes it current before notifying. getView reuses rows through a
 * RankItemHolder kept in each view's tag, draws the rank value with digit images and fills three
 * text columns. When TopRankPanel.instance.mode is 4, the first column also gets a left drawable
 * chosen from the item's type and subType; otherwise that drawable is cleared.
 */
package com.belnedex.ui.toprank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.uc.R;

import java.util.ArrayList;

/**
 * 战榜页面的Adapter
 */
public final class RankAdapter extends BaseAdapter
{
	/** 等待刷新的排名数据 */
	ArrayList	pendingItems;

	/** 排名数据 */
	ArrayList	items;

	/** digit compose */
	int[]		digitImages	=
								{R.drawable.trader_keyboard_0, R.drawable.trader_keyboard_1, R.drawable.trader_keyboard_2, R.drawable.trader_keyboard_3, R.drawable.trader_keyboard_4, R.drawable.trader_keyboard_5,
		R.drawable.trader_keyboard_6, R.drawable.trader_keyboard_7, R.drawable.trader_keyboard_8, R.drawable.trader_keyboard_9								};

	Context			context;

	LayoutInflater	inflater;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public RankAdapter(final Context context)
	{
		this.context = context;
		// Fetched once and reused for every new row in getView.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns null before any list is made current; an index outside the list throws from
	 * ArrayList.get.
	 */
	public final RankItem getRankItem(final int position)
	{
		if (items == null)
		{
			return null;
		}

		return (RankItem) items.get(position);
	}

	/**
	 * 设置等待刷新的排名数据
	 * 
	 * @param pi
	 */
	public final void setPendingItems(final ArrayList pi)
	{
		// The list stays out of getCount and getView until notifyDataSetChanged runs.
		pendingItems = pi;
	}

	/**
	 * 获得项目的数目
	 * 
	 * @return
	 */
	public final int getCount()
	{
		if (items == null)
		{
			return 0;
		} else
		{
			return items.size();
		}
	}

	/**
	 * @param position
	 * @return Object
	 */
	public final Object getItem(final int position)
	{
		return getRankItem(position);
	}

	/**
	 * @param position
	 * @return long
	 */
	public final long getItemId(final int position)
	{
		// Every row reports id 0.
		return 0L;
	}

	/**
	 * 获得项目的显示View
	 * 
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		RankItemHolder holder = null;
		View view = convertView;

		// 有缓存，直接复用
		if ((view != null) && (view.getTag() != null))
		{
			holder = (RankItemHolder) view.getTag();
		}
		// 没有缓存
		else
		{
			// New rows are inflated without a parent, and the holder is stored as the tag so later
			// calls skip the findViewById lookups.
			view = inflater.inflate(R.layout.rankitemlayout, null);
			holder = new RankItemHolder(this, (byte) 0);
			holder.hundredsImage = (ImageView) view.findViewById(R.id.number0);
			holder.tensImage = (ImageView) view.findViewById(R.id.number1);
			holder.onesImage = (ImageView) view.findViewById(R.id.number2);
			holder.texts[0] = (TextView) view.findViewById(R.id.text0);
			holder.texts[1] = (TextView) view.findViewById(R.id.text1);
			holder.texts[2] = (TextView) view.findViewById(R.id.text2);

			view.setTag(holder);
		}

		// 填入数据
		RankItem item = (RankItem) items.get(position);
		// value must be 0 to 100. For example, 37 shows digitImages[3] then digitImages[7], 100 shows
		// the hundreds image before them, and 5 shows only the tens image. Visibility is reset each
		// time because rows are recycled.
		holder.hundredsImage.setVisibility(item.value >= 100 ? View.VISIBLE : View.GONE);
		// For values below 100 this sets the zero image on a hidden view; only 100 uses index 1
		// here.
		holder.hundredsImage.setImageResource(digitImages[item.value / 100]);
		// Two-digit and three-digit values show both the tens and ones images.
		if (item.value >= 10)
		{
			if (holder.tensImage.getVisibility() != View.VISIBLE)
			{
				holder.tensImage.setVisibility(View.VISIBLE);
			}
			if (holder.onesImage.getVisibility() != View.VISIBLE)
			{
				holder.onesImage.setVisibility(View.VISIBLE);
			}

			holder.tensImage.setImageResource(digitImages[item.value / 10 % 10]);
			holder.onesImage.setImageResource(digitImages[item.value % 10]);
		} else
		{
			if (holder.tensImage.getVisibility() != View.VISIBLE)
			{
				holder.tensImage.setVisibility(View.VISIBLE);
			}
			if (holder.onesImage.getVisibility() != View.GONE)
			{
				holder.onesImage.setVisibility(View.GONE);
			}

			// A single digit goes in the tens slot, because the ones image is hidden.
			holder.tensImage.setImageResource(digitImages[item.value]);
		}

		// mode为4时第一列显示进阶底图
		if (TopRankPanel.instance.mode == 4)
		{
			for (int i = 0; i < holder.texts.length; i++)
			{
				holder.texts[i].setText(item.texts[i]);
				if (i == 0)
				{
					// Resource 0 means no drawable, so types other than 0, 1 and 2, or type 0 with
					// a subType other than 5, get none.
					int resid = 0;

					// 根据进阶类型显示进阶底图
					switch (item.type)
					{
					case 0:
						if (item.subType == 5)
						{
							resid = R.drawable.petfusionpijie3;
						}
						break;

					case 1:
						resid = R.drawable.petfusionpijie1;
						break;

					case 2:
						resid = R.drawable.petfusionpijie2;
						break;
					}

					holder.texts[i].setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
				}
			}
		} else
		{
			for (int i = 0; i < holder.texts.length; i++)
			{
				holder.texts[i].setText(item.texts[i]);
				if (i == 0)
				{
					// Cleared because a recycled row may still carry the mode 4 drawable.
					holder.texts[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				}
			}
		}

		return view;
	}

	/**
	 * 切换到等待刷新的数据后再通知刷新
	 */
	@Override
	public final void notifyDataSetChanged()
	{
		// items now refers to the same list object as pendingItems; a null pending list makes
		// getCount return 0.
		items = pendingItems;

		super.notifyDataSetChanged();

	}
}
