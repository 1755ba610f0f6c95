/*
 * Main-thread task queued by UseItemCallback for use-result type 6. It asks the providers to
 * reload the items, the status and the player data.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;

/**
 * 定义类 ReloadCachesRunnable，处理 AbstractItem 刷新逻辑
 */
final class ReloadCachesRunnable implements Runnable {
    /**
     * 定义 UseItemCallback 类型只读变量 parent
      */
     final UseItemCallback parent;

    /**
     * 初始化 ReloadCachesRunnable
     * @param parent 父视图
     */
    ReloadCachesRunnable(UseItemCallback parent) {
        this.parent = parent;
    }

    /**
     * 运行指定逻辑
     */
    @Override
    public final synchronized void run() {
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        PlayerProvider.getInstance().requestPlayer();
        // Makes the primary button clickable again; UseItemClickListener2 turned it off when the
        // use started.
        AbstractItem.primaryButton.setClickable(true);
    }
}
