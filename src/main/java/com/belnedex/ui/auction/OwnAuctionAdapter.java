/*
 * List adapter for the player's own auction listings, where each row offers a take-back button.
 * New data arrives in two steps: setPendingItems stores a list, and the overridden
 * notifyDataSetChanged copies it into items, clears it and redraws. getView, both of those methods
 * and CancelResponseHandler's removal all synchronize on the adapter, so the swap and row binding
 * do not interleave. A confirmed take-back goes out through petSkillRequest, and
 * CancelResponseHandler then drops the row and redraws via superNotifyDataSetChanged.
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

public final class OwnAuctionAdapter
  extends BaseAdapter
{
  Context context;
  /**
   * Rows shown now; notifyDataSetChanged replaces all of them from pendingItems.
   */
  List items = new ArrayList();
  LayoutInflater inflater;
  /**
   * Staging list set by setPendingItems and emptied by notifyDataSetChanged after the copy.
   */
  List pendingItems = new ArrayList();
  QueryPetSkill petSkillRequest;
  /**
   * Id of the listing being taken back, written by CancelDialogConfirmListener and read by
   * CancelResponseHandler.
   */
  int selectedId;
  AuctionTab owner;
  
  public OwnAuctionAdapter(Context context, AuctionTab tab)
  {
    this.context = context;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    owner = tab;
    petSkillRequest = new QueryPetSkill(new CancelResponseHandler(this));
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
    // Same lock as notifyDataSetChanged, so items cannot be swapped while a row is bound.
    synchronized (this)
    {
      ItemViewHolder holder;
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
        holder.iconView = ((ImageView)convertView.findViewById(R.id.icon));
        holder.nameView = ((TextView)convertView.findViewById(R.id.name));
        holder.levelView = ((TextView)convertView.findViewById(R.id.level));
        holder.goldIcon = ((ImageView)convertView.findViewById(R.id.goldtype));
        holder.goldNumberView = ((TextView)convertView.findViewById(R.id.goldnumber));
        holder.buyButton = ((CButton)convertView.findViewById(R.id.auction_item_buy_btn));
        // The label is set only when a row is inflated, since every row here offers take-back.
        holder.buyButton.setText(R.string.auction_sellfaild_getback);
        holder.countView = ((TextView)convertView.findViewById(R.id.count));
        convertView.setTag(holder);
      }
      AuctionItem item = (AuctionItem)items.get(position);
      // This adapter has no sentinel, but the shared layout's load-more area must still be hidden.
      if (holder.contentLayout.getVisibility() != View.VISIBLE) {
        holder.contentLayout.setVisibility(View.VISIBLE);
      }
      if (holder.loadMoreLayout.getVisibility() != View.GONE) {
        holder.loadMoreLayout.setVisibility(View.GONE);
      }
      ResInfo res;
      String name;
      // Pet listings take name and icon from the pet resource when it exists, else keep their own
      // name.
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
      Bitmap shownIcon = icon == null ? BitmapUtils.loadDensityBitmap("X_031.png") : icon;
      GameConfig.setQualityStyle(item.quality, holder.iconView, holder.nameView, shownIcon);
      holder.nameView.setText(name);
      holder.levelView.setText(String.valueOf(item.level));
      holder.goldIcon.setBackgroundResource(item.currencyType == 1 ? R.drawable.gold_icon : R.drawable.coppericon);
      holder.goldNumberView.setText(String.valueOf(item.price));
      // A count of 5 shows "x5"; a count of 1 or less hides the label.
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
      // Rebound on every bind so a recycled row acts on the listing it now shows.
      holder.buyButton.setOnClickListener(new CancelDialogListener(this, item));
      convertView.setOnClickListener(new OwnItemClickListener(this, item));
    }
    return convertView;
  }
  
  // swaps the pending items in before refreshing the list
  @Override
  public final void notifyDataSetChanged()
  {
    synchronized (this)
    {
      // Everything shown is replaced, so calling this without setting pending items first empties
      // the list. Use superNotifyDataSetChanged to redraw the current rows.
      items.clear();
      for (int i = 0; i < pendingItems.size(); i++) {
        items.add((AuctionItem)pendingItems.get(i));
      }
      // This clears the very list passed to setPendingItems, which is held by reference.
      pendingItems.clear();
      super.notifyDataSetChanged();
    }
  }
  
  // refreshes the list without swapping in pending items
  void superNotifyDataSetChanged()
  {
    // Called by NotifyChangedTask after a take-back has already edited items in place.
    super.notifyDataSetChanged();
  }
  
  public final void setPendingItems(List newItems)
  {
    synchronized (this)
    {
      // Keeps the caller's list, not a copy; nothing shows until notifyDataSetChanged runs.
      pendingItems = newItems;
    }
  }
}
