/*
 * Starts a payment for one product row. On click it reads the product at the fixed position from
 * products.second. It then builds a PayRequest from the activity, the product's typeId, the server
 * id and the cached player id, wraps it in a TransmitRequest and sends it.
 */
package com.belnedex.ui.recharge;

import android.app.Activity;
import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.RecordInfo;

final class PayClickListener2 implements View.OnClickListener {
   final RechargePage panel;

   private final int position;

   PayClickListener2(RechargePage page,
         int position) {
      this.panel = page;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
			// panel.context must be an Activity and panel.products must already be loaded by
			// ItemListCallback, or the cast or the lookup fails.
			Activity context = (Activity) panel.context;
			RecordInfo product = (RecordInfo) panel.products.second
					.get(position);
			float typeId = product.typeId;
			int zoneId = GameConfig.getServerId();
			int playerId = GameState.cachedCountZ;
			sdk.login.PayRequest payInfo = new sdk.login.PayRequest(context, typeId, zoneId,
					playerId);
			sdk.login.TransmitRequest payTask = new sdk.login.TransmitRequest(payInfo, context);
			payTask.sendSessionInfo();
   }
}
