/*
 * Give-up button: asks for confirmation in a NoticePopup before anything is sent. The popup is
 * kept in owner.confirmDialog, which CancelListener and GiveUpConfirmListener share, and its
 * buttons get new listeners on each click.
 */
package com.belnedex.ui.mission;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.net.req.battle2.InfoRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

final class GiveUpListener implements android.view.View.OnClickListener {
	final MissionListDialog owner;

	GiveUpListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Built before the selection check; its QuitCallback reloads the map data after a
		// successful give-up.
		InfoRequest request = new InfoRequest(new QuitCallback(owner));
		if (owner.selectedTask == null) {
			MessageUtils.showToast(R.string.mission_not_select);
			return;
		}
		// Created on first use and reused afterwards; later clicks only set the text and buttons
		// again.
		if (owner.confirmDialog == null) {
			owner.confirmDialog = new NoticePopup(R.layout.confirmatelayout,
					(Activity) owner.context);
			owner.confirmDialog.setBackgroundDrawable(null);
			owner.confirmDialog.setFocusable(true);
		}
		View rootView = owner.confirmDialog.getRootView();
		TextView contentText = (TextView) rootView
				.findViewById(R.id.notice_content);
		Button btnYes = (Button) rootView.findViewById(R.id.notice_yes);
		Button btnNo = (Button) rootView.findViewById(R.id.notice_no);
		contentText.setText(R.string.mission_formation);
		// 确定
		btnYes.setOnClickListener(new GiveUpConfirmListener(owner, request));
		// 取消
		btnNo.setOnClickListener(new CancelListener(owner));
		owner.confirmDialog.showAt(rootView);
	}
}
