package com.belnedex.ui.bag;

import android.view.View;

/**
 * 定义类 ItemLongClickListener，处理 AbstractItem 长按逻辑
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    /**
     * 初始化 ItemLongClickListener
     */
    public ItemLongClickListener() {
    }

    /**
     * 处理长按回调
     * @param view 视图
     * @return 布尔结果
     */
    @Override
    public final boolean onLongClick(View view) {
        // Returning true consumes the long press, so no click fires after the drag starts.
        AbstractItem.startItemFly(view);
        return true;
    }
}
