/*
 * UI-thread step that shows the panel's search card for the result it was built with.
 */
package com.belnedex.ui.social;

import com.belnedex.net.req.search.SearchResult;

final class SocialInfoUiUpdateTask implements Runnable {
   SocialInfoUiUpdateTask(SocialInfoResponseHandler owner, SearchResult result) {
      this.owner = owner;
      this.result = result;
   }

   public final void run() {
      SocialPanel.showSearchCard(this.owner.outer, this.result);
   }

   final SocialInfoResponseHandler owner;
   private final SearchResult result;
}
