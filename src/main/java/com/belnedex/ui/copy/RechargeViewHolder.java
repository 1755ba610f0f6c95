/*
 * Row cache for RechargeFirstAdapter holding the icon and count views found once when a row is
 * inflated.
 */
package com.belnedex.ui.copy;

import android.widget.ImageView;

import com.game.view.CTextView;

class RechargeViewHolder {

    final RechargeFirstAdapter adapter;
    ImageView icon;
    CTextView countText;

    RechargeViewHolder(RechargeFirstAdapter adapter){
        this.adapter = adapter;
    }
}
