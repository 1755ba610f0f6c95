/*
 * Tapping a mail row stores that entry's id and role name as MailPage's static selection and the
 * position in the page field, then requests info for that id. PrivateLetterCallback later files
 * the reply under that selection.
 */
package com.belnedex.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameState;

final class MailItemClickListener implements AdapterView.OnItemClickListener {
 final MailPage owner;

 MailItemClickListener(MailPage owner) {
  this.owner = owner;
 }

 @Override
 public final void onItemClick(AdapterView parent, View view, int position, long id) {
  // The position indexes MailPage.mailEntries, which matches the rows because MailListTask builds
  // the adapter on that same list.
  MailPage.selectedId = MailPage.mailEntries.get(position).id;
  MailPage.selectedName = MailPage.mailEntries.get(position).roleName;
  this.owner.page = position;
  MailPage.letterRequest.sendGangInfoReq(GameState.cachedIdA, GameState.cachedNameB, MailPage.mailEntries.get(position).id, GameState.retryCount);
 }
}
