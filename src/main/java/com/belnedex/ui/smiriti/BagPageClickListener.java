/*
 * Pages the dialog's bag board: prev lowers bagPage and stops at 0, next raises it and stops at 5,
 * so the page stays in 0..5. Any click not stopped at a limit, including other view ids, reloads
 * the board with that page's available items.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.uc.R;

final class BagPageClickListener implements View.OnClickListener {
    final SmiritiDialog owner;

    BagPageClickListener(SmiritiDialog screen) {
        this.owner = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.smiriti_sell_prev:
            if (owner.bagPage == 0) {
                return;
            }
            owner.bagPage--;
            break;

        case R.id.smiriti_sell_next:
            if (owner.bagPage >= 5) {
                return;
            }
            owner.bagPage++;
            break;

        default:
            break;
        }
        owner.bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(owner.bagPage),
                owner.bagPage);
    }
}
