/*
 * Main-thread step of the item-use flow: casts the response data to ItemUseData and shows its
 * pieceInfo through AbstractItem.showPetDialog, passing 0 as the second argument.
 */
package com.game.ui.pet;

import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.ui.bag.AbstractItem;

   final class ItemUseUpdateTask implements Runnable {
	   
	   final ItemUseListener listener;
	   private final Response response;
	   
     public ItemUseUpdateTask(ItemUseListener listener, Response response)
     {
    	 this.listener = listener;
    	 this.response = response;
     }
    
     @Override
     public final void run()
     {
       AbstractItem.showPetDialog(((ItemUseData)this.response.getData()).pieceInfo, 0);
     }
   }
