/*
 * OK handler for the reward notice popup built in PetListLoadedTask: asks ItemProvider for a fresh
 * item list, then dismisses the popup.
 */
package com.game.ui.pet;

import android.view.View;
import android.widget.PopupWindow;

import com.belnedex.game.model.provider.ItemProvider;

   final class NoticeDismissListener
     implements View.OnClickListener
   {
	   private final PopupWindow popup;
	   final PetGetAdapter adapter;
     public NoticeDismissListener(PetGetAdapter adapter, PopupWindow popup)
     {
    	 this.adapter = adapter;
    	 this.popup = popup;
     }
    
     @Override
     public final void onClick(View view)
     {
       ItemProvider.getInstance().requestItems();
       this.popup.dismiss();
     }
   }
