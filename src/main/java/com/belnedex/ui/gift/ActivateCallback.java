/*
 * Handles the reply to an activation request: a failure shows a short toast, and a success hands
 * ActivateSuccessRunnable to the main thread.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class ActivateCallback implements ResponseCallback
{
	/* Member Variables */
	final GiftView owner;
	
	/*
	 * Member Function Definitions
	 */
	
	ActivateCallback(GiftView giftdialog)
	{
		this.owner = giftdialog;
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		// Without a response the generic string is shown, and the exception itself is not used.
		if(response!=null)
		{
			MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
		}
		else
		{
			MessageUtils.showToast(GiftView.context.getString(R.string.ts_webcannouse), Toast.LENGTH_SHORT, 0);
		}
	}

	@Override
	public final void onSuccess(Response response) 
	{
		ContextUtil.postOnMainThread(new ActivateSuccessRunnable(this));
	}
}
