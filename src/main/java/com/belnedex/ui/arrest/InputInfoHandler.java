/*
 * Stores the ConditionGroup from a successful reply in panel.inputInfo. It then posts an
 * InputInfoUpdater to the main thread, which reads that field to redraw the input tab.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.quest.ConditionGroup;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class InputInfoHandler extends NetErrorHandler {
    final ArrestPanel panel;

    InputInfoHandler(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        this.panel.inputInfo = (ConditionGroup) response.getData();
        ContextUtil.postOnMainThread(new InputInfoUpdater(this));
    }
}
