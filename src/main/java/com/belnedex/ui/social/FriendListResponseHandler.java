/*
 * Stores the friend list from a successful response, sorts it highest "os" first, then posts the
 * UI update to the main thread.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.Collections;
import java.util.List;

final class FriendListResponseHandler extends NetErrorHandler {
   FriendListResponseHandler(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onSuccess(Response response) {
      this.outer.friendData = (List)response.getData();
      // Sorts in place before posting, so the adapter receives the ordered list.
      Collections.sort(this.outer.friendData, new OsScoreComparator(this));
      ContextUtil.postOnMainThread(new FriendListUiUpdateTask(this));
   }

   final SocialPanel outer;
}
