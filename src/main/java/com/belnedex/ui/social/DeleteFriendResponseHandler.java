/*
 * On a successful delete, shows a confirmation toast, clears the calling selection and reloads the
 * friend list.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class DeleteFriendResponseHandler extends NetErrorHandler {
   DeleteFriendResponseHandler(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onSuccess(Response response) {
      MessageUtils.showToast(R.string.delete_friend_ok);
      // -1 matches no list position.
      this.outer.callingPosition = -1;
      this.outer.refreshFriends();
   }

   final SocialPanel outer;
}
