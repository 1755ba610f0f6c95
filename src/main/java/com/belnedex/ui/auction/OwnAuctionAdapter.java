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
import com.belnedex.net.req.request.QueryPetSkill;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the player's own listings, each with a take-back button. New data arrives through
 * setPendingItems and appears only on notifyDataSetChanged.
 */
public final class OwnAuctionAdapter
  extends BaseAdapter
{
  Context context;
  /**
   * getView, notifyDataSetChanged and CancelResponseHandler change or read this list while locking
   * this adapter.
   */
  List items = new ArrayList();
  LayoutInflater inflater;
  /**
   * The next list to show. setPendingItems replaces it whole, and it is emptied once copied into
   * items.
   */
  List pendingItems = new ArrayList();
  QueryPetSkill petSkillRequest;
  /**
   * Id of the listing whose cancel is in flight; CancelResponseHandler reads it.
   */
  int selectedId;
  AuctionTab owner;
  
  public OwnAuctionAdapter(Context paramContext, AuctionTab paramAuctionTab)
  {
    context = paramContext;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    owner = paramAuctionTab;
    petSkillRequest = new QueryPetSkill(new CancelResponseHandler(this));
  }
  
  @Override
  public final int getCount()
  {
    return items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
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
    // Holds the lock so items cannot change between the position lookup and the bind.
    synchronized (this)
    {
      ItemViewHolder localItemViewHolder;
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
        localItemViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.icon));
        localItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name));
        localItemViewHolder.levelView = ((TextView)paramView.findViewById(R.id.level));
        localItemViewHolder.goldIcon = ((ImageView)paramView.findViewById(R.id.goldtype));
        localItemViewHolder.goldNumberView = ((TextView)paramView.findViewById(R.id.goldnumber));
        localItemViewHolder.buyButton = ((CButton)paramView.findViewById(R.id.auction_item_buy_btn));
        // The text is set only at inflation. Every row here is a take-back button, so recycled
        // views keep it.
        localItemViewHolder.buyButton.setText(R.string.auction_sellfaild_getback);
        localItemViewHolder.countView = ((TextView)paramView.findViewById(R.id.count));
        paramView.setTag(localItemViewHolder);
      }
      AuctionItem localAuctionItem = (AuctionItem)items.get(paramInt);
      // This adapter has no sentinel, so content is always shown and the load-more area is hidden.
      if (localItemViewHolder.contentLayout.getVisibility() != 0) {
        localItemViewHolder.contentLayout.setVisibility(0);
      }
      if (localItemViewHolder.loadMoreLayout.getVisibility() != 8) {
        localItemViewHolder.loadMoreLayout.setVisibility(8);
      }
      ResInfo localResInfo;
      String str;
      // Pet listings take name and icon from the pet resource when it exists, else keep their own
      // name.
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
      localItemViewHolder.goldIcon.setBackgroundResource(localAuctionItem.currencyType == 1 ? R.drawable.gold_icon : R.drawable.coppericon);
      localItemViewHolder.goldNumberView.setText(String.valueOf(localAuctionItem.price));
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
      // Rebuilt per bind so the button cancels the item this row now shows.
      localItemViewHolder.buyButton.setOnClickListener(new CancelDialogListener(this, localAuctionItem));
      paramView.setOnClickListener(new OwnItemClickListener(this, localAuctionItem));
    }
    return paramView;
  }
  
  // swaps the pending items in before refreshing the list
  @Override
  public final void notifyDataSetChanged()
  {
    synchronized (this)
    {
      // items becomes a copy of pendingItems. A second call after a swap finds pendingItems empty
      // and leaves no rows.
      items.clear();
      for (int i = 0; i < pendingItems.size(); i++) {
        items.add((AuctionItem)pendingItems.get(i));
      }
      // This empties the very list passed to setPendingItems, since only the reference was stored.
      pendingItems.clear();
      super.notifyDataSetChanged();
    }
  }
  
  // refreshes the list without swapping in pending items
  void superNotifyDataSetChanged()
  {
    // Used after removing a row in place, where the override would replace items with
    // pendingItems.
    super.notifyDataSetChanged();
  }
  
  public final void setPendingItems(List paramList)
  {
    synchronized (this)
    {
      // Keeps the caller's list object itself; nothing shows until notifyDataSetChanged runs.
      pendingItems = paramList;
    }
  }
}
