/*
 * On an item click in the page list, highlights the clicked page through markPageSelected. It then
 * stores selectedIndex plus the click position as the owner's selectedPage and requests that page
 * through boardRequest.
 */
package com.belnedex.ui.challenge2;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameState;

final class PageItemClickListener implements AdapterView.OnItemClickListener {
    final EliteChallengeView owner;

    PageItemClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        owner.pageAdapter.markPageSelected(i);
        owner.selectedPage = owner.selectedIndex + i;
        owner.boardRequest.requestTimedEvent(GameState.cachedIdA, GameState.cachedNameB, owner.selectedPage);
    }
}
