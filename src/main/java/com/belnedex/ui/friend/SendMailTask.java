/*
 * Runs on the main thread after a letter is sent. It builds a GangChatMessage from the input box,
 * marked as the player's own with messageId 1, and appends it to the shared recentMessages list
 * for the target. It then rebuilds the adapter so the list shows the letter, toasts success and
 * clears the input.
 */
package com.belnedex.ui.friend;

import android.util.Log;
import android.widget.Toast;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.req.social2.GangChatMessage;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;

final class SendMailTask implements Runnable {
    final MailSendCallback owner;

    SendMailTask(MailSendCallback owner) {
        this.owner = owner;
    }

    public final void run() {
        GangChatMessage chatMessage = new GangChatMessage();
        // The text is read here, before the box is cleared at the end. Reversing that order would
        // record an empty letter.
        chatMessage.content = owner.owner.inputEdit.getText().toString();
        chatMessage.messageId = 1;
        chatMessage.sendTime = PrivateLetterPanel.currentTimeString();
        chatMessage.groupId = TaskProvider.getInstance().task.group;
        chatMessage.seat = TaskProvider.getInstance().task.sex;
        chatMessage.gangId = TaskProvider.getInstance().task.group;
        // The first letter to a target creates its list; later letters append to it.
        if (PrivateLetterPanel.recentMessages.get(owner.owner.targetId) == null) {
            ArrayList newMessages = new ArrayList();
            newMessages.add(chatMessage);
            PrivateLetterPanel.recentMessages.put(owner.owner.targetId, newMessages);
        } else {
            ((ArrayList) PrivateLetterPanel.recentMessages.get(owner.owner.targetId)).add(chatMessage);
        }
        // A fresh adapter is set instead of notifying the old one. It reads the list that was just
        // updated.
        owner.owner.historyAdapter = new PrivateLetterAdapter(PrivateLetterPanel.appContext, PrivateLetterPanel.recentMessages, owner.owner.targetId);
        owner.owner.listView.setAdapter(owner.owner.historyAdapter);
        Log.i("rolePid==", new StringBuilder(String.valueOf(owner.owner.targetId)).append(".....").toString());
        MessageUtils.showToast(PrivateLetterPanel.appContext.getString(R.string.ts_send_sucess1), Toast.LENGTH_SHORT, 0);
        owner.owner.inputEdit.setText("");
    }
}
