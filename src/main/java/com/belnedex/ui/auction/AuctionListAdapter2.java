/*
 * List adapter for auction search results, whose items hold AuctionItem rows plus an optional
 * trailing sentinel, loadMoreItem, drawn as a load-more control. The public mutators never edit
 * items themselves: each posts a task (AppendItemsTask, ClearItemsTask, RemoveItemTask,
 * SetHasMoreTask) through ContextUtil.postOnMainThread, and that task edits items and calls
 * notifyDataSetChanged. A tap on the sentinel sets loadingMore and calls requestPage on the owning
 * AuctionPage. The buy button opens a confirm dialog; confirming stores selectedItem and sends the
 * buy through petInfoRequest, whose BuyResultHandler removes the row and debits the currency.
 */
package com.belnedex.ui.auction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.request.QueryPetInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

public final class AuctionListAdapter2
  extends BaseAdapter
{
  Context context;
  /**
   * Backing rows. It holds AuctionItem objects and, after an append while hasMore is true,
   * loadMoreItem at the end; the raw List means every read is cast.
   */
  List items = new ArrayList();
  LayoutInflater inflater;
  /**
   * One shared sentinel. AppendItemsTask strips it and re-adds it, and getView recognizes it by
   * type.
   */
  AuctionItemInfo loadMoreItem = new AuctionItemInfo();
  /**
   * True from a load-more tap until AppendItemsTask or SetHasMoreTask runs. It blocks repeat page
   * requests and chooses spinner or label on the sentinel row.
   */
  boolean loadingMore = false;
  /**
   * Starts true, so the first append adds the sentinel.
   */
  boolean hasMore = true;
  AuctionPage owner;
  QueryPetInfo petInfoRequest;
  /**
   * Written by BuyItemConfirmListener just before sendBuy and read by BuyResultHandler to pick the
   * row to remove and the price to debit. A second buy sent before the first response overwrites
   * it.
   */
  AuctionItem selectedItem;
  
  public AuctionListAdapter2(Context context, AuctionPage page)
  {
    this.context = context;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    owner = page;
    petInfoRequest = new QueryPetInfo(new BuyResultHandler(this));
  }
  
  public final void addItems(List newItems)
  {
    // The task keeps the given list and reads it when it runs, not at call time.
    ContextUtil.postOnMainThread(new AppendItemsTask(this, newItems));
  }
  
  public final void clearItems()
  {
    ContextUtil.postOnMainThread(new ClearItemsTask(this));
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return (AuctionItem)items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return ((AuctionItem)items.get(position)).id;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    Bitmap icon = null;
    ItemViewHolder holder;
    // Reuse a recycled row only if it carries a holder. Otherwise inflate the shared layout, which
    // holds both the item content and the load-more area.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (ItemViewHolder)convertView.getTag();
    }
    else
    {
      convertView = inflater.inflate(R.layout.auction_listitemlayout, null);
      holder = new ItemViewHolder();
      holder.contentLayout = ((RelativeLayout)convertView.findViewById(R.id.contentlayout));
      holder.loadMoreLayout = ((LinearLayout)convertView.findViewById(R.id.loadmorelayout));
      holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.progressBar1));
      holder.titleView = ((TextView)convertView.findViewById(R.id.loadmoretext));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.icon));
      holder.nameView = ((TextView)convertView.findViewById(R.id.name));
      holder.levelView = ((TextView)convertView.findViewById(R.id.level));
      holder.goldIcon = ((ImageView)convertView.findViewById(R.id.goldtype));
      holder.goldNumberView = ((TextView)convertView.findViewById(R.id.goldnumber));
      holder.buyButton = ((CButton)convertView.findViewById(R.id.auction_item_buy_btn));
      holder.countView = ((TextView)convertView.findViewById(R.id.count));
      convertView.setTag(holder);
    }
    AuctionItem item = (AuctionItem)items.get(position);
    // The sentinel row hides the item content and shows the load-more area.
    if ((item instanceof AuctionItemInfo))
    {
      // Both areas are toggled on every bind because a recycled view may last have shown the other
      // row type.
      if (holder.contentLayout.getVisibility() != View.GONE) {
        holder.contentLayout.setVisibility(View.GONE);
      }
      if (holder.loadMoreLayout.getVisibility() != View.VISIBLE) {
        holder.loadMoreLayout.setVisibility(View.VISIBLE);
      }
      if (loadingMore)
      {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.titleView.setVisibility(View.GONE);
      }
      else
      {
        holder.progressBar.setVisibility(View.GONE);
        holder.titleView.setVisibility(View.VISIBLE);
      }
      ProgressBar progressBar = holder.progressBar;
      TextView titleView = holder.titleView;
      holder.titleView.setText(R.string.auction_search_loadmore);
      // The listener receives the spinner and label so it can swap them on the tap itself, before
      // any redraw.
      holder.loadMoreLayout.setOnClickListener(new LoadMoreClickListener(this, progressBar, titleView));
      // Drops the item click listener left from the row's earlier use, so tapping outside the
      // load-more area does nothing.
      convertView.setOnClickListener(null);
    }
    else
    {
      if (holder.contentLayout.getVisibility() != View.VISIBLE) {
        holder.contentLayout.setVisibility(View.VISIBLE);
      }
      if (holder.loadMoreLayout.getVisibility() != View.GONE) {
        holder.loadMoreLayout.setVisibility(View.GONE);
      }
      ResInfo res;
      String name;
      // Pet listings take their name and icon from the pet resource when it exists, else keep their
      // own name. Other items keep their own name and use the item resource's icon.
      if (item.petItemId > 0)
      {
        res = DataManager.getResInfo(item.petItemId);
        name = res != null ? res.name : item.name;
      }
      else
      {
        res = DataManager.getResInfo(item.itemId);
        name = item.name;
      }
      if (res != null) {
        icon = BitmapUtils.loadDensityBitmap(res.getIconFileName());
      }
      // No resource entry or a null load falls back to a fixed bundled bitmap.
      Bitmap shownIcon = icon == null ? BitmapUtils.loadDensityBitmap("X_031.png") : icon;
      GameConfig.setQualityStyle(item.quality, holder.iconView, holder.nameView, shownIcon);
      holder.nameView.setText(name);
      holder.levelView.setText(String.valueOf(item.level));
      holder.goldIcon.setBackgroundResource(item.currencyType == 1 ? R.drawable.gold_icon : R.drawable.coppericon);
      holder.goldNumberView.setText(String.valueOf(item.price));
      // A count of 3 shows "x3"; a count of 1 or less hides the label.
      if (item.count > 1)
      {
        if (holder.countView.getVisibility() != View.VISIBLE) {
          holder.countView.setVisibility(View.VISIBLE);
        }
        holder.countView.setText("x" + item.count);
      }
      else if (holder.countView.getVisibility() != View.GONE)
      {
        holder.countView.setVisibility(View.GONE);
      }
      // Listeners are rebound on every bind so a recycled row acts on the item it now shows.
      holder.buyButton.setOnClickListener(new BuyItemClickListener(this, item));
      convertView.setOnClickListener(new AuctionItemClickListener(this, item));
    }
    return convertView;
  }
  
  public final void removeItem(int position)
  {
    // RemoveItemTask matches this value against item ids, not list indexes.
    ContextUtil.postOnMainThread(new RemoveItemTask(this, position));
  }
  
  public final void setHasMore(boolean more)
  {
    ContextUtil.postOnMainThread(new SetHasMoreTask(this, more));
  }
}
