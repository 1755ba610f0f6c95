/*
 * Logout confirm handler that dismisses the dialog, cancels any running asset request task, and
 * then calls ContextUtil.exitGame.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.app.net.req.advert.AssetSendReq;
import com.belnedex.utils.ContextUtil;

final class LogoutConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
		AssetSendReq sendReq;
		dialog.dismiss();
		
		// The task is checked and cancelled while holding the request's lock, so this happens as
		// one step for other code that holds the same lock; a missing request or task is skipped.
		if( (sendReq = activity.assetUpdater.httpRequest) != null )
		{
			synchronized( sendReq.lock )
			{
				if( sendReq.task != null )
					sendReq.task.cancel();
			}
		}
		
		ContextUtil.exitGame();
	}
	LogoutConfirmListener(MenuActivity activity) {
		super();
		this.activity = activity;
	}
	final MenuActivity activity;
}
