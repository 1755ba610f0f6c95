/*
 * Receives the reply to the bet sent through SettingRequest. Success hands the UI update to
 * BetSuccessRunnable on the main thread, and failure makes the bet button pressable again.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class BetCallback implements ResponseCallback {
	final GuessEightPanel owner;
	
	BetCallback(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response)
	{			
		ContextUtil.postOnMainThread(new BetSuccessRunnable(this));		
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{		
		if(response!=null)
		  MessageUtils.showToast(response.getMessage()+response.getStatus(), Toast.LENGTH_SHORT, 0);
		// Closes the dialog and restores the guess_bet_select image and clickability so another
		// bet can be tried. The toast is skipped when no response object came back.
		owner.betDialog.dismiss();
		owner.betAction.setBackgroundResource(R.drawable.guess_bet_select);
		owner.betAction.setClickable(true);
	}
}
