/*
 * Handles the gang fight reply by its status code. Status 6 shows a fight-ended toast. Any other
 * status above 1 stores the GangFightResult on the page and posts a GangFightUpdater. Status 1 or
 * less shows a wait toast. A failure with a response shows a toast with its message followed by
 * its status.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.GangFightResult;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class GangFightCallback implements ResponseCallback {
	GangFightCallback(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	final GangFightPage activity;
	@Override
	public final  void onSuccess(Response response) {
		int status =response.getStatus();
		if(response.getStatus()==6){
			MessageUtils.showToast(R.string.gangfightm_end);

		}else{
			if(response.getStatus()>1){
				activity. fightInfo=(GangFightResult) response.getData();
				// The status is passed along because the updater uses it as the step that picks
				// which phase to show.
				ContextUtil.postOnMainThread(new GangFightUpdater(this,status));
			}else{
				MessageUtils.showToast(R.string.gangfightm_wait);
			}
			
		}

	}
	@Override
	public final void onFailure(Response response, Exception e) {
		if(response!=null){
			MessageUtils.showToast(response.getMessage()+response.getStatus(), Toast.LENGTH_SHORT, 0);
		 
		}
		
	}

}
