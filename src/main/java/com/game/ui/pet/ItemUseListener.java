/*
 * Receives the item-use response. The result is posted to the main thread for display by
 * ItemUseUpdateTask, while a pet data refresh is requested at once from the calling thread.
 */
package com.game.ui.pet;

import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

   final class ItemUseListener extends NetErrorHandler
   {
     public ItemUseListener(PetGetAdapter adapter)
     {
    	 this.adapter = adapter;
     }
    
     @Override
     public final void onSuccess(final Response response)
     {
       ContextUtil.postOnMainThread(new ItemUseUpdateTask(this, response));
       PetProvider.getInstance().requestPet();
     }

final PetGetAdapter adapter;
   }
