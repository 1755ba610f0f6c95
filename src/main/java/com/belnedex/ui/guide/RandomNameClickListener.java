/*
 * Each tap spins the button and moves through a ten-tap cycle kept in NoticeManager.selectedIndex.
 * At index 0 it requests a new batch of names, and the first one is filled in when the reply
 * arrives. At indexes 1 to 9 it shows the stored name at that index.
 */
package com.belnedex.ui.guide;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.NoticeListRequest;
import com.belnedex.uc.R;

/**
 * 随机名字的事件监听器
 */
final class RandomNameClickListener implements View.OnClickListener {
	final NoticeManager	owner;
	private final ImageButton	button;
	private final EditText		input;

	RandomNameClickListener(NoticeManager owner, ImageButton button, EditText input) {
		this.owner = owner;
		this.button = button;
		this.input = input;
	}

	public final void onClick(View v) {
		Animation rotate = AnimationUtils.loadAnimation(owner.context, R.anim.makename_rotate);
		this.button.startAnimation(rotate);
		// Keeps the button at the rotation's end state once the animation finishes.
		rotate.setFillAfter(true);
		if (owner.selectedIndex == 0) {
			NoticeListRequest noticehost = new NoticeListRequest(new RandomNameCallback(this,
					this.input));
			noticehost.sendRandomNames(GameState.cachedIdA, GameState.cachedNameB);
		}
		// At index 0 the fetch is still pending, so nothing is set here.
		if (owner.names != null && owner.names.length > 0 && owner.selectedIndex > 0
				&& owner.selectedIndex < 10) {
			this.input.setText(owner.names[owner.selectedIndex]);
		}
		// For example, at index 9 the tap shows names[9], the index becomes 10 and wraps to 0, so
		// the next tap fetches a new batch.
		owner.selectedIndex++;
		if (owner.selectedIndex > 9) {
			owner.selectedIndex = 0;
		}
	}
}
