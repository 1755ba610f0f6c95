/*
 * Builds and shows the repair confirmation popup. It fills the title, notice and money texts,
 * showing the player's level as the amount. It then wires the confirm button to a StatusRequest
 * whose reply goes to BagRepairCallback, and the cancel button to a plain dismiss. All three
 * listeners share the popup instance built here.
 */
package com.belnedex.ui.bag;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.net.req.game.StatusRequest;
import com.belnedex.uc.R;
import com.game.view.CTextView;
import com.game.view.NoticePopup;

/*
 * 创建并显示装备修复确认弹窗的任务。弹窗包含标题、说明文字、货币显示、确认和取消按钮，并为每个按钮设置点击监听器。
 */
final class BagRepairPopupTask implements Runnable {
	final BagPanel bag;

	BagRepairPopupTask(BagPanel panel) {
		this.bag = panel;
	}

	@Override
	public final void run() {
		final NoticePopup popup = new NoticePopup(R.layout.fixequiplayout, GameActivity.instance);
		View root = popup.getRootView();
		// A background drawable is set together with focusable and outside-touchable before
		// showing.
		popup.setBackgroundDrawable(new BitmapDrawable(BagPanel.appContext.getResources()));
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// The root consumes all touches, so taps inside the popup do not reach views behind it.
		root.setOnTouchListener(new BagPopupTouchListener(this));
		((TextView) root.findViewById(R.id.fixequip_title)).setText(R.string.fixequiptitle);
		((TextView) root.findViewById(R.id.fixequiplayout_shownotice)).setText(R.string.fixequipshow);
		((TextView) root.findViewById(R.id.fixlayout_moneynotice)).setText(R.string.fixequipmoney);
		((CTextView) root.findViewById(R.id.fixlayout_money))
				.setText(PlayerProvider.getInstance().level + "");
		Button okButton = (Button) root.findViewById(R.id.fixequiplayout_orderok);
		popup.showAt(root);
		// A fresh request is created for each popup, so each confirm sends its own request.
		final StatusRequest request = new StatusRequest(new BagRepairCallback(this));
		// The popup is already showing when the buttons get their listeners.
		okButton.setOnClickListener(new BagRepairOkClickListener(this, request, popup));
		((Button) root.findViewById(R.id.fixequiplayout_ordercancel))
				.setOnClickListener(new BagRepairCancelClickListener(this, popup));
	}
}
