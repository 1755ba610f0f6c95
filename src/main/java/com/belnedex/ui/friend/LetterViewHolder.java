/*
 * Holds one private-letter row's views so PrivateLetterAdapter can reuse them through the row's
 * tag.
 */
package com.belnedex.ui.friend;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LetterViewHolder {
    public ImageView leftImage;
    public LinearLayout layout;
    public ImageView rightImage;
    public TextView contentText;
    public TextView timeText;
}
