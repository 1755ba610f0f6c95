/*
 * Builds and shows the buy-gas dialog on click, reading context and gasPrice from the shared
 * PetPanel. The dismiss action and the buy button are both given this listener and reach the panel
 * through its screen field, which is how they clear the flag later.
 */
package com.game.ui.pet;

import android.text.Html;
import android.view.View;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

/**
 * Opens one buy-gas dialog at a time. buyGasDialogShown blocks a second dialog until dismiss or confirm
 * clears the flag.
 */
final class BuyGasClickListener implements View.OnClickListener {
    final PetPanel screen;

    BuyGasClickListener(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onClick(View view) {
        if (!this.screen.buyGasDialogShown) {
            this.screen.buyGasDialogShown = true;
            MessageBox dialog = new MessageBox(this.screen.context);
            dialog.setIconType(1);
            dialog.setClosable(true);
            // Must be set before show(); without it, closing the dialog would leave
            // buyGasDialogShown true and block later buy-gas dialogs.
            dialog.dismissAction = new ResetBuyFlagRunnable(this);
            dialog.setTitle(this.screen.context.getString(R.string.pet_buygas));
            dialog.setMessage(Html.fromHtml(String.format(this.screen.context.getString(R.string.pet_buy_gas), new Object[]{Integer.valueOf(this.screen.gasPrice)})));
            dialog.addLongButton(R.string.trader_item_buy_btn, new ConfirmBuyClickListener(this, dialog));
            dialog.show();
        }

    }
}
