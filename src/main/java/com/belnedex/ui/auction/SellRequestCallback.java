/*
 * Handles the server reply to a sell request and does every view and model update on the main
 * thread. On success it re-enables the sell button, takes the sold count out of the local bag,
 * reloads the current bag page, subtracts the listing fee from copper and then resets the form. On
 * failure it re-enables the button and, for status -4407, shows a dialog with the
 * auction_err_sellmax text.
 */
package com.belnedex.ui.auction;

import android.text.Html;

import com.game.view.MessageBox;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class SellRequestCallback extends NetErrorHandler {
	final AuctionSellPage sellPage;

	SellRequestCallback(AuctionSellPage sellPage) {
		this.sellPage = sellPage;
	}

	@Override
	public final void onSuccess(Response response) {
		// The views change on the main thread.
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
		sellPage.sellButton.setClickable(true);
		if (sellPage.selectedItem != null) {
			// The form's item and count are still set here, because the reset is posted to run
			// after this task.
			ItemProvider.getInstance().consumeItem(sellPage.selectedItem.id,
					sellPage.sellCount);
		}
		ItemProvider.getInstance().notifyListeners();
		sellPage.bagBoard.setItems(ItemProvider.getInstance().filterByPage(
				sellPage.page), sellPage.page);
		GameActivity.refreshUi();
		MessageUtils.showToast(R.string.auction_sell_ok);

		// The fee is recomputed from the form, which keeps its values until the reset below runs.
		StatusProvider.getInstance().status.copper -= (long) sellPage.calcFee();
		StatusProvider.getInstance().notifyListeners();
		// Posting the reset makes it run after this task, once the consumed count and the fee have
		// been read from the form.
		ContextUtil.postOnMainThread(new SellResetTask(SellRequestCallback.this));
			}
		});
	}

	@Override
	public final void onFailure(final Response response, Exception exception) {
		// The base handler runs first, on the calling thread.
		super.onFailure(response, exception);
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
		sellPage.sellButton.setClickable(true);
		GameActivity.refreshUi();
		if (response != null) {
			if (response.getStatus() == -4407) {
				final MessageBox dialog = new MessageBox(sellPage.panel.context);
				dialog.setMessage(Html.fromHtml(sellPage.panel.context
						.getString(R.string.auction_err_sellmax)));
				// The OK button dismisses the dialog and posts a tab reselection through
				// ErrorDialogClickListener.
				dialog.addLongButton(R.string.ok,
						new ErrorDialogClickListener(SellRequestCallback.this, dialog));
				dialog.show();
			}

		}
			}
		});
	}

}
