/*
 * Sends the typed text as a chat message to targetId, addressed with MailPage.selectedName, or
 * shows a toast when the input is empty.
 */
package com.belnedex.ui.friend;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SubmitTextListener implements View.OnClickListener {
    SubmitTextListener(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(final View view) {
        // The checks are exclusive, so a click either sends or warns; whitespace-only text is
        // non-empty and gets sent.
        if (owner.inputEdit.getText().toString().length() > 0) {
    		owner.privateSendRequest.sendChatReq(GameState.cachedIdA, GameState.cachedNameB, owner.targetId, MailPage.selectedName,
    				owner.inputEdit.getText().toString());
		}
        if (owner.inputEdit.getText().toString().length() == 0) {
        	MessageUtils.showToast(PrivateLetterPanel.appContext.getString(R.string.ts_in_nocan_null), Toast.LENGTH_SHORT, 0);
		}
    }
    
    /** Owner. */
	final PrivateLetterPanel owner;
}
