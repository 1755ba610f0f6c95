package com.game.ui.pet;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

   /**
    * Receives the pet record list and passes it to the main thread, because updatePets ends in
    * notifyDataSetChanged.
    */
   final class PetListListener extends NetErrorHandler
   {
     PetListListener(PetGetAdapter paramPetGetAdapter)
     {
    	 this.adapter = paramPetGetAdapter;
     }
    
     @Override
     public final void onSuccess(final Response paramResponse)
     {
       ContextUtil.postOnMainThread(new PetListUpdateTask(this, paramResponse));
     }

final PetGetAdapter adapter;
   }
