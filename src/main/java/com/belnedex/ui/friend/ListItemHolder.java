/*
 * A plain holder for one list row's views: four text views, a CButton and the row's root layout,
 * with no behaviour of its own.
 */
package com.belnedex.ui.friend;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;

final class ListItemHolder {
 public TextView detailText;
 public CButton actionButton;
 public TextView messageText;
 public RelativeLayout rootLayout;
 public TextView roleName;
 public TextView timeText;
}
