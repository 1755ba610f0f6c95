/*
 * Success handler for the record-list request: posts the response to PetListUpdateTask so the
 * adapter's rows and views are changed on the main thread.
 */
package com.game.ui.pet;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

   final class PetListListener extends NetErrorHandler
   {
     PetListListener(PetGetAdapter adapter)
     {
    	 this.adapter = adapter;
     }
    
     @Override
     public final void onSuccess(final Response response)
     {
       ContextUtil.postOnMainThread(new PetListUpdateTask(this, response));
     }

final PetGetAdapter adapter;
   }
