/*
 * Caches the five views of one onhooklistview row; PlaceAdapter stores it as that row's tag.
 */
package com.belnedex.onhook;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaceViewHolder {
    public ImageView icon;
    public TextView levelText;
    public TextView nameText;
    public TextView sideLevelText;
    public TextView sideNameText;

    PlaceViewHolder() {
    }
}
