/*
 * Resets the list header and the own-rank row for a newly selected tab. switchMode posts it to the
 * main thread before the new ranking is requested.
 */
package com.belnedex.ui.toprank;

import android.view.View;
import com.belnedex.uc.R;

final class HeaderUpdateTask implements Runnable {
    HeaderUpdateTask(TopRankPanel owner, int tab) {
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public void run() {
        // The pet tab relabels the name and gang columns as pet name and owner and takes
        // infoLabels[3]. Tabs 0 to 3 use their own title and info labels.
        if (this.tab == 4) {
            this.owner.levelText.setText(this.owner.context.getString(R.string.top_listhead_petname));
            this.owner.goldText.setText(this.owner.context.getString(R.string.top_listhead_onwer));
            this.owner.listHeadText.setText(this.owner.context.getString(R.string.top_listhead_ppower));

            this.owner.infoText.setText(TopRankPanel.infoLabels[3]);
        } else {
            this.owner.levelText.setText(this.owner.context.getString(R.string.top_listhead_name));
            this.owner.goldText.setText(this.owner.context.getString(R.string.top_listhead_gang));

            this.owner.listHeadText.setText(TopRankPanel.titleLabels[this.tab]);
            this.owner.infoText.setText(TopRankPanel.infoLabels[this.tab]);
        }

        // Own rank and attribute are blanked until RankRefreshTask fills them from the response.
        this.owner.myRankText.setText("");
        this.owner.rankTexts[3].setText("");

        // Redraws the list after switchMode cleared its pending items.
        this.owner.adapter.notifyDataSetChanged();

        // Any open detail panel closes and the role
        // layout is restored.
        if (this.owner.rolePanel.getVisibility() != View.GONE)
            this.owner.rolePanel.setVisibility(View.GONE);

        this.owner.petDetailLayout.setVisibility(View.INVISIBLE);
        this.owner.roleDetailLayout.setVisibility(View.VISIBLE);
    }

    private final TopRankPanel owner;
    private final int tab;
}
