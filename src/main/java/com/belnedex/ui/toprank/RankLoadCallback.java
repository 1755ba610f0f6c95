/*
 * Turns a ranking list response into adapter rows and refreshes the own-rank line. Entry 0 is the
 * player's own ranking and goes to RankRefreshTask on the main thread. Entries 1 onward become
 * rows, built for the tab in owner.mode. Both success and failure end with GameActivity.refreshUi.
 */
package com.belnedex.ui.toprank;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;

final class RankLoadCallback extends NetErrorHandler {
    RankLoadCallback(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Response response, Exception exception) {
        // Failure keeps the base error handling and only adds a UI refresh.
        super.onFailure(response, exception);
        GameActivity.refreshUi();
    }

    @Override
    public void onSuccess(Response response) {
        ArrayList<RankItemInfo> infoList = (ArrayList<RankItemInfo>) response.getData();
        // the first entry holds the player's own ranking, the rest are the list rows
        RankItemInfo ownInfo = (RankItemInfo) infoList.get(0);
        ArrayList<RankItem> items = new ArrayList();

        // The loop exits once i passes the last entry. A response with 3 entries gives rows ranked
        // 1 and 2; one with only the own entry gives an empty list.
        for (int i = 1;; ++i) {
            if (i >= infoList.size()) {
                this.owner.adapter.setPendingItems(items);

                if (this.owner.mode == 4)
                    this.owner.detailList = infoList;
                ContextUtil.postOnMainThread(new RankRefreshTask(this.owner, ownInfo));
                GameActivity.refreshUi();
                return;
            }
            RankItem item = null;
            RankItemInfo info = (RankItemInfo) infoList.get(i);

            // Each tab puts its ranked value in the last column. The pet tab instead shows the pet
            // name, puts the owner in the guild column and keys the row by partnerId.
            switch (this.owner.mode) {
            case 1:
                item = new RankItem(i, info.name, info.guildName,
                        info.gradeGroup + "", info.playerId);
                break;
            case 0:
                item = new RankItem(i, info.name, info.guildName, info.battlePower + "",
                        info.playerId);
                break;
            case 3:
                item = new RankItem(i, info.name, info.guildName, info.grade
                        + "", info.playerId);
                break;
            case 2:
                item = new RankItem(i, info.name, info.guildName, info.level + "",
                        info.playerId);
                break;
            case 4:
                item = new RankItem(i, info.partnerName, info.name, info.partnerPower + "",
                        info.partnerId, info.equipGrade, info.status);
                break;
            }
            items.add(item);
        }
    }

    private final TopRankPanel owner;
}
