/*
 * Listener registered on the popup in onStarted; its onEvent is empty, so popup events trigger
 * nothing on the page.
 */
package com.belnedex.ui.challenge;

import com.belnedex.ui.base.EventListener;

final class PageListenerStub implements EventListener {
    final ChallengeBeastPage page;

    PageListenerStub(ChallengeBeastPage page) {
        this.page = page;
    }

    @Override
    public void onEvent() {
    }
}
