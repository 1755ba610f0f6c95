/*
 * Stores the integer result of an order query in pendingValue, which RechargePoller reads on its
 * next run; a null result throws when it is unboxed.
 */
package com.belnedex.ui.recharge;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RechargeStateCallback extends NetErrorHandler {
   final RechargePage panel;

   RechargeStateCallback(RechargePage page) {
      this.panel = page;
   }

   @Override
public final void onSuccess(Response response) {
      Integer value = (Integer)response.getData();
      this.panel.pendingValue = value.intValue();
   }
}
