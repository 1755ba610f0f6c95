/*
 * Handles the response to the item use request that UseItemClickListener sends during TeachConst
 * step 10008. Success shows the ts_get_pet toast, reloads items and posts a PetResultTask to the
 * main thread. Failure shows the response message followed by its status as a short toast.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class PetRequestCallback implements ResponseCallback {

	final UseItemClickListener parent;

	PetRequestCallback(UseItemClickListener useitemclicklistener) {
		parent = useitemclicklistener;
	}

	@Override
	public final void onSuccess(Response response) {
		MessageUtils.showToast(R.string.ts_get_pet);
		ItemProvider.getInstance().requestItems();
		ContextUtil.postOnMainThread(new PetResultTask(this,response));
	}

	@Override
	public final void onFailure(Response response, Exception error) {
		// A failure without a response shows nothing.
		if (response != null){
			MessageUtils.showToast(new StringBuilder()
			.append(response.getMessage()).append(
					response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
		}
	}

}
