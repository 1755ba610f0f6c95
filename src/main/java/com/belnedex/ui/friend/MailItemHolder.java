/*
 * Holds one mail row's views; MailAdapter fills it when it inflates a row and stores it as the
 * row's tag for reuse.
 */
package com.belnedex.ui.friend;

import android.widget.ImageView;
import android.widget.TextView;

final class MailItemHolder {
 public TextView message;
 public ImageView newIcon;
 public ImageView photo;
 public TextView roleName;
 public TextView time;
}
