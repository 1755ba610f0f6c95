/*
 * Handles a tap on a social row's communicate button. It reads the row map's "pid" and "name" at
 * the position captured when the listener was built. It points the private letter panel and the
 * mail page's selection at that player, then sends a request that carries the cached game state
 * and the selected id.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.friend.MailPage;
import com.belnedex.ui.friend.PrivateLetterPanel;

import java.util.Map;

final class CommunicateClickListener implements View.OnClickListener {

		final SocialListAdapter adapter;
		private final int position;

		CommunicateClickListener(SocialListAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public final void onClick(View view) {
			// The "pid" value goes through String.valueOf and then Integer.valueOf, so any stored
			// type whose text is a decimal integer works; a missing or non-numeric value throws
			// NumberFormatException.
			PrivateLetterPanel.getInstance().setTarget(Integer.valueOf(
		        String.valueOf(((Map) this.adapter.items
				.get(position)).get("pid"))).intValue(),
		        (String) ((Map) this.adapter.items
		    				.get(this.position)).get("name"));
			MailPage.selectedId = Integer.valueOf(String
					.valueOf(((Map) this.adapter.items
							.get(this.position))
							.get("pid")));
			MailPage.selectedName= (String) ((Map) this.adapter.items
					.get(this.position)).get("name");
			// MailPage.selectedId is passed here, so it must be assigned before this call.
			MailPage.letterRequest.sendGangInfoReq(GameState.cachedIdA,
					GameState.cachedNameB, MailPage.selectedId,
					GameState.retryCount);
		}
}
