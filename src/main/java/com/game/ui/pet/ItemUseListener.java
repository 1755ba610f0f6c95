package com.game.ui.pet;

import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

   /**
    * After an item use, posts the piece update to the main thread. requestPet is called directly
    * on the callback thread.
    */
   final class ItemUseListener extends NetErrorHandler
   {
     public ItemUseListener(PetGetAdapter paramPetGetAdapter)
     {
    	 this.adapter = paramPetGetAdapter;
     }
    
     @Override
     public final void onSuccess(final Response paramResponse)
     {
       ContextUtil.postOnMainThread(new ItemUseUpdateTask(this, paramResponse));
       PetProvider.getInstance().requestPet();
     }

final PetGetAdapter adapter;
   }
