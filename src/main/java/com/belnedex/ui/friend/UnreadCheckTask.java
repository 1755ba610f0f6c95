/*
 * Sets the owner's loaded flag to true when any item in the received list has readFlag 0, and to
 * false otherwise.
 */
package com.belnedex.ui.friend;

import com.belnedex.net.req.social2.FriendList;

final class UnreadCheckTask implements Runnable {
    private final FriendList mailList;
    final FriendRequestCallback owner;

    UnreadCheckTask(FriendRequestCallback owner, FriendList mailList) {
        this.owner = owner;
        this.mailList = mailList;
    }

    public final void run() {
        // The flag is reset first, so an empty or all-read list leaves it false. The loop stops at
        // the first unread item.
        owner.owner.loaded = false;
        for (int i = 0; i < mailList.items.size(); i++) {
            if (mailList.items.get(i).readFlag == 0) {
                owner.owner.loaded = true;
                break;
            }
        }
    }
}
