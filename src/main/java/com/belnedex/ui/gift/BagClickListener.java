/*
 * Click handler for a bag entry that sends its stored index to one of GiftContinueAdapter's two
 * static panels, chosen by kind.
 */
package com.belnedex.ui.gift;

import android.view.View;

/** 背包项点击监听：根据类型打开对应面板 */
final class BagClickListener implements View.OnClickListener {
    final GiftContinueAdapter owner;
    private final int kind;
    private final int index;

    BagClickListener(GiftContinueAdapter adapter, int i, int i1) {
        this.owner = adapter;
        kind = i;
        index = i1;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 hides the footer before requesting, kind 1 closes the popup before showing the
        // consumable, and any other kind does nothing.
        if (kind == 0) {
            GiftContinueAdapter.bagPopup.hideFooter();
            GiftContinueAdapter.bagPopup.sendBagRequest(index);
        } else if (kind == 1) {
            GiftContinueAdapter.bagPanel.closePopup();
            GiftContinueAdapter.bagPanel.showConsumable(index);
        }
    }
}
