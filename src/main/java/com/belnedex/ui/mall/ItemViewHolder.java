/*
 * Holds one ordinary mall row's views. ItemAdapter finds them once when it inflates the row and
 * reads them back from the tag on reuse.
 */
package com.belnedex.ui.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;

/**
 * <p>描述:</p>
 * 普通道具初始显示界面的view的缓存holder
 */

final class ItemViewHolder {

    public TextView name;

    public TextView sideName;

    public TextView price;

    public ImageView icon;

    public ImageView payIcon;

    public CButton buyButton;

    public ImageView background;

}
