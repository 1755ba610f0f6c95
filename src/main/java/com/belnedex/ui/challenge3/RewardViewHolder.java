/*
 * Caches the views of one reward row so getView can reach them through the row's tag.
 * ClaimUiRunnable also restyles actionButton and rewardLayout through the adapter's holder.
 */
package com.belnedex.ui.challenge3;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.CTextView;

final class RewardViewHolder {
	public RelativeLayout rewardLayout;
	public ImageView rewardIcon;
	public ImageView storyImage2;
	public ImageView storyImage;
	public TextView sumText;
	public CTextView valueText;
	public ImageView successMark;
	public CButton actionButton;
	public CTextView noticeText;
}
