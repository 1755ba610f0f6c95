/*
 * Handles the buy button on an exchange row by deciding between opening the host's item popup and
 * showing a refusal toast. The decision uses two limits: a per-player cap (buyLimit checked
 * against boughtCount) and a server-wide cap (serverLimit with the remaining serverStock). Nothing
 * happens unless TeachConst.curTeach is negative. Every handled tap ends by pressing the exchange
 * tab again.
 */
package com.belnedex.ui.mall;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.config.ShopItem;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.MessageUtils;

/**
 * 兑换系统按钮的监听
 */

final class CancelBuyListener implements View.OnClickListener {

    private final ShopItem item;
    final CancelItemAdapter owner;

    CancelBuyListener(CancelItemAdapter owner, ShopItem item) {
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View v) {
        if (TeachConst.curTeach < 0) {
            // No server-wide cap: only the per-player count decides, and a buyLimit of 0 lets the
            // popup open with no count check.
            if (item.serverLimit == 0) {
                if (item.buyLimit == 0) {
                    owner.host.itemPopupHelper.showGift(item);
                    owner.host.itemPopupHelper.show();
                }
                //判断是否在限购的数量以内
                else if (item.buyLimit > 0 && item.boughtCount < item.buyLimit) {
                    owner.host.itemPopupHelper.showGift(item);
                    owner.host.itemPopupHelper.show();
                } else {
                    // The string's "X" is replaced with the cap. For example, buyLimit 3 and
                    // boughtCount 3 give a toast that shows "3".
                    MessageUtils.showToast(owner.context.getString(R.string.ts_overlimit_buy)
                            .replace("X", String.valueOf(item.buyLimit)), Toast.LENGTH_SHORT, 0);
                }
            }
            // With a server-wide cap, an empty stock is refused first. Only a row with stock left
            // reaches the per-player check, so a sold-out item never shows the over-limit toast.
            if (item.serverLimit > 0) {
                if (item.buyLimit == 0) {
                    //判断当前是不是可以兑换
                    if (item.serverStock <= 0) {
                        MessageUtils.showToast(owner.context.getString(R.string.ts_already_buy), Toast.LENGTH_SHORT,
                                0);
                    } else {
                        owner.host.itemPopupHelper.showGift(item);
                        owner.host.itemPopupHelper.show();
                    }
                } else if (item.buyLimit > 0) {
                    if (item.serverStock <= 0) {
                        MessageUtils.showToast(owner.context.getString(R.string.ts_already_buy), Toast.LENGTH_SHORT,
                                0);
                    } else {
                        if (item.boughtCount < item.buyLimit) {
                            owner.host.itemPopupHelper.showGift(item);
                            owner.host.itemPopupHelper.show();
                        } else {
                            MessageUtils.showToast(owner.context
                                    .getString(R.string.ts_overlimit_buy).replace("X",
                                            String.valueOf(item.buyLimit)), Toast.LENGTH_SHORT, 0);
                        }
                    }
                }
            }

            // 保持兑换选项卡的按下状态
            owner.host.cashCancelTab.setPressed(true);
        }
    }
}
