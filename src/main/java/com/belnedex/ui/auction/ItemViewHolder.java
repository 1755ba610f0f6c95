/*
 * Caches the child views of one auction list row, stored as the row's tag, so AuctionAdapter and
 * SellFailedAdapter can rebind a recycled row without searching its view tree again.
 */
package com.belnedex.ui.auction;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;

public final class ItemViewHolder
{

    public CButton buyButton;
    
    public TextView levelView;

    public ImageView iconView;

    public TextView nameView;

    public TextView goldNumberView;

    public TextView countView;
    
    public ImageView goldIcon;

    public LinearLayout loadMoreLayout;

    public RelativeLayout contentLayout;
    
    public TextView titleView;

    public ProgressBar progressBar;


    public ItemViewHolder()
    {
    }
}
