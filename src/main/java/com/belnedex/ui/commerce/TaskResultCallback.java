/*
 * Handles the GroupInfo reply to a commerce task. For group 1 it closes the loading popup, pauses
 * the map's cacheSaver, and then either reshows loading or starts a battle named by groupName.
 * Every success posts RewardPopulateTask to the main thread to fill the reward panel. A failure
 * toasts the server message and refreshes the view.
 */
package com.belnedex.ui.commerce;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.chapter.GroupInfo;
import com.belnedex.net.Response;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.ui.superhook.SuperHookPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

final class TaskResultCallback implements ResponseCallback {

	final CommerceView dialog;
	
	TaskResultCallback(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onSuccess(Response response) {
		GroupInfo groupInfo = (GroupInfo) response.getData();
		if(groupInfo.groupId == 1){
			LoadingPopup.getInstance().dismiss();
			String groupName = groupInfo.groupName;
			MapController.getInstance().cacheSaver.pause();
			// While SuperHookPanel.jumpBattle is set, no battle starts and the loading popup is
			// shown again instead.
			if(SuperHookPanel.jumpBattle){
				LoadingPopup.getInstance().show();
			}else{
				LogUtil.error("Commerce", groupName);
				BattleController.instance.startBattle(groupName, null, 0);
			}
		}
		// The reward panel is posted for every groupId, and for group 1 this happens after the
		// battle start.
		ContextUtil.postOnMainThread(new RewardPopulateTask(this, groupInfo));
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		// The failure toast shows the message text carried by the response.
		MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
		this.dialog.requestRefresh();
	}
}
