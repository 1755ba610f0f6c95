/*
 * Closes a popup and removes its layout's background. If the owner's petPending flag is set, it
 * also requests the pet list once.
 */
package com.belnedex.ui.gift;

import android.view.View;
import android.widget.RelativeLayout;

import com.game.ui.pet.PetDialog;
import com.game.view.NoticePopup;

final class PetDialogCloseListener implements View.OnClickListener
{
    final GiftView owner;
    private final NoticePopup dialog;
    private final RelativeLayout layout;

    PetDialogCloseListener(GiftView giftdialog, NoticePopup dia, RelativeLayout ll)
    {
        this.owner = giftdialog;
        this.dialog = dia;
        this.layout = ll;
    }

    @Override
    public final void onClick(View unused)
    {
        this.dialog.dismissIfShowing();
        
        layout.setBackgroundResource(0);
        	  
        if(owner.petPending)
        {
        	PetDialog.getInstance().requestPetList();
        	// Cleared so that later closes do not request the list again until petPending is set
        	// anew.
        	owner.petPending = false;
        }
    }
}
