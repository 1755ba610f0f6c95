/*
 * Caches one exchange row's views so that CancelItemAdapter looks them up once per inflated row
 * and reads them back from the tag when the row is reused.
 */
package com.belnedex.ui.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.CTextView;

/**
 * <p>描述:</p>
 * 兑换列表中item的各个view的view缓存holder
 */
final class CancelViewHolder{

    public TextView name;

    public TextView sideName;

    public ImageView icon;
    public CTextView priceFormat;

    public ImageView publicIcon,privateIcon,arrayIcon;


    public ImageView payIcon;

    public TextView price;

    public CButton buyButton;

    public ImageView background;


}
