/*
 * Main-thread handler for a successful decompose reply. It gathers the cached items whose useCount
 * is positive and passes them to JobProgressUtil. It then ends the panel's batch mode, shows the
 * reward from the reply through the AbstractItem singleton, and shows a toast.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义类 ResolveItemsRunnable，处理分解消息逻辑
 */
final class ResolveItemsRunnable implements Runnable {
    /**
     * 定义 ItemResolveCallback 类型只读变量 parent
      */
     final ItemResolveCallback parent;
    /**
     * 定义 Response 类型只读变量 response
      */
     private final Response response;

    /**
     * 初始化 ResolveItemsRunnable
     * @param parent 父视图
     * @param response 网络响应
     */
    ResolveItemsRunnable(ItemResolveCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final void run() {
        // Reads ItemProvider's cached list as it is now; no reload happens before the scan.
        List items = ItemProvider.getInstance().items;
        ArrayList<ItemInfo> usedItems = new ArrayList<ItemInfo>();
        int index = 0;
        while (index < items.size()) {
            // Only items with useCount above 0 are kept. For example, useCounts 0, 2 and 1 give a
            // list of two items, and an empty cache gives an empty list.
            if (((ItemInfo) items.get(index)).useCount > 0) {
                usedItems.add((ItemInfo) items.get(index));
            }
            ++index;
        }
        JobProgressUtil.advanceJobsByCodes(usedItems);
        // Batch mode on the host panel ends before the reward is shown.
        this.parent.host.cancelBatch();
        // The reply's data must be an ItemUseData, or the cast throws.
        AbstractItem.getInstance().runRewardOnUi((ItemUseData) this.response.getData());
        MessageUtils.showToast(BagPanel.appContext.getString(R.string.abstractitem_bag_reslove), Toast.LENGTH_SHORT, 0);
    }
}
