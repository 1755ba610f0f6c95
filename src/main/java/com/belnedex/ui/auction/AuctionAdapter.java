/*
 * Backs a list of the player's own auction listings, each row with a cancel button. New data is
 * staged by setPendingItems and appears only when notifyDataSetChanged copies it into items, which
 * getView binds from. Confirming a cancel stores selectedItem and sends the stop request through
 * cancelRequest. CancelSellCallback then removes the matching row and redraws through
 * notifyBaseDataSetChanged. Row binding, the list swap and that removal all lock on this adapter.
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
import com.belnedex.net.req.request.QueryRoleInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

public final class AuctionAdapter extends BaseAdapter
{
    Context context;

    /**
     * Request bound to CancelSellCallback and reused for every cancellation, so the callback
     * depends on selectedItem to know which row was cancelled.
     */
    QueryRoleInfo cancelRequest;

    /**
     * Set by CancelSellConfirmListener just before the stop request is sent and read by
     * CancelSellCallback on success; a second confirmation before the first reply replaces it.
     */
    AuctionItem selectedItem;
    
    AuctionTab host;

    List pendingItems;

    List items;

    LayoutInflater inflater;

    public AuctionAdapter(Context context, AuctionTab host)
    {
        this.items = new ArrayList();
        this.pendingItems = new ArrayList();
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
        cancelRequest = new QueryRoleInfo(new CancelSellCallback(this));
    }
    
    public final void setPendingItems(List pendingItems)
    {
        synchronized (this)
        {
            // Keeps the caller's list itself; notifyDataSetChanged empties this same list after
            // copying it.
            this.pendingItems = pendingItems;
        }
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return (AuctionItem) items.get(position);
    }

    public final long getItemId(int position)
    {
        return ((AuctionItem) items.get(position)).id;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        synchronized (this)
        {
            ItemViewHolder holder = null;
            // A recycled row carries its holder in the tag, so findViewById runs only once per
            // inflated row.
            if (convertView != null && convertView.getTag() != null)
            {
            	holder = (ItemViewHolder) convertView.getTag();
            } else
            {
                convertView = inflater.inflate(R.layout.auction_listitemlayout, null);
                holder = new ItemViewHolder();
                holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentlayout);
                holder.loadMoreLayout = (LinearLayout) convertView.findViewById(R.id.loadmorelayout);
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.levelView = (TextView) convertView.findViewById(R.id.level);
                holder.goldIcon = (ImageView) convertView.findViewById(R.id.goldtype);
                holder.goldNumberView = (TextView) convertView.findViewById(R.id.goldnumber);
                holder.buyButton = (CButton) convertView.findViewById(R.id.auction_item_buy_btn);
                // The label is set once at inflation, since every row of this adapter uses the
                // button to cancel.
                holder.buyButton.setText(R.string.cancel);
                holder.countView = (TextView) convertView.findViewById(R.id.count);
                convertView.setTag(holder);
            }

            AuctionItem item = (AuctionItem) items.get(position);
            if (holder.contentLayout.getVisibility() != RelativeLayout.VISIBLE)
                holder.contentLayout.setVisibility(RelativeLayout.VISIBLE);
            if (holder.loadMoreLayout.getVisibility() != RelativeLayout.GONE)
                holder.loadMoreLayout.setVisibility(RelativeLayout.GONE);
            String name;
            
            ResInfo resInfo;
            // Pet listings take the resource entry from petItemId and prefer its name, falling
            // back to item.name when there is no entry; other listings look up itemId but always
            // show item.name.
            if(item.petItemId > 0)
            {
            	resInfo = DataManager.getResInfo(item.petItemId);
            	name = resInfo != null ? resInfo.name : item.name;
            }
            else
            {
            	resInfo = DataManager.getResInfo(item.itemId);
            	name = item.name;
            }
        	
            Bitmap bitmap = null;
            if (resInfo != null)
                bitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());

            // Fallback icon when there is no resource entry or its icon did not load.
            if (bitmap == null)
                bitmap = BitmapUtils.loadDensityBitmap("X_031.png");
            GameConfig.setQualityStyle(item.quality, holder.iconView, holder.nameView, bitmap);
            holder.nameView.setText(name);
            holder.levelView.setText(new StringBuilder().append(item.level).toString());
            // currencyType 1 shows the gold icon; any other value shows the copper icon.
            holder.goldIcon.setBackgroundResource(item.currencyType == 1 ? com.belnedex.uc.R.drawable.gold_icon : com.belnedex.uc.R.drawable.coppericon);
            holder.goldNumberView.setText((new StringBuilder()).append(item.price).toString());
            // Only counts above one are shown, e.g. count 3 gives "x3"; otherwise the view is
            // hidden so a recycled row does not keep an old count.
            if(item.count > 1)
            {
            	if(holder.countView.getVisibility() != TextView.VISIBLE)
            		holder.countView.setVisibility(TextView.VISIBLE);
            	
                holder.countView.setText((new StringBuilder()).append("x").append(item.count).toString());
            }
            else
            {
            	if(holder.countView.getVisibility() != TextView.GONE)
            		holder.countView.setVisibility(TextView.GONE);
            }
            
            // Both listeners are replaced on each bind because a recycled row may now show a
            // different item.
            holder.buyButton.setOnClickListener(new CancelSellClickListener(this, item));
            convertView.setOnClickListener(new ItemDetailClickListener2(this, item));
        }

        return convertView;
    }

    public final void notifyDataSetChanged()
    {
        synchronized (this)
        {
            // Replaces items with the staged list, then empties it: three staged items show three
            // rows, and a second call with nothing staged in between shows none.
            items.clear();
            for (int i = 0; i < pendingItems.size(); i++)
                items.add((AuctionItem) pendingItems.get(i));
            pendingItems.clear();
            super.notifyDataSetChanged();
        }
    }

    // Refreshes the list as it is, without taking over the pending items.
    void notifyBaseDataSetChanged()
    {
        // NotifyAdapterTask calls this after CancelSellCallback removed a row, because the
        // override above would refill items from the staged list instead.
        super.notifyDataSetChanged();
    }
}
