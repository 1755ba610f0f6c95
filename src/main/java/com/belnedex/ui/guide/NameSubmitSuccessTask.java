/*
 * Runs on the UI thread after a rename succeeds. It spreads the name returned in the response to
 * the game state, the hero, the role's task record and the role info panel. It then notifies map
 * listeners, dismisses the name popup and clears the name layout's background.
 */
package com.belnedex.ui.guide;

import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.Response;
import com.belnedex.ui.bag.RoleInfoPanel;
import com.belnedex.utils.SvipIcons;
import com.game.view.NoticePopup;

/**
 * 提交昵称跳转消息处理
 */
final class NameSubmitSuccessTask implements Runnable {
	final NameSubmitCallback	owner;
	private final Response		response;
	private final NoticePopup	popup;
	private final RelativeLayout layout;

	NameSubmitSuccessTask(NameSubmitCallback owner, Response response, NoticePopup popup,
			RelativeLayout relativeLayout) {
		this.owner = owner;
		this.response = response;
		this.popup = popup;
		this.layout = relativeLayout;
	}

	public final void run() {
		// The response data must be a String holding the new name, or the cast fails.
		String s2 = (String) this.response.getData();
		GameState.setUserName(s2);// 更改当前User姓名
		MapController.getInstance().getHero().setPlayerName(s2);
		RoleInfo info=TaskProvider.getInstance().task;
		info.name=s2;
		int icon=info.vipLevel;
		// The VIP level is turned into a drawable id. An id of 0 means no icon, so the background
		// is removed instead of being set.
		icon= SvipIcons.getSvipIcon(icon);
		// 显示Vip号;
		RoleInfoPanel roleInfoPanel = ActionQueue.getInstance().roleInfoPanel;
		if(icon==0){
			roleInfoPanel.headVipIcon.setBackgroundDrawable(null);
		}else{
			roleInfoPanel.headVipIcon.setBackgroundResource(icon);//显示VIP头像
		}
		// Both the name text views on the panel get the same rendered markup.
		roleInfoPanel.unameText.setText(MarkupRenderer.toSpannable(s2));
		roleInfoPanel.nameText.setText(MarkupRenderer.toSpannable(s2));//显示角色名称
		MapProvider.getInstance().notifyListeners();
		this.popup.dismissIfShowing();
		// Resource 0 removes the background that PopupShowTask loaded from makenamebg.png when it
		// built the form.
		this.layout.setBackgroundResource(0);
	}
}
