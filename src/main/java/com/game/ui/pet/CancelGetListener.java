/*
 * Dismisses the cash-purchase confirmation box built by PetGetClickListener, leaving the pet, the
 * cash balance and the server untouched.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.MessageBox;

   final class CancelGetListener
     implements View.OnClickListener
   {
	   private final MessageBox dialog;
	   final PetGetClickListener parent;
     public CancelGetListener(PetGetClickListener parent, MessageBox dialog)
     {
    	 this.parent = parent;
    	 this.dialog = dialog;
     }
    
     @Override
     public final void onClick(View view)
     {
       this.dialog.dismiss();
     }
   }
