/*
 * On success, the response data is cast to the network ItemInfo type and paired with the config
 * ItemInfo given at construction in an ItemUseResultTask, which updates the owning item. On
 * failure a short toast shows the response message; a null response shows nothing.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * Response handler for the fete query request. It passes the result to the main thread.
 */
final class ItemUseCallback2 implements ResponseCallback {
   final AbstractItem owner;
   private final ItemInfo item;

   ItemUseCallback2(AbstractItem owner, ItemInfo item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onSuccess(Response response) {
      com.belnedex.net.req.game.ItemInfo result = (com.belnedex.net.req.game.ItemInfo)response.getData();
      ContextUtil.postOnMainThread(new ItemUseResultTask(this, result, this.item));
   }

   @Override
   public final void onFailure(Response response, Exception error) {
      if(response != null) {
         MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
      }

   }
}
