/*
 * Stores the product ListPair from a successful list request on the recharge page and shows its
 * second list, the same list ItemClickListener shows for position 0.
 */
package com.belnedex.ui.recharge;

import com.belnedex.game.config.ListPair;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ItemListCallback extends NetErrorHandler {
   final RechargePage panel;

   ItemListCallback(RechargePage page) {
      this.panel = page;
   }

   @Override
public final void onSuccess(Response response) {
	   ListPair pair = (ListPair)response.getData();
	   this.panel.products = pair;
	   this.panel.vipAdapter.setItems(pair.second);
   }
}
