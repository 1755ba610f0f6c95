/*
 * Receives the gang info reply. Success stores the GangInfo on the panel and posts
 * LoadStateRunnable to the main thread. Failure shows the message and status, closes the bet
 * dialog and makes the bet button pressable again.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.GangInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class LoadCallback implements ResponseCallback {
	final GuessEightPanel owner;
	
	LoadCallback(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response)
	{
		// Stored before posting, because the runnable reads owner.response when it runs.
		owner.response=((GangInfo)response.getData());
		ContextUtil.postOnMainThread(new LoadStateRunnable(this));
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		if(response!=null)
		MessageUtils.showToast(response.getMessage()+response.getStatus(), Toast.LENGTH_SHORT, 0);
		owner.betDialog.dismiss();
		owner.betAction.setBackgroundResource(R.drawable.guess_bet_select);
		owner.betAction.setClickable(true);
	}
}
