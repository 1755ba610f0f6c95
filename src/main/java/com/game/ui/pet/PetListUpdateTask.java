/*
 * Main-thread step of the record-list response: hands the list to the adapter's updatePets, then
 * scans the response data for any pet whose timer has reached zero and queues action 41 with 2 if
 * one is found or 1 otherwise, flushing the queue at once.
 */
package com.game.ui.pet;

import java.util.List;

import com.belnedex.game.model.pet.PetItem;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.Response;

   final class PetListUpdateTask
     implements Runnable
   {
	   private final Response response;
	   private final PetListListener listener;
	   public PetListUpdateTask(PetListListener listener, Response response)
     {
    	 this.listener = listener;
    	 this.response = response;
     }
    
     @Override
     public final void run()
     {
       this.listener.adapter.updatePets((List)this.response.getData());
       // Stays 0 when no entry has an ended timer, including an empty list, which queues the value
       // 1.
       int anyTimeUp = 0;
       int j = 0;
       while (j < ((List)this.response.getData()).size())
       {
         if (((PetItem)((List)this.response.getData()).get(j)).remainingTime <= 0L)
           anyTimeUp = 1;
         j++;
       }
       if (anyTimeUp != 0)
       {
         ActionQueue.addAction(41, 2);
         ActionQueue.flush();
       }
       else
       {
         ActionQueue.addAction(41, 1);
         ActionQueue.flush();
       }
     }
   }
