/*
 * Callback for the pet claim request. On success it stores the response map in the adapter's
 * petInfo and posts PetListLoadedTask to the main thread; on failure with a response it shows the
 * server message as a short toast.
 */
package com.game.ui.pet;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.Map;

   final class PetListCallback
     implements ResponseCallback
   {
     public PetListCallback(PetGetAdapter adapter)
     {
    	 this.adapter = adapter;
     }
    
     @Override
     public final void onSuccess(final Response response)
     {
       // Stored before posting, so the task reads this response's pid and iid.
       this.adapter.petInfo = ((Map)response.getData());
       ContextUtil.postOnMainThread(new PetListLoadedTask(this));
     }
    
     @Override
     public final void onFailure(Response response, Exception e)
     {
       if (response != null)
         MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
     }

	final PetGetAdapter adapter;
   }
