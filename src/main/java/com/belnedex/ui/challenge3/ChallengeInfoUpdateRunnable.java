/*
 * Applies a challenge info reply to the fog screen on the main thread. It clears the
 * pending-reward flag, writes card count, fame and rank points, sets the prize button and accept
 * texts from the gold and reward values, and rebuilds the rank list. The three gold and reward
 * blocks run one after another, so a later block can override button state set by an earlier one.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.net.req.challenge.ItemEntry;
import com.belnedex.uc.R;

final class ChallengeInfoUpdateRunnable implements Runnable {
    final ChallengeInfoCallback owner;
    private final com.belnedex.net.req.challenge.ItemInfo info;

    ChallengeInfoUpdateRunnable(
            ChallengeInfoCallback owner,
            com.belnedex.net.req.challenge.ItemInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // Cleared first, so the retreat button stops re-sending the info request once a reply has
        // been applied.
        com.belnedex.game.base.GameState.rewardPending = false;
        owner.owner.cardCountText.setText(String.valueOf(info.cardCount));
        owner.owner.fameText.setText(new StringBuilder().append(info.fame).toString());
        owner.owner.rankPointsText.setText(
                new StringBuilder().append(info.rankPoints).toString());
        // A gold value of 0 means no gift: show the no-gift message, blank the count, and hide the
        // button.
        if (info.gold == 0) {
            owner.owner.acceptMessage.setText(
                    owner.owner.context.getString(R.string.ts_ranking_nogift));
            owner.owner.acceptNoticeOne.setText("");
            owner.owner.prizeButton.setVisibility(View.GONE);
        }
        // Gold not yet collected: the button is shown and the gold amount is
        // displayed.
        if (info.reward == 0 && info.gold != 0) {
            owner.owner.prizeButton.setClickable(true);
            owner.owner.prizeButton.setEnabled(true);
            owner.owner.prizeButton.setText(
                    owner.owner.context.getString(R.string.gift_layout_acceptreward));
            owner.owner.prizeButton.setVisibility(View.VISIBLE);
            owner.owner.acceptTitle.setText(
                    owner.owner.context.getString(R.string.cycletask_submit));
            owner.owner.acceptMessage.setText(
                    owner.owner.context.getText(R.string.ts_can_getgift));
            owner.owner.acceptNoticeOne.setText(new StringBuilder().append(info.gold).toString());
        }
        int count = info.items.size();
        // Any other combination, including gold 0, leaves the button enabled and clickable,
        // although with gold 0 it stays hidden by the first block.
        if (info.reward == 1 && info.gold != 0) {
            owner.owner.prizeButton.setClickable(false);
            owner.owner.prizeButton.setEnabled(false);
            owner.owner.prizeButton.setText(
                    owner.owner.context.getString(R.string.arena_got_rewards));
        } else {
            owner.owner.prizeButton.setClickable(true);
            owner.owner.prizeButton.setEnabled(true);
        }
        // With no items, the previous arrays and adapter are kept, so the old rank list stays on
        // screen.
        if (count > 0) {
            owner.owner.ranks = new int[count];
            owner.owner.names = new String[count];
            owner.owner.fans = new int[count];
            owner.owner.counts = new int[count];
            owner.owner.grades = new int[count];
            // The arrays are parallel by index. grades take grade, counts take count, and fans
            // take fans.
            for (int i = 0; i < count; i++) {
                owner.owner.names[i] = ((ItemEntry) info.items.get(i)).name;
                owner.owner.ranks[i] = ((ItemEntry) info.items.get(i)).rank;
                owner.owner.grades[i] = ((ItemEntry) info.items.get(i)).grade;
                owner.owner.counts[i] = ((ItemEntry) info.items.get(i)).count;
                owner.owner.fans[i] = ((ItemEntry) info.items.get(i)).fans;
            }
            // The arrays are passed in the order ranks, names, fans, counts, grades, which matches
            // the rankNumbers, playerNames, fanCounts, totals and rewards parameters.
            owner.owner.rankAdapter = new RankListAdapter(
                    owner.owner.context,
                    owner.owner.ranks,
                    owner.owner.names,
                    owner.owner.fans,
                    owner.owner.counts,
                    owner.owner.grades);
            owner.owner.rankListView.setAdapter(owner.owner.rankAdapter);
        }
    }
}
