/*
 * A tap on a challenge row tells the shared EliteChallengeView the chosen level and index. It also
 * records the position as the adapter's selected row and redraws the list so the highlight moves.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

import com.belnedex.net.req.event.TaskEvent;

final class ChallengeItemSelectListener implements View.OnClickListener {
    final ChallengeListAdapter owner;
    private final int position;

    ChallengeItemSelectListener(ChallengeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EliteChallengeView.getInstance().selectLevel(((TaskEvent) owner.challenges.get(position)).id);
        EliteChallengeView.getInstance().selectedChallenge = position;
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
    }
}
