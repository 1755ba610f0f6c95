/*
 * Handles the block-list reply. On success it stores the BlockListResult in the page's
 * stationRequest and posts an ActivityListUpdater to the main thread to show it. A failure that
 * has a response shows a toast with the message followed by the status code.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.BlockListResult;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class ActivityListCallback implements ResponseCallback {
	ActivityListCallback(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	final GangFightPage activity;
@Override
public final  void onSuccess(Response response) {
	// Set before posting, so the updater that reads this field on the main thread sees this
	// result.
	activity.stationRequest = (BlockListResult)response.getData();
    ContextUtil.postOnMainThread(new ActivityListUpdater(this));

}

public final void onFailure(Response response, Exception e) {
	if(response!=null){
		MessageUtils.showToast(response.getMessage()+response.getStatus(), Toast.LENGTH_SHORT, 0);
	 
	}
}

}
