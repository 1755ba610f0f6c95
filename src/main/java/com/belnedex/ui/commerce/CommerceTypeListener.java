/*
 * Reacts to the auto-start check box of the commerce view. When autoStart is allowed, it sends the
 * new on/off value to the server; otherwise it unchecks the box and shows a warning toast.
 */
package com.belnedex.ui.commerce;

import android.widget.CompoundButton;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

final class CommerceTypeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final CommerceView dialog;
	
	CommerceTypeListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int record;
        // While suppressListener is set, check changes are ignored entirely: nothing is sent and
        // no toast appears.
        if(!this.dialog.suppressListener){
    		if(this.dialog.autoStart){
    			// Checked maps to 1 and unchecked to 0, so ticking the box sends record 1 to
    			// sendAutoRunBusiness.
    			if(isChecked){
    				record = 1;
    			}else{
    				record = 0;
    			}
    			LogUtil.error("Commerce", "type == " + record);
    			this.dialog.autoRunRequest.sendAutoRunBusiness(GameState.cachedIdA, GameState.cachedNameB, record);
    		}else{
    			// Forces the box back to unchecked because autoStart is false.
    			this.dialog.autoStartCheck.setChecked(false);
    			MessageUtils.showToast(R.string.commerce_warnning1);
    		}
       }
	}
}
