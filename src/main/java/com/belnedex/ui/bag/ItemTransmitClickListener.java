package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.uc.R;

/**
 * 定义类 ItemTransmitClickListener，处理 AbstractItem 点击逻辑
 */
final class ItemTransmitClickListener implements View.OnClickListener {
    /**
     * 定义 AbstractItem 类型变量 item
      */
     final AbstractItem item;
    /**
     * 定义 ItemInfo 类型只读变量 data
      */
     private final ItemInfo data;

    /**
     * 初始化 ItemTransmitClickListener
     * @param item 参数
     * @param data 参数
     */
    ItemTransmitClickListener(AbstractItem item, ItemInfo data) {
        this.item = item;
        this.data = data;
    }

    /**
     * 处理界面点击回调
     * @param view 视图
     */
    @Override
    public final void onClick(View view) {
        AbstractItem.feteDialog.dismiss();
        // The click sound is loaded every time and played only when sound is not muted.
        item.resourceReader = SoundManager.getInstance().getResSound(R.raw.ui10);

        if (!DeviceInfo.muteSound) {
            item.resourceReader.play();
        }

        // Blocks repeat taps on the fete primary button before the request goes out;
        // TransmitCallback handles the reply.
        AbstractItem.fetePrimaryButton.setClickable(false);
        new ItemUseReq(new TransmitCallback(this, data)).useItem(data);
        item.showRed(item.context.getString(R.string.ts_transmiting));
    }
}
