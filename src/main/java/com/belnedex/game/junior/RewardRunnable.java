/*
 * Applies a reward reply on the main thread. For a non-empty reward list, each reward's resource
 * is checked in turn. The first one with an invalid grade, or one that BagPanel reports cannot be
 * worn, stops the scan, and the box is refreshed with the reply's mission data. If every reward
 * passes, the first one becomes an ItemInfo with a looked-up quality and is offered for fast use,
 * while an empty list just refreshes the box.
 */
package com.belnedex.game.junior;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.LogUtil;

import java.util.List;

final class RewardRunnable implements Runnable {
    final RewardCallback owner;
    private final List rewards;
    private final Response response;
    private final RecordData request;

    RewardRunnable(RewardCallback rewardCallback, List list, Response response, RecordData recordData) {
        this.owner = rewardCallback;
        this.rewards = list;
        this.response = response;
        this.request = recordData;
    }

    @Override
    public final void run() {
        if (this.rewards.size() > 0) {
            boolean flag = false;
            int i = 0;
            while (true) {
                if (i >= this.rewards.size()) {
                    break;
                }
                // iconName holds the numeric resource id of each reward entry, so a non-numeric
                // value makes parseInt throw.
                ResInfo resInfo = DataManager.getResInfo(Integer.parseInt(((ResInfo) this.rewards.get(i)).iconName));
                LogUtil.error("StoneLog", "DialogBox.line353.info.itemID=" + resInfo.id + "_____________");
                if (!ResInfo.isValidGrade(resInfo.kind)) {
                    flag = true;
                    break;
                }
                BagPanel.getInstance();
                if (BagPanel.cannotWearNew(resInfo.id)) {
                    flag = true;
                    break;
                }
                i++;
            }
            // Items are requested again after the scan, whichever way the scan ended.
            ItemProvider.getInstance().requestItems();
            if (flag == true) {
                this.owner.owner.setMissionData((RecordData) this.response.getData());
                this.owner.owner.refresh();
                return;
            }
        }
        // Reached only when the list is empty or no reward stopped the scan; only the first reward
        // is offered, even when there are several.
        if (this.rewards.size() > 0) {
            ResInfo resInfo = DataManager.getResInfo(Integer.parseInt(((ResInfo) this.rewards.get(0)).iconName));
            ItemInfo item = new ItemInfo();
            item.resId = resInfo.id;
            // The item keeps the reward entry's own id, while resId comes from the looked-up
            // resource.
            item.id = ((ResInfo) this.rewards.get(0)).id;
            GameDataReader gameDataReader = new GameDataReader();
            if (ResInfo.isValidGrade(resInfo.kind)) {
                item.quality = gameDataReader.loadEquipInfo(resInfo.id).quality;
            } else {
                item.quality = gameDataReader.loadConsumableInfo(resInfo.id).quality;
            }
            gameDataReader.close();
            LogUtil.error("StoneLog", "DialogBox.404.mItem.quality=" + item.quality);
            ChatTextHelper.getInstance().showFastUse(item, this.request);
            return;
        }
        // An empty reward list skips both item steps and only refreshes the box with the reply's
        // record data.
        this.owner.owner.setMissionData(this.request);
        this.owner.owner.refresh();
    }
}
