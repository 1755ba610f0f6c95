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

/**
 * List adapter for auction search results. The shared loadMoreItem may sit as the last row and is
 * drawn as the "load more" button. Mutators post tasks to the main thread rather than touching
 * items directly.
 */
public final class AuctionListAdapter2
  extends BaseAdapter
{
  Context context;
  /**
   * Holds AuctionItem entries and may end with loadMoreItem.
   */
  List items = new ArrayList();
  LayoutInflater inflater;
  AuctionItemInfo loadMoreItem = new AuctionItemInfo();
  /**
   * Set by LoadMoreClickListener to block repeated page requests. It is cleared when a page is
   * appended or hasMore is updated.
   */
  boolean loadingMore = false;
  /**
   * While true, AppendItemsTask adds loadMoreItem after each batch.
   */
  boolean hasMore = true;
  AuctionPage owner;
  QueryPetInfo petInfoRequest;
  /**
   * The item whose purchase is in flight; BuyResultHandler reads it on success.
   */
  AuctionItem selectedItem;
  
  public AuctionListAdapter2(Context paramContext, AuctionPage paramAuctionPage)
  {
    context = paramContext;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    owner = paramAuctionPage;
    // One request object is reused for every purchase made from this list.
    petInfoRequest = new QueryPetInfo(new BuyResultHandler(this));
  }
  
  public final void addItems(List paramList)
  {
    ContextUtil.postOnMainThread(new AppendItemsTask(this, paramList));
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
  public final Object getItem(int paramInt)
  {
    // The cast means every entry must be an AuctionItem, the sentinel included.
    return (AuctionItem)items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return ((AuctionItem)items.get(paramInt)).id;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Bitmap localBitmap = null;
    ItemViewHolder localItemViewHolder;
    // Reuses the holder of a recycled row; a view without a tag is treated as fresh and inflated.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localItemViewHolder = (ItemViewHolder)paramView.getTag();
    }
    else
    {
      paramView = inflater.inflate(R.layout.auction_listitemlayout, null);
      localItemViewHolder = new ItemViewHolder();
      localItemViewHolder.contentLayout = ((RelativeLayout)paramView.findViewById(R.id.contentlayout));
      localItemViewHolder.loadMoreLayout = ((LinearLayout)paramView.findViewById(R.id.loadmorelayout));
      localItemViewHolder.progressBar = ((ProgressBar)paramView.findViewById(R.id.progressBar1));
      localItemViewHolder.titleView = ((TextView)paramView.findViewById(R.id.loadmoretext));
      localItemViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.icon));
      localItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
      localItemViewHolder.levelView = ((TextView)paramView.findViewById(R.id.level));
      localItemViewHolder.goldIcon = ((ImageView)paramView.findViewById(R.id.goldtype));
      localItemViewHolder.goldNumberView = ((TextView)paramView.findViewById(R.id.goldnumber));
      localItemViewHolder.buyButton = ((CButton)paramView.findViewById(R.id.auction_item_buy_btn));
      localItemViewHolder.countView = ((TextView)paramView.findViewById(R.id.count));
      paramView.setTag(localItemViewHolder);
    }
    AuctionItem localAuctionItem = (AuctionItem)items.get(paramInt);
    // The sentinel row hides the item content and shows the load-more area. Here 8 is View.GONE
    // and 0 is View.VISIBLE.
    if ((localAuctionItem instanceof AuctionItemInfo))
    {
      // Visibility is changed only when it differs, since a recycled row may already be in the
      // right state.
      if (localItemViewHolder.contentLayout.getVisibility() != 8) {
        localItemViewHolder.contentLayout.setVisibility(8);
      }
      if (localItemViewHolder.loadMoreLayout.getVisibility() != 0) {
        localItemViewHolder.loadMoreLayout.setVisibility(0);
      }
      // Shows the spinner while a page is loading; otherwise shows the "load more" label.
      if (loadingMore)
      {
        localItemViewHolder.progressBar.setVisibility(0);
        localItemViewHolder.titleView.setVisibility(8);
      }
      else
      {
        localItemViewHolder.progressBar.setVisibility(8);
        localItemViewHolder.titleView.setVisibility(0);
      }
      ProgressBar localProgressBar = localItemViewHolder.progressBar;
      TextView localTextView = localItemViewHolder.titleView;
      localItemViewHolder.titleView.setText(R.string.auction_search_loadmore);
      // A new listener on each bind captures this row's spinner and label, so a click can switch
      // them at once.
      localItemViewHolder.loadMoreLayout.setOnClickListener(new LoadMoreClickListener(this, localProgressBar, localTextView));
      // Drops any item click listener left over from when this recycled view showed an item.
      paramView.setOnClickListener(null);
    }
    else
    {
      if (localItemViewHolder.contentLayout.getVisibility() != 0) {
        localItemViewHolder.contentLayout.setVisibility(0);
      }
      if (localItemViewHolder.loadMoreLayout.getVisibility() != 8) {
        localItemViewHolder.loadMoreLayout.setVisibility(8);
      }
      ResInfo localResInfo;
      String str;
      // Pet listings take their name and icon from the pet resource when it exists, else keep their
      // own name. Other items keep their own name and use the item resource's icon.
      if (localAuctionItem.petItemId > 0)
      {
        localResInfo = DataManager.getResInfo(localAuctionItem.petItemId);
        str = localResInfo != null ? localResInfo.name : localAuctionItem.name;
      }
      else
      {
        localResInfo = DataManager.getResInfo(localAuctionItem.itemId);
        str = localAuctionItem.name;
      }
      if (localResInfo != null) {
        localBitmap = BitmapUtils.loadDensityBitmap(localResInfo.getIconFileName());
      }
      // Falls back to a fixed icon when the resource is missing or its icon does not load.
      Bitmap localIconBitmap = localBitmap == null ? BitmapUtils.loadDensityBitmap("X_031.png") : localBitmap;
      GameConfig.setQualityStyle(localAuctionItem.quality, localItemViewHolder.iconView, localItemViewHolder.nameView, localIconBitmap);
      localItemViewHolder.nameView.setText(str);
      localItemViewHolder.levelView.setText(String.valueOf(localAuctionItem.level));
      // Currency type 1 shows the gold icon; any other value shows the copper icon.
      localItemViewHolder.goldIcon.setBackgroundResource(localAuctionItem.currencyType == 1 ? R.drawable.gold_icon : R.drawable.coppericon);
      localItemViewHolder.goldNumberView.setText(String.valueOf(localAuctionItem.price));
      // A count above one shows as, for example, "x5"; a single item hides the count.
      if (localAuctionItem.count > 1)
      {
        if (localItemViewHolder.countView.getVisibility() != 0) {
          localItemViewHolder.countView.setVisibility(0);
        }
        localItemViewHolder.countView.setText("x" + localAuctionItem.count);
      }
      else if (localItemViewHolder.countView.getVisibility() != 8)
      {
        localItemViewHolder.countView.setVisibility(8);
      }
      // Listeners are rebuilt on every bind so that a recycled view never acts on its previous
      // item.
      localItemViewHolder.buyButton.setOnClickListener(new BuyItemClickListener(this, localAuctionItem));
      paramView.setOnClickListener(new AuctionItemClickListener(this, localAuctionItem));
    }
    return paramView;
  }
  
  public final void removeItem(int paramInt)
  {
    ContextUtil.postOnMainThread(new RemoveItemTask(this, paramInt));
  }
  
  public final void setHasMore(boolean paramBoolean)
  {
    ContextUtil.postOnMainThread(new SetHasMoreTask(this, paramBoolean));
  }
}
