/*
 * Backs the bought-items list: each row shows an item's icon, name, level, price with a currency
 * icon and a count, plus a button that opens a purchase confirmation. Data arrives in two steps:
 * setPendingItems stores a list under the adapter lock, and notifyDataSetChanged later copies it
 * into items, clears it and tells the list view. removeItem and refreshDisplayedItems instead
 * change or redraw items in place. The adapter's monitor guards both lists and row binding, and
 * selectedItem, buyRequest, context and tab are read by the listeners and callbacks in this
 * package.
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
import com.belnedex.net.req.request.QueryPetDetail;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

public final class AuctionListAdapter3
  extends BaseAdapter
{
  Context context;
  LayoutInflater inflater;
  /**
   * Sends the purchase for a chosen item; its BuyResponseCallback gets this adapter so it can drop
   * the bought row.
   */
  QueryPetDetail buyRequest;
  AuctionTab tab;
  /**
   * Set by BuyOkClickListener just before a purchase is sent and read by BuyResponseCallback; it
   * holds only the latest confirmed item.
   */
  AuctionItem selectedItem;
  /**
   * Rows the list view reads through getCount, getItem and getItemId; changed only by
   * notifyDataSetChanged and removeItem, each under the adapter lock.
   */
  List<AuctionItem> items = new ArrayList();
  /**
   * The next list to show; notifyDataSetChanged empties it after copying, so a second swap with no
   * new data in between leaves items empty.
   */
  List<AuctionItem> pendingItems = new ArrayList();

  public AuctionListAdapter3(Context context, AuctionTab tab)
  {
    this.context = context;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.tab = tab;
    this.buyRequest = new QueryPetDetail(new BuyResponseCallback(this));
  }

  // Removes the first item with the given id and refreshes the list, both on the main thread in
  // one pass, so the list view never lays out the shrunk list before it is told.
  final void removeItem(final int id)
  {
    ContextUtil.postOnMainThread(new Runnable() {
      public void run() {
    // Only the first row with a matching id goes. If none matches, nothing is removed but the
    // refresh still runs.
    synchronized (AuctionListAdapter3.this)
    {
      for (int i = 0; i < items.size(); i++)
      {
        if (items.get(i).id == id)
        {
          items.remove(i);
          break;
        }
      }
    }
    // Runs after the lock is released. Uses refreshDisplayedItems because notifyDataSetChanged
    // would replace items with pendingItems, which is empty after any earlier swap.
    new RefreshListTask(AuctionListAdapter3.this).run();
      }
    });
  }

  public final void setPendingItems(List<AuctionItem> pendingItems)
  {
    synchronized (this)
    {
      // Stores the reference itself, so the clear in notifyDataSetChanged empties the list the
      // caller passed in.
      this.pendingItems = pendingItems;
    }
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // A row's id is its auction item's id widened to long.
    return this.items.get(position).id;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    synchronized (this)
    {
      ItemViewHolder holder;
      int goldIconRes;
      // A view without a holder tag is inflated fresh; otherwise the recycled row's holder is
      // reused.
      if ((convertView == null) || (convertView.getTag() == null))
      {
        convertView = this.inflater.inflate(R.layout.auction_listitemlayout, null);
        holder = new ItemViewHolder();
        holder.contentLayout = ((RelativeLayout)convertView.findViewById(R.id.contentlayout));
        holder.loadMoreLayout = ((LinearLayout)convertView.findViewById(R.id.loadmorelayout));
        holder.iconView = ((ImageView)convertView.findViewById(R.id.icon));
        holder.nameView = ((TextView)convertView.findViewById(R.id.name));
        holder.levelView = ((TextView)convertView.findViewById(R.id.level));
        holder.goldIcon = ((ImageView)convertView.findViewById(R.id.goldtype));
        holder.goldNumberView = ((TextView)convertView.findViewById(R.id.goldnumber));
        holder.buyButton = ((CButton)convertView.findViewById(R.id.auction_item_buy_btn));
        // The button text does not depend on the item, so it is set once when the row is inflated.
        holder.buyButton.setText(R.string.auction_sellfaild_getback);
        holder.countView = ((TextView)convertView.findViewById(R.id.count));
        convertView.setTag(holder);
      }
      else
      {
        holder = (ItemViewHolder)convertView.getTag();
      }
      AuctionItem item = this.items.get(position);

      // Every bind forces the content visible and the load-more part gone, whatever state a
      // recycled view was left in.
      if (holder.contentLayout.getVisibility() != View.VISIBLE)
        holder.contentLayout.setVisibility(View.VISIBLE);

      if (holder.loadMoreLayout.getVisibility() != View.GONE)
        holder.loadMoreLayout.setVisibility(View.GONE);

      ResInfo res = DataManager.getResInfo(item.itemId);
      Bitmap icon = null;
      if (res != null)
        icon = BitmapUtils.loadDensityBitmap(res.getIconFileName());
      Bitmap shownIcon;
      String priceText;
      // Falls back to a fixed bitmap when the item has no ResInfo or its icon fails to load.
      if (icon == null)
        shownIcon = BitmapUtils.loadDensityBitmap("X_031.png");
      else
        shownIcon = icon;
      GameConfig.setQualityStyle(item.quality, holder.iconView, holder.nameView, shownIcon);
      holder.nameView.setText(item.name);
      holder.levelView.setText(new StringBuilder().append(item.level).toString());
      ImageView goldIcon = holder.goldIcon;
      // currencyType 1 shows the gold icon; any other value, such as 0 or 2, shows the copper
      // icon.
      if (item.currencyType == 1)
        goldIconRes = R.drawable.gold_icon;
      else
        goldIconRes = R.drawable.coppericon;
      goldIcon.setBackgroundResource(goldIconRes);
      TextView goldNumberView = holder.goldNumberView;
      priceText = new StringBuilder().append(item.price).toString();
      goldNumberView.setText(priceText);
      // The count shows only above one: count 3 gives "x3", while 1 or less hides the view.
      if (item.count > 1)
      {
        if (holder.countView.getVisibility() != View.VISIBLE)
          holder.countView.setVisibility(View.VISIBLE);
        holder.countView.setText("x" + item.count);
      }
      else if (holder.countView.getVisibility() != View.GONE)
        holder.countView.setVisibility(View.GONE);
      // Listeners are rebuilt on each bind so a recycled row acts on the item it now shows, not
      // the one it showed before.
      holder.buyButton.setOnClickListener(new BuyConfirmClickListener(this, item));
      convertView.setOnClickListener(new ItemClickListener(this, item));
    }
    return convertView;
  }

  @Override
  public final void notifyDataSetChanged()
  {
    synchronized (this)
    {
      // Example: 3 rows shown and 5 pending give 5 shown and 0 pending, then observers are told;
      // with nothing pending the list is emptied.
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
    super.notifyDataSetChanged();
  }
}
