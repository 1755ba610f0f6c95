/*
 * Reply handler for an item-use request made by UseItemClickListener2. On success it saves the
 * reply on the item and advances job progress. It then branches on the reply's type to show
 * rewards, toasts or reloads. refreshOnUi runs after every type and also on failure. Error replies
 * are passed to UseItemErrorRunnable on the UI thread.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

/**
 * 定义类 UseItemCallback，处理 AbstractItem 回调逻辑
 */
final class UseItemCallback extends NetErrorHandler {
    /**
     * 定义 UseItemClickListener2 类型只读变量 parent
      */
     final UseItemClickListener2 parent;
    /**
     * 定义 ItemInfo 类型只读变量 itemData
      */
     private final ItemInfo itemData;
    /**
     * 定义 ItemInfo 类型只读变量 target
      */
     private final ItemInfo target;

    /**
     * 初始化 UseItemCallback
     * @param parent 父视图
     * @param target 参数
     * @param itemData 参数
     */
    UseItemCallback(UseItemClickListener2 parent, ItemInfo target, ItemInfo itemData) {
        this.parent = parent;
        // The target argument is stored in itemData and the itemData argument in target.
        // UseItemClickListener2 passes its own target first, so here itemData holds the listener's
        // target and target holds the listener's itemData.
        this.itemData = target;
        this.target = itemData;
    }

    /**
     * 处理成功回调并更新界面
     * @param response 网络响应
     */
    @Override
    public final void onSuccess(Response response) {
        // Job progress uses itemData.resId, which is the listener's target, with a count of 1 on
        // the current map.
        JobProgressUtil.advanceJobByGroup(itemData.resId, 1, MapController.getInstance().getMapInfo().id);
        // The reply is kept in item.rewardRequest, and ShowUseMessageRunnable later reads its
        // value from there.
        parent.item.rewardRequest = (ItemUseData) response.getData();
        int responseId = parent.item.rewardRequest.type;
        // startTime and endTime are filled from the reply's cash and gold before the branch, for
        // every type.
        parent.item.startTime = parent.item.rewardRequest.cash;
        parent.item.endTime = parent.item.rewardRequest.gold;
        switch (responseId) {
            // Type 0 does nothing here beyond the common refresh at the end.
            case 0: {
                break;
            }
            case 1: {

                parent.item.showRewardPick(parent.item.rewardRequest, 0);
                parent.item.updateOnUiThread(1);
            }
            break;

            case 2: {

                // Reloads the board for the current pageIndex from ItemProvider's cached items
                // before the reward is shown.
                BagPanel.bagBoard.setItems(ItemProvider.getInstance().filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);

                parent.item.runRewardOnUi(parent.item.rewardRequest);
                MessageUtils.showToast(R.string.use_success);
            }
            break;

            case 4: {
                MessageUtils.showToast(R.string.use_success);
                parent.item.updateOnUiThread(1);

                PetProvider.getInstance().requestPet();
            }
            break;

            case 5: {
                MessageUtils.showToast(R.string.use_success);
                parent.item.updateOnUiThread(1);

            }
            break;

            case 6: {
                // For target resId 4464 only updateOnUiThread is posted: there is no toast, no
                // reload and no button re-enable.
                if (target.resId == 4464) {
                    ContextUtil.postOnMainThread(new UseItemRefreshRunnable(this));
                    break;
                }
                MessageUtils.showToast(R.string.use_success);
                // ReloadCachesRunnable reloads the item, status and player data and re-enables the
                // primary button.
                GameActivity.instance.runOnUiThread(new ReloadCachesRunnable(this));
            }
            break;

            case 7: {

                // The reply's valueDuration is formatted into text that ShowUseMessageRunnable
                // passes to showVipCard.
                String centerInfo = parent.item.formatDuration(parent.item.rewardRequest.valueDuration);
                GameActivity.instance.runOnUiThread(new ShowUseMessageRunnable(this, centerInfo));
                parent.item.updateOnUiThread(1);
            }
            break;

            case 9: {
                MessageUtils.showToast(R.string.use_success);
                parent.item.updateOnUiThread(1);

            }
            break;

            case 11: {
                MessageUtils.showToast(R.string.power_add_success);
                parent.item.updateOnUiThread(1);
            }
            break;

            case 12: {
                MessageUtils.showToast(R.string.danqi_add_success);
                parent.item.updateOnUiThread(1);

            }
            break;

            // Any type not listed, for example 3, 8 or 10, shows the not-usable toast and closes
            // the gift popup.
            default: {
                MessageUtils.showToast(R.string.abstractitem_notuse);
                AbstractItem.giftDialog.closePopup();
            }
            break;
        }

        // Runs for every type, including 0 and the default case.
        parent.item.refreshOnUi();
    }

    /**
     * 处理网络错误回调
     * @param response 网络响应
     * @param throwable 异常
     */
    @Override
    public final void onFailure(Response response, Exception throwable) {
        // The refresh happens before the error is handled, whether or not there is a response.
        parent.item.refreshOnUi();
        if (response == null) {
            MessageUtils.showToast(R.string.abstractitem_neterror);
            return;
        }
        if (response != null) {
            // The button is enabled here on the callback thread, and again in UseItemErrorRunnable
            // on the UI thread.
            AbstractItem.primaryButton.setClickable(true);
            int status = response.getStatus();
            GameActivity.instance.runOnUiThread(new UseItemErrorRunnable(this, status, response));
            return;
        }
    }
}
