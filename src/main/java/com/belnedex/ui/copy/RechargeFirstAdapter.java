/*
 * Grid adapter for a set of StageIcon rewards; callers stage a list with setPendingItems and
 * publish it with notifyDataSetChanged. Each bound icon gets a TouchGuard touch listener and a
 * RechargeItemClickListener. That click listener shows the item's details through the BagTipsPanel
 * and BagDataStore created once in this adapter's constructor.
 */
package com.belnedex.ui.copy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.stage.StageIcon;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.uc.R;
import com.game.view.CTextView;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

public class RechargeFirstAdapter extends BaseAdapter {

    List<StageIcon>    items        = new ArrayList<StageIcon>();
    List<StageIcon>    pendingItems = new ArrayList<StageIcon>();
    /**
     * This panel and the data store below are created once per adapter and shared by every row's
     * click listener rather than built per click.
     */
    BagTipsPanel itemDialog;
    BagDataStore itemDetail;
    Context            context;

    public RechargeFirstAdapter(Context context) {
        super();
        this.context = context;
        this.itemDialog = new BagTipsPanel(context);
        this.itemDetail = new BagDataStore(context,
                null, false);
    }

    /**
     * Keeps the caller's list by reference; notifyDataSetChanged copies it and then lets it go,
     * leaving the caller's list as it was.
     */
    public void setPendingItems(List<StageIcon> items) {
        synchronized (this) {
            pendingItems = items;
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The icon's own id serves as the row id, so two icons with the same id report the same
        // row id.
        StageIcon icon = items.get(position);
        return icon.id;
    }

    @Override
    public View getView(int position, View rootView, ViewGroup p_ViewGroup) {
        RechargeViewHolder viewHolder;
        if (rootView != null && rootView.getTag() != null) {
            viewHolder = (RechargeViewHolder) rootView.getTag();
        } else {
            rootView = LayoutInflater.from(context).inflate(
                    R.layout.rechargefirstitem, null);
            viewHolder = new RechargeViewHolder(this);
            viewHolder.icon = (ImageView) rootView
                    .findViewById(R.id.recharge_food_item);
            viewHolder.countText = (CTextView) rootView
                    .findViewById(R.id.item_sum);
            rootView.setTag(viewHolder);

        }
        // The count label is hidden on every bind, and this adapter has no path that shows it.
        if (viewHolder.countText.getVisibility() != View.GONE)
            viewHolder.countText.setVisibility(View.GONE);
        StageIcon item = items.get(position);

        if (item != null) {
            viewHolder.icon.setImageBitmap(item.image);
            // item.height is passed as the quality value that picks the icon's frame style.
            GameConfig.setQualityStyle(item.height,
                    viewHolder.icon, null, item.image);
            viewHolder.icon.setOnTouchListener(new TouchGuard());
            // A new listener is attached on each bind, so a recycled view opens the item at its
            // current position rather than the one it showed before.
            viewHolder.icon.setOnClickListener(new RechargeItemClickListener(this, item));
        }

        // a null item leaves its row unbound
        return rootView;
    }

    /**
     * Copies staged icons into items and starts a new, empty staged list. A repeated call without
     * new data leaves the grid empty.
     */
    @Override
    public void notifyDataSetChanged() {
        synchronized (this) {

            items.clear();
            for (int i = 0; i < pendingItems.size(); i++) {
                StageIcon bi = pendingItems.get(i);
                items.add(bi);
            }

            pendingItems = new ArrayList<StageIcon>();
            super.notifyDataSetChanged();
        }
    }
}
