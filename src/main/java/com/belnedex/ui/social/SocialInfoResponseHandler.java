/*
 * On a successful search, hides the keyboard from the search bar and hands the result to the UI
 * thread, which shows the search card.
 */
package com.belnedex.ui.social;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.search.SearchResult;

final class SocialInfoResponseHandler extends NetErrorHandler {
   SocialInfoResponseHandler(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onSuccess(Response response) {
      MainMenuView.getInstance();
      MainMenuView.hideKeyboard(this.outer.searchBar);
      // The response data must be a SearchResult, or the cast throws.
      SearchResult result = (SearchResult)response.getData();
      GameActivity.instance.runOnUiThread(new SocialInfoUiUpdateTask(this, result));
   }

   final SocialPanel outer;
}
