package com.belnedex.ui.auction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.request.QueryPetDetail;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the bought-items list. Rows come from items, and server results wait in pendingItems until
 * notifyDataSetChanged swaps them in on the main thread.
 */
public final class AuctionListAdapter3
  extends BaseAdapter
{
  Context context;
  LayoutInflater inflater;
  QueryPetDetail buyRequest;
  AuctionTab tab;
  AuctionItem selectedItem;
  List<AuctionItem> items = new ArrayList();
  /**
   * Holds the caller's list itself, not a copy. notifyDataSetChanged clears it after copying, so
   * that same list object ends up empty.
   */
  List<AuctionItem> pendingItems = new ArrayList();

  public AuctionListAdapter3(Context paramContext, AuctionTab paramAuctionTab)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.tab = paramAuctionTab;
    // One request object is reused for every purchase; its callback reads selectedItem to know
    // which row was bought.
    this.buyRequest = new QueryPetDetail(new BuyResponseCallback(this));
  }

  // Removes the first item with the given id and refreshes the list on the main thread.
  final void removeItem(int id)
  {
    // Only the first row with a matching id goes. If none matches, nothing is removed but the
    // refresh is still posted.
    synchronized (this)
    {
      for (int i = 0; i < this.items.size(); i++)
      {
        if (((AuctionItem)this.items.get(i)).id == id)
        {
          this.items.remove(i);
          break;
        }
      }
    }
    // Posted after the lock is released. Uses refreshDisplayedItems because notifyDataSetChanged
    // would replace items with pendingItems, which is empty after any earlier swap.
    ContextUtil.postOnMainThread(new RefreshListTask(this));
  }

  public final void setPendingItems(List<AuctionItem> paramList)
  {
    synchronized (this)
    {
      this.pendingItems = paramList;
    }
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return ((AuctionItem)this.items.get(paramInt)).id;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    synchronized (this)
    {
      Object localObject1;
      int i;
      // A recycled view without a holder tag is treated like no view and inflated fresh.
      if ((paramView == null) || (paramView.getTag() == null))
      {
        paramView = this.inflater.inflate(R.layout.auction_listitemlayout, null);
        localObject1 = new ItemViewHolder();
        ((ItemViewHolder)localObject1).contentLayout = ((RelativeLayout)paramView.findViewById(R.id.contentlayout));
        ((ItemViewHolder)localObject1).loadMoreLayout = ((LinearLayout)paramView.findViewById(R.id.loadmorelayout));
        ((ItemViewHolder)localObject1).iconView = ((ImageView)paramView.findViewById(R.id.icon));
        ((ItemViewHolder)localObject1).nameView = ((TextView)paramView.findViewById(R.id.name));
        ((ItemViewHolder)localObject1).levelView = ((TextView)paramView.findViewById(R.id.level));
        ((ItemViewHolder)localObject1).goldIcon = ((ImageView)paramView.findViewById(R.id.goldtype));
        ((ItemViewHolder)localObject1).goldNumberView = ((TextView)paramView.findViewById(R.id.goldnumber));
        ((ItemViewHolder)localObject1).buyButton = ((CButton)paramView.findViewById(R.id.auction_item_buy_btn));
        ((ItemViewHolder)localObject1).buyButton.setText(R.string.auction_sellfaild_getback);
        ((ItemViewHolder)localObject1).countView = ((TextView)paramView.findViewById(R.id.count));
        paramView.setTag(localObject1);
      }
      else
      {
        localObject1 = (ItemViewHolder)paramView.getTag();
      }
      AuctionItem localAuctionItem = (AuctionItem)this.items.get(paramInt);

      // Rows are recycled, so each visibility is reset on every bind instead of being taken from
      // the layout.
      if (((ItemViewHolder)localObject1).contentLayout.getVisibility() != View.VISIBLE)
        ((ItemViewHolder)localObject1).contentLayout.setVisibility(View.VISIBLE);

      if (((ItemViewHolder)localObject1).loadMoreLayout.getVisibility() != View.GONE)
        ((ItemViewHolder)localObject1).loadMoreLayout.setVisibility(8);

      ResInfo localResInfo = DataManager.getResInfo(localAuctionItem.itemId);
      Bitmap localBitmap1 = null;
      if (localResInfo != null)
        localBitmap1 = BitmapUtils.loadDensityBitmap(localResInfo.getIconFileName());
      Bitmap localBitmap2;
      String str;
      // Falls back to a fixed icon when the item has no ResInfo or its icon file fails to load.
      if (localBitmap1 == null)
        localBitmap2 = BitmapUtils.loadDensityBitmap("X_031.png");
      else
        localBitmap2 = localBitmap1;
      GameConfig.setQualityStyle(localAuctionItem.quality, ((ItemViewHolder)localObject1).iconView, ((ItemViewHolder)localObject1).nameView, localBitmap2);
      ((ItemViewHolder)localObject1).nameView.setText(localAuctionItem.name);
      ((ItemViewHolder)localObject1).levelView.setText(new StringBuilder().append(localAuctionItem.level).toString());
      ImageView localImageView = ((ItemViewHolder)localObject1).goldIcon;
      // moneyType 1 shows the gold icon; every other value shows copper.
      if (localAuctionItem.currencyType == 1)
        i = R.drawable.gold_icon;
      else
        i = R.drawable.coppericon;
      localImageView.setBackgroundResource(i);
      TextView localTextView = ((ItemViewHolder)localObject1).goldNumberView;
      str = new StringBuilder().append(localAuctionItem.price).toString();
      localTextView.setText(str);
      // A count of 3 shows "x3". Counts of 1 or less hide the label, so a recycled row does not
      // keep an old count.
      if (localAuctionItem.count > 1)
      {
        if (((ItemViewHolder)localObject1).countView.getVisibility() != View.VISIBLE)
          ((ItemViewHolder)localObject1).countView.setVisibility(0);
        ((ItemViewHolder)localObject1).countView.setText("x" + localAuctionItem.count);
      }
      else if (((ItemViewHolder)localObject1).countView.getVisibility() != View.GONE)
        ((ItemViewHolder)localObject1).countView.setVisibility(View.GONE);
      ((ItemViewHolder)localObject1).buyButton.setOnClickListener(new BuyConfirmClickListener(this, localAuctionItem));
      // Both listeners are rebound on every call, so a recycled row never acts on the item it
      // showed before.
      paramView.setOnClickListener(new ItemClickListener(this, localAuctionItem));
    }
    return paramView;
  }

  @Override
  public final void notifyDataSetChanged()
  {
    // Swaps pending rows into items and empties pending. Calling this twice with no new pending
    // list in between leaves the list empty.
    synchronized (this)
    {
      this.items.clear();
      for (int i = 0; i < this.pendingItems.size(); i++)
        this.items.add((AuctionItem)this.pendingItems.get(i));
      this.pendingItems.clear();
      super.notifyDataSetChanged();
      return;
    }
  }

  // Notifies observers without swapping in the pending items.
  final void refreshDisplayedItems()
  {
    // Does not touch items or pendingItems; use this after editing items directly.
    super.notifyDataSetChanged();
  }
}
