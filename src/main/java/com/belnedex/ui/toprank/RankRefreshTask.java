package com.belnedex.ui.toprank;

/**
 * Fills the own-rank row on the main thread from entry 0 of a ranking response, after redrawing
 * the list.
 */
final class RankRefreshTask implements Runnable {
    RankRefreshTask(TopRankPanel owner, RankItemInfo rankData) {
        this.owner = owner;
        this.rankData = rankData;
        return;
    }

    @Override
    public void run() {
        this.owner.adapter.notifyDataSetChanged();

        String attrStr = "";
        // The attribute column follows the tab: battle power, grade group, level, or grade for
        // tabs 3 and 4.
        switch (this.owner.mode) {
        case 0:
            attrStr = new StringBuilder(String.valueOf(this.rankData.battlePower)).toString();
            break;
        case 1:
            attrStr = new StringBuilder(String.valueOf(this.rankData.gradeGroup)).toString();
            break;
        case 2:
            attrStr = String.valueOf(this.rankData.level);
            break;
        case 3:
            attrStr = new StringBuilder(String.valueOf(this.rankData.grade)).toString();
            break;
        case 4:
            attrStr = new StringBuilder(String.valueOf(this.rankData.grade)).toString();
            break;
        }

        if (attrStr == null)
            this.owner.rankTexts[3].setText("");
        else
            this.owner.rankTexts[3].setText(attrStr);
        int rank = this.rankData.rank;
        // A rank of zero or less means the player is outside the list, so 0 shows as 100+ while 7
        // shows as 7.
        if (rank <= 0)
            this.owner.myRankText.setText("100+");
        else
            this.owner.myRankText.setText(new StringBuilder(String.valueOf(this.rankData.rank)).toString());

        // The level cell is overwritten with the level from the response.
        this.owner.rankTexts[1].setText(new StringBuilder(String.valueOf(this.rankData.level)).toString());
    }

    private final TopRankPanel owner;
    private final RankItemInfo rankData;
}
