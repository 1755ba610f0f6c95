package com.game.ui.pet;

import android.view.View;
import android.widget.PopupWindow;

import com.belnedex.game.model.provider.ItemProvider;

   /**
    * OK button of the reward popup. Items are requested again so the new reward shows, and then
    * the popup closes.
    */
   final class NoticeDismissListener
     implements View.OnClickListener
   {
	   private final PopupWindow popup;
	   final PetGetAdapter adapter;
     public NoticeDismissListener(PetGetAdapter paramPetGetAdapter, PopupWindow paramPopupWindow)
     {
    	 this.adapter = paramPetGetAdapter;
    	 this.popup = paramPopupWindow;
     }
    
     @Override
     public final void onClick(View paramView)
     {
       ItemProvider.getInstance().requestItems();
       this.popup.dismiss();
     }
   }
