package com.belnedex.ui.popup;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.Response;
import com.belnedex.net.req.ProfileData;
import com.belnedex.ui.guide.TeachConst;

/**
 * Applies a successful profile response. onFailure does nothing, so state stays unchanged.
 */
final class RechargeResultCallback implements ResponseCallback{
	
	final CountdownView owner;
	
	RechargeResultCallback(CountdownView view){
		owner = view;
	}
	
	@Override
	public void onFailure(Response response, java.lang.Exception e)
	{
		
	}

	@Override
	public void onSuccess(Response response)
	{
		// The response data must be a ProfileData, or the cast throws.
		ProfileData data = (ProfileData)response.getData();
		
		// Setting roleIndexS to 1 turns off the reward check in CountdownTask2.
		GameState.roleIndexS = 1;
		GameState.roleId = data.mapId;
		GameState.playerNameT = data.name;

		// roleId is assigned above and must come before the pet reads it: the pet takes that model,
		// shows, and plays its effect animation from the start.
		MapController.getInstance().heroPet.changeModel(GameState.roleId);
		MapController.getInstance().heroPet.visible = true;
		MapController.getInstance().heroPet.animator.restart();
		
		SecondInterface.getInstance().stopCountdown();
		ActionQueue.addAction(12, 1);
		ActionQueue.flush();
		owner.rewarded = false;
		TeachConst.curTeach = -1;
		GameActivity.instance.hideTeach();
	}
}
