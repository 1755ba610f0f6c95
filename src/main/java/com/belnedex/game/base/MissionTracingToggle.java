/*
 * Runnable that switches the main menu between two states fixed at construction. Hiding makes the
 * mission-tracing layout invisible, applies the hidden state to six tagged views, drops the
 * vertical menu background and opens the top panel. Showing reverses these, posts a
 * MessageClearTask for the war map panel, releases that panel and opens the dialog panel. Both
 * paths first simulate a click on the menu icon.
 */
package com.belnedex.game.base;

import android.view.View;
import android.widget.RelativeLayout;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.ViewUtil;
import com.belnedex.ui.base.WarMapPanel;
import com.belnedex.ui.base.MessageClearTask;

final class MissionTracingToggle implements Runnable {
    final MainMenuView owner;
    private final boolean hidden;

    MissionTracingToggle(MainMenuView self, boolean hide) {
        owner = self;
        hidden = hide;
    }

    @Override
    public final void run() {
        // The cast assumes the mission_tracing view is a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) owner.rootView.findViewById(R.id.mission_tracing);
        layout.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);

        ViewUtil.applyTagState(owner.rootView, 24, hidden);
        ViewUtil.applyTagState(owner.rootView, 41, hidden);
        ViewUtil.applyTagState(owner.rootView, 11, hidden);
        ViewUtil.applyTagState(owner.rootView, 42, hidden);
        ViewUtil.applyTagState(owner.rootView, 14, hidden);
        ViewUtil.applyTagState(owner.rootView, 13, hidden);

        owner.topVerLayout.setBackgroundResource(hidden ? 0 : R.drawable.menu_bg_ver);

        owner.menuIcon.performClick();
        if (hidden) {
            owner.openTopPanel();
        } else {
            WarMapPanel warMap = owner.formPanel;
            ContextUtil.postOnMainThread(new MessageClearTask(warMap));
            warMap.release();
            owner.openDialogPanel();
        }
    }
}
