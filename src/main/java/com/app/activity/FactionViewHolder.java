/*
 * Caches the views of one faction row, so getView can refill a recycled row without looking them
 * up again.
 */
package com.app.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FactionViewHolder {
    protected RelativeLayout itemLayout;
    protected ImageView icon;
    protected ImageView nameImage;
    protected TextView rewardView;
    protected TextView noticeView;
}
