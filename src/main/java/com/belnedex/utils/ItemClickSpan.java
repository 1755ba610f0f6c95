/*
 * A clickable span that acts on a TextImageSpan when tapped. The value the span returns from
 * getEndX picks the action: it sends a unit request whose reply reaches ItemResponseHandler, opens
 * a seal-soul tips popup, or shows a consumable in the trader window's bag panel.
 */
package com.belnedex.utils;

import android.graphics.Bitmap;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.UnitInfoRequest;
import com.belnedex.ui.bag.SealSoulTipsPopup;
import com.belnedex.ui.trader.TraderShopWindow;
import com.game.view.TextImageSpan;

public final class ItemClickSpan extends ClickableSpan {
    Bitmap bitmap;
    ImageSpan imageSpan;
    UnitInfoRequest clickHandler;

    int mode = 0;

    public ItemClickSpan(ImageSpan span) {
        mode = 2;
        imageSpan = span;
        // clickHandler has no initializer, so this check is true for every new span. The handler
        // keeps a reference back to this span, so the reply can store a bitmap on it and read mode
        // from it.
        if (null == clickHandler) {
            clickHandler = new UnitInfoRequest(new ItemResponseHandler(ItemClickSpan.this));
        }
    }

    @Override
    public void onClick(View view) {
        if (imageSpan instanceof TextImageSpan) {
            TextImageSpan textSpan = (TextImageSpan) imageSpan;
            if (textSpan != null) {
                int type = textSpan.getEndX();
                if (type == 1 || type == 2) {
                    clickHandler.sendUnitOperation(GameState.cachedIdA, GameState.cachedNameB, type,
                            textSpan.getStartY(),
                            textSpan.getStartX());

                } else if (type == 3) {
                    ResInfo info = DataManager.getResInfo(textSpan.getEndY());

                    // A type-3 item whose resource has kind 4, 5 or 10 and x equal to 19 is
                    // switched to the popup path. Any other resource goes to the bag panel.
                    if ((info.kind == 4 || info.kind == 5 || info.kind == 10) && info.x == 19) {
                        type = 4;
                    }


                    if (type == 4) {
                        SealSoulTipsPopup popup = new SealSoulTipsPopup(GameActivity.instance);
                        popup.requestUse(textSpan.getGap(), textSpan.getSpacing());
                        popup.hideUseLayout();
                    } else {
                        TraderShopWindow.instance.bagPanel.showConsumable(textSpan.getEndY(), textSpan.getSpacing());
                        TraderShopWindow.instance.bagPanel.showPopup();
                    }
                }
            }
        }
    }
}
