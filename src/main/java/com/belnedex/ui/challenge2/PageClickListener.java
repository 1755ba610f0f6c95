/*
 * A page button tap highlights that page by clearing the adapter's flags, setting its own flag and
 * redrawing the page list. It then asks the shared EliteChallengeView's boardRequest for page
 * selectedIndex plus this position, and stores the same number as selectedPage. For example,
 * selectedIndex 2 and position 1 request and store page 3.
 */
package com.belnedex.ui.challenge2;

import android.util.Log;
import android.view.View;

import com.belnedex.game.base.GameState;

final class PageClickListener implements View.OnClickListener {
    final PageAdapter owner;
    int position;

    public PageClickListener(PageAdapter owner, int position) {
        this.owner = owner;
        this.position = 0;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Log.i("PageAdapter.position=", this.position + "----");
        PageAdapter.resetFlags(owner.pageFlags);
        owner.pageFlags[position] = 1;
        owner.getSelf().notifyDataSetChanged();
        EliteChallengeView.getInstance().boardRequest.requestTimedEvent(GameState.cachedIdA, GameState.cachedNameB, position + EliteChallengeView.getInstance().selectedIndex);
        EliteChallengeView.getInstance().selectedPage = EliteChallengeView.getInstance().selectedIndex + position;
    }
}
