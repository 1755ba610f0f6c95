/*
 * Handles the info reply for the selected mail id. Each notice in the reply is prepended to the
 * list cached in MailPage.noticeMap under MailPage.selectedId, unless a notice with the same
 * rewardId is already cached; if no list exists, the notice starts one. The reply's members are
 * stored in MailPage.memberMap. A memberType of 1 then posts a refresh of the system mail view,
 * while any other value sets the letter panel's target and posts a task that shows the messages.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.social2.GangInfo;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;

final class PrivateLetterCallback implements ResponseCallback {
     final MailPage owner;

 PrivateLetterCallback(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onSuccess(Response result) {
  GangInfo response = (GangInfo)result.getData();
  // Results are filed under selectedId as it stands when the reply arrives, not when the request
  // was sent.
  int i = 0;
  while(i < response.notices.size()) {
   // With no cached list, the first notice starts one, and later notices in the same reply go
   // through the duplicate check.
   if(MailPage.noticeMap.get(MailPage.selectedId) != null) {
    int index = 0;
    // Prepend the notice unless one with the same reward id is already cached
    while(true) {
     int found;
     if(index >= MailPage.noticeMap.get(MailPage.selectedId).size()) {
      found = 0;
     }
     else {
      // A linear scan; the break below leaves after at most one insert per notice.
      if(response.notices.get(i).rewardId != MailPage.noticeMap.get(MailPage.selectedId).get(index).rewardId) {
       ++index;
       continue;
      }
      found = 1;
     }

     if(found == 0) {
      // Prepending reverses the reply's order: a reply [n1, n2] with nothing cached gives [n2,
      // n1].
      MailPage.noticeMap.get(MailPage.selectedId).add(0, response.notices.get(i));
     }
     break;
    }
   }
   else {
    ArrayList list = new ArrayList();
    list.add(response.notices.get(i));
    MailPage.noticeMap.put(MailPage.selectedId, list);
   }
   ++i;
  }

  // The members replace any earlier list for this id rather than merging with it.
  MailPage.memberMap.put(MailPage.selectedId, response.members);
  if(response.memberType == 1) {
   ContextUtil.postOnMainThread(new PrivateLetterRefreshTask(this));
  }
  else {
   // The target is set before the task is posted, so the panel holds the selected id and name when
   // showMessages runs.
   PrivateLetterPanel.getInstance().setTarget(MailPage.selectedId, MailPage.selectedName);
   ContextUtil.postOnMainThread(new PrivateLetterSaveTask(this));
  }
 }

 @Override
 public final void onFailure(Response response, Exception error) {
  if(response != null) {
   MessageUtils.showToast(new StringBuilder().append(response.getMessage()).append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
  }
 }
}
