/*
 * Groups the avatar, name, level, position and button views of one applicant row so they can be
 * looked up once and reused.
 */
package com.belnedex.ui.faction;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;

final class FactionApplyHolder {
    public ImageView avatar;
    public TextView nameView;
    public TextView levelView;
    public TextView positionView;
    public CButton applyButton;

}
