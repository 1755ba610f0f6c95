/*
 * Slider callback that posts a QteDismissTask to the main thread, so the dialog closes there.
 */
package com.belnedex.game.battle;

import com.belnedex.utils.ContextUtil;

final class QteCallback implements SliderCallback {

    QteCallback(QteDialog qtedialog) {
        owner = qtedialog;
    }

    @Override
    public final void onFinished() {
        ContextUtil.postOnMainThread(new QteDismissTask(this));
    }

    final QteDialog owner;
}
