/*
 * Validates a develop click and then either warns, offers to buy gas, or sends the develop
 * request. developChoice is one-based and becomes an index into developData.frames and
 * developOrder. Each frame is a map whose "gas" and "cost" entries are compared with
 * developData.startTime and developData.duration. The checks run in a fixed order: no data, choice
 * out of range, state not positive, too little gas, too little coin. Only after all of them pass
 * is the request sent behind a progress dialog.
 */
package com.game.ui.pet;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.LoginUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

import java.util.Map;

final class DevelopClickListener implements View.OnClickListener {
    final PetPanel screen;

    DevelopClickListener(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onClick(View view) {
        if (this.screen.developData != null && this.screen.developData.frames != null && this.screen.developData.frames.size() > 0) {
            // Converts to a zero-based index; e.g. choice 3 reads frames.get(2) and
            // developOrder[2], while a developChoice outside 1 to 5 shows the describe toast
            // instead.
            int choice = this.screen.developChoice - 1;
            if (choice >= 0 && choice < 5) {
                if (this.screen.developData.state <= 0) {
                    MessageUtils.showToast(this.screen.context.getString(R.string.ts_notnature_select_promotepetlevel), Toast.LENGTH_SHORT, 0);
                } else if (this.screen.developData.startTime < ((Integer)((Map)this.screen.developData.frames.get(choice)).get("gas")).intValue()) {
                    // Reached when startTime is below the frame's "gas" value. buyGasDialogShown keeps
                    // this to a single buy-gas dialog.
                    if (!this.screen.buyGasDialogShown) {
                        this.screen.buyGasDialogShown = true;
                        MessageBox dialog = new MessageBox(this.screen.context);
                        dialog.setIconType(1);
                        dialog.setClosable(true);
                        dialog.dismissAction = new ResetDevelopFlagRunnable(this);
                        dialog.setTitle(this.screen.context.getString(R.string.pet_buygas));
                        dialog.setMessage(Html.fromHtml(String.format(this.screen.context.getString(R.string.pet_gas_notenough), new Object[]{Integer.valueOf(this.screen.gasPrice)})));
                        dialog.addLongButton(R.string.trader_item_buy_btn, new ConfirmSealClickListener(this, dialog));
                        dialog.show();
                    }
                } else if (this.screen.developData.duration < ((Integer)((Map)this.screen.developData.frames.get(choice)).get("cost")).intValue()) {
                    MessageUtils.showToast(this.screen.context.getString(R.string.ts_notcoin), Toast.LENGTH_SHORT, 0);
                    ConsumerGuide.showGuideByType(1, 0);
                } else {
                    LoginUtil.showProgress((Activity)this.screen.context, R.string.netting);
                    this.screen.developRequest.sendPetDetail(GameState.cachedIdA, GameState.cachedNameB, this.screen.selectedPetId, this.screen.developOrder[choice]);
                }
            } else {
                MessageUtils.showToast(R.string.pet_develop_describe);
            }

        } else {
            MessageUtils.showToast(R.string.pet_develop_warnning);
        }
    }
}
