/*
 * Buy button handler for the trader shop path. It sets actionMode to 1, reads the keypad count
 * into quantity, sends the item-use request with the shop type and item id, and then closes the
 * popup.
 */
package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.game.base.GameState;

// Referenced classes of package com.belnedex.ui.trader:
//            TraderPopup

final class BuyClickListener
        implements android.view.View.OnClickListener
{

    final TraderPopup owner;

    BuyClickListener(TraderPopup traderpopup)
    {
        owner = traderpopup;
    }

    @Override
    public final void onClick(View view)
    {
        owner.actionMode = 1;
        // countView is written as a decimal number by fillItem and by the keypad.
        int i = Integer.parseInt(owner.countView.getText().toString());
        owner.quantity = i;
        owner.buyRequest.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, owner.shopType, owner.itemId, i);
        owner.dismiss();
    }
}
