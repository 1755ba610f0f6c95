/*
 * Pager adapter for the trader shop window. The page count comes from the window's current
 * TraderItemList. Each page is a freshly inflated grid holding one page-size slice of that list,
 * plus a row of dots marking its position.
 */
package com.belnedex.ui.trader;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.belnedex.uc.R;

public final class TraderPagerAdapter extends PagerAdapter {
	private Context context;
	
	private TraderShopWindow shop;
	
	public TraderPagerAdapter(Context ctx, TraderShopWindow shopWindow) {
		this.context = ctx;
		this.shop = shopWindow;
	}
	
	@Override
	public final int getCount() {
		return shop.itemList.pageCount;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		TraderItem[] pageItems = null;
		View view = LayoutInflater.from(this.context).inflate(R.layout.trader_shop_page, null);
		GridView gridView = (GridView)view.findViewById(R.id.trader_item_grid);
		gridView.setColumnWidth(shop.itemList.columnWidth);
		TraderItemList list = shop.itemList;
		// copy this page's items into a full-size page; unused slots stay empty
		if(position >= 0 && position <= list.pageCount) {
			// Example with pageSize 12 and 25 items: page 2 has start 24 and end 35, which is
			// clipped to index 24, so the length is 1 and slots 1 to 11 stay null.
			int start = position * list.pageSize;
			int end = list.pageSize + start - 1;
			int length = (end >= list.items.length ? list.items.length - 1 : end) - start + 1;
			pageItems = new TraderItem[list.pageSize];
			System.arraycopy(list.items, start, pageItems, 0, length);
		}
		gridView.setAdapter(new TraderItemAdapter(context, pageItems, shop));
		
		ViewGroup dotView = (ViewGroup)view.findViewById(R.id.pager_dot);
		
		// One dot per page is added and only this page's dot is lit, so with 3 pages, page 0 shows
		// light, dark, dark.
		for(int i=0;i<getCount();i++) {
			boolean picked = position==i;
			ImageView imgView = new ImageView(context);
			if(picked) {
				imgView.setBackgroundResource(R.drawable.dot_light);
			}else {
				imgView.setBackgroundResource(R.drawable.dot_dark);
			}
			dotView.addView(imgView);
		}
		
		// The page view is appended and returned itself as the page key, which isViewFromObject
		// compares by identity and destroyItem removes.
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view given as object, if there is one.
		View viewToRemove = (View) object;
		if (viewToRemove != null) {
			((ViewPager) container).removeView(viewToRemove);
		}
	}
}
