/*
 * Holds the views of one challenge row, so ChallengeListAdapter looks them up once, stores the
 * holder as the row's tag and reuses it when the row is recycled.
 */
package com.belnedex.ui.challenge2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChallengeItemHolder {
    public ImageView monsterPhoto;
    public ImageView monsterCloseIcon;
    public RelativeLayout container;
    public TextView monsterName;
    public TextView monsterLevel;
    public TextView challengeCount;
    public TextView goldSum;
    public LinearLayout goldLayout;
    public ImageView newBadge;
}
