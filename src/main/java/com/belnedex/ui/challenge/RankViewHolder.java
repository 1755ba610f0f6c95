/*
 * Caches the views of one rank row, stored as that row's tag, so RankAdapter looks them up only
 * when a row is inflated.
 */
package com.belnedex.ui.challenge;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *
 * Description 排名列表项的缓存类
 */
final class RankViewHolder {
    public TextView rankText;
    
    public TextView nameText;
    
    public TextView levelText;

    public TextView harmText;
    
    public LinearLayout rankLayout;
}
