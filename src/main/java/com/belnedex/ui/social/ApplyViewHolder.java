/*
 * Holds one apply-list row's widgets, so the adapter looks them up only when it inflates a new
 * row.
 */
package com.belnedex.ui.social;

import android.widget.Button;
import android.widget.TextView;

final class ApplyViewHolder {
   public TextView avatarView;
   public TextView nameView;
   public TextView levelView;
   public TextView coreView;
   public Button communicateButton;
}
