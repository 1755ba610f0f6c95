package com.belnedex.ui.challenge2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder pattern for reward items in the elite challenge grid.
 * Holds references to the icon ImageView and count TextView.
 */
final class RewardItemHolder {
    /**
     * Stored as the item view's tag by getView and read back when the view is reused.
     */
    public ImageView icon;
    public TextView countLabel;
}
