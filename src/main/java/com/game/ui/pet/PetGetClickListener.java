/*
 * Click handler for a row's get button. Client pets (petId > 0) can be claimed free only after
 * their timer reaches zero; secret pets are free once their timer ends and cost cash while it
 * runs. The paid path checks the local balance, then opens a confirmation box whose buttons go to
 * ConfirmGetListener or CancelGetListener. Every accepted click records the pet's cid in
 * pendingCid for PetListLoadedTask to read after the claim answer.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.game.model.pet.PetItem;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

   final class PetGetClickListener
     implements View.OnClickListener
   {
	   private final PetItem pet;
	   final PetGetAdapter adapter;
     public PetGetClickListener(PetGetAdapter adapter,PetItem pet)
     {
    	 this.adapter = adapter;
    	 this.pet = pet;
     }
    
     @Override
     public final void onClick(View view)
     {
       int canGet;
       int needsCash;
       if (this.pet.petId > 0)
       {
         // A running client-pet timer blocks the click: e.g. remainingTime 3000 gives canGet 0, so
         // nothing happens.
         canGet = this.pet.remainingTime > 0L ? 0 : 1;
         needsCash = 0;
       }
       else
       {
         // Secret pets are always claimable; a running timer only switches the claim to the paid
         // path.
         needsCash = this.pet.remainingTime > 0L ? 1 : 0;
         canGet = 1;
       }
         
       if (canGet != 0)
       {
         UiSounds.getInstance().playSelect();
         // Stored before any request is sent, so the value is in place when PetListLoadedTask
         // handles the claim answer.
         this.adapter.pendingCid = this.pet.cid;
         if (needsCash == 0)
         {
           // Free claim: sent straight away with 0 as the last argument, without a confirmation
           // box.
           this.adapter.petRequest.sendPetItem(GameState.cachedIdA, GameState.cachedNameB, this.pet.id, 0);
         } else {
             // Compared against the locally kept balance: e.g. cashGift 50 and cost 80 show the
             // consumer guide instead of the box.
             if (this.adapter.host.cashGift < this.pet.cost)
             {
               ConsumerGuide.showGuideByType(13, 0);
             }
           else
             {
               MessageBox dialog = new MessageBox(this.adapter.context);
               dialog.setIconType(1);
               dialog.setClosable(true);
               dialog.setTitle(this.adapter.context.getString(R.string.petget));
               dialog.setMessage(String.format(this.adapter.context.getString(R.string.petget_msg), new Object[] { Integer.valueOf(this.pet.cost) }));
               // The box itself is handed to both listeners so either button can dismiss it.
               dialog.addLongButton(R.string.ok, new ConfirmGetListener(this,this.pet, dialog));
               dialog.addLongButton(R.string.cancel, new CancelGetListener(this, dialog));
               dialog.show();
             }
         }
       }
     }
   }
