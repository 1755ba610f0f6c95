/*
 * Handles the OK button of the cash-purchase confirmation box. It lowers the host dialog's local
 * cash total by the pet's cost, asks the server to grant the pet, requests fresh player status,
 * then closes the box.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetItem;
import com.belnedex.game.model.provider.StatusProvider;
import com.game.view.MessageBox;

   final class ConfirmGetListener
     implements View.OnClickListener
   {
	   private final PetItem pet;
	   private final MessageBox dialog;
	   final PetGetClickListener parent;
     public ConfirmGetListener(PetGetClickListener parent,PetItem pet, MessageBox dialog)
     {
    	 this.parent = parent;
    	 this.pet = pet;
    	 this.dialog = dialog;
     }
    
     @Override
     public final void onClick(View view)
     {
       PetGetAdapter adapter = this.parent.adapter;
       // The deduction happens locally before any server answer, so the cash label set later in
       // PetListLoadedTask reflects it; e.g. 500 cash and a cost of 120 leave 380.
       adapter.host.cashGift = (adapter.host.cashGift - this.pet.cost);
       // Passes 1 as the last argument, where the free-claim path in PetGetClickListener passes 0.
       this.parent.adapter.petRequest.sendPetItem(GameState.cachedIdA, GameState.cachedNameB, this.pet.id, 1);
       StatusProvider.getInstance().requestStatus();
       this.dialog.dismiss();
     }
   }
