/*
 * Holds the image view of a recycled expression grid cell, kept in the view's tag.
 */
package com.belnedex.ui.chat;

import android.widget.ImageView;

final class ExpressionViewHolder {
	ImageView icon;
	
    ExpressionViewHolder() {
    }
}
