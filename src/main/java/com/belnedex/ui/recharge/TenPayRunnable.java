/*
 * Runs on the main thread, posted by TokenCallback with a checked token. It creates a com.b.a.a.l
 * for the page context and calls a(). If b() then returns true, it passes a map holding the token
 * under token_id plus the page handler; otherwise it passes a TenPayCancelListener and the path
 * cacheDir/TenPay.
 */
package com.belnedex.ui.recharge;

import com.belnedex.game.data.PathConfig;

import java.io.File;
import java.util.HashMap;

final class TenPayRunnable implements Runnable {
   final TokenCallback owner;
   private final String token;

   TenPayRunnable(TokenCallback tokenCallback, String s) {
      this.owner = tokenCallback;
      this.token = s;
   }

   @Override
public final void run() {
      com.b.a.a.l tenPayObj =  new com.b.a.a.l(this.owner.panel.context);
      tenPayObj.a();
      if(tenPayObj.b()) {
    	 HashMap map = new HashMap();
         map.put("token_id", token);
         tenPayObj.a(map, this.owner.panel.handler);
      } else {
         tenPayObj.a(new TenPayCancelListener(this), new StringBuilder(String.valueOf(PathConfig.cacheDir)).append(File.separator).append("TenPay").toString());
      }
   }
}
