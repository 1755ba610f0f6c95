/*
 * Merges a friend list reply into the shared MailPage.mailEntries and then rebuilds the list
 * adapter. On success, the merge runs on the main thread. Existing entries are marked read, the
 * system message entry is kept at index 0, and other entries either replace the one with the same
 * role name or are appended. MailListTask then binds the adapter. On failure, it toasts the
 * message followed by the status when a response exists.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.social2.FriendList;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class MailListCallback implements ResponseCallback {
 final MailPage owner;

 MailListCallback(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onSuccess(final Response response) {
  // The shared entry list, which a shown adapter reads, changes on the main thread.
  ContextUtil.postOnMainThread(new Runnable() {
   public void run() {
  int i;
  FriendList received = (FriendList)response.getData();
  // Every cached entry is marked read first; entries from this reply then bring their own readFlag
  // when they replace or join the list.
  for(i = 0; i < MailPage.mailEntries.size(); ++i) {
   MailPage.mailEntries.get(i).readFlag = 1;
  }

  i = 0;
  while(i < received.items.size()) {
   // Entries named with the system_msg string go to the front. For example, [A, B] with a system
   // entry S becomes [S, A, B], and a later S replaces index 0.
   if(received.items.get(i).roleName.equals(MailPage.appContext.getString(R.string.system_msg))) {
    if(MailPage.mailEntries.size() > 0) {
     // Only index 0 is checked for an existing system entry.
     if(MailPage.mailEntries.get(0).roleName.equals(MailPage.appContext.getString(R.string.system_msg))) {
      MailPage.mailEntries.set(0, received.items.get(i));
     }
     else {
      MailPage.mailEntries.add(0, received.items.get(i));
     }
    }
    else {
     MailPage.mailEntries.add(received.items.get(i));
    }
   }
   else if(MailPage.mailEntries.size() > 0) {
    int found = 0;
    int j = 0;
    // The scan does not stop at a match, so every entry with the same role name is replaced; a
    // name found nowhere is appended at the end.
    for(; j < MailPage.mailEntries.size(); ++j) {
     if(received.items.get(i).roleName.equals(MailPage.mailEntries.get(j).roleName)) {
      MailPage.mailEntries.set(j, received.items.get(i));
      found = 1;
     }
    }

    if(found == 0) {
     MailPage.mailEntries.add(received.items.get(i));
    }
   }
   else {
    MailPage.mailEntries.add(received.items.get(i));
   }

   ++i;
  }

  owner.friendList = received;
  // The adapter is rebuilt in the same pass, so no layout sees the changed list under the old one.
  new MailListTask(MailListCallback.this, received).run();
   }
  });
 }

 @Override
 public final void onFailure(Response response, Exception error) {
  if(response != null) {
   // The message and status are joined with no separator.
   MessageUtils.showToast(new StringBuilder().append(response.getMessage()).append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
  }
 }
}
