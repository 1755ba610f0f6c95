/*
 * Handles the server reply to a gift claim. On success it shows a success toast, asks the item and
 * status providers to refresh, and posts an AccessedTextRunnable for the button to the main
 * thread. On failure it shows the response message followed by its status, or nothing when there
 * is no response.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;

final class GiftCallback implements ResponseCallback
{
	final GiftView owner;

	private final CButton button;

	GiftCallback(GiftView owner, CButton button)
	{
		this.owner = owner;

		this.button = button;
	}

	@Override
	public final void onSuccess(Response response)
	{
		MessageUtils.showToast(GiftView.context.getString(R.string.ts_access_success), Toast.LENGTH_SHORT, 0);

		ItemProvider.getInstance().requestItems();

		StatusProvider.getInstance().requestStatus();

		ContextUtil.postOnMainThread(new AccessedTextRunnable(this, button));

		com.a.a.g.a(50.0D, "First Recharge Gift");
	}

	@Override
	public final void onFailure(Response response, Exception exception)
	{
		if (response != null) MessageUtils.showToast(response.getMessage() + response.getStatus(), Toast.LENGTH_SHORT, 0);
	}
}
