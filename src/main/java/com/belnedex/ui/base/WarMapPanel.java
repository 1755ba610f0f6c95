/*
 * Toggleable faction war map shown in a PopupPanel. onStarted builds the popup from the
 * faction_war_map layout and wires up the close and exit buttons, the message list and the small
 * map. open then requests the popup, refreshes the hero marker and scrolls the messages to the
 * end. The messages list is shared with MessageAdapter, MessageLoadTask and MessageClearTask.
 */
package com.belnedex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.SmallMapView;
import com.game.view.ToggleTask;

import java.util.ArrayList;

public final class WarMapPanel extends ToggleTask {
    Context context;
    ArrayList messages;
    BaseAdapter adapter;
    private PopupPanel popup;
    private View rootView;
    private ImageButton closeButton;
    private CButton exitButton;
    private ListView messageList;
    private SmallMapView smallMap;

    public WarMapPanel(Context context, View rootView) {
        this.messages = new ArrayList();
        this.adapter = new MessageAdapter(this);
        this.context = context;
        this.rootView = rootView;
    }

    /**
     * Only posts a hide request; the popup is kept, so open can show the same popup again.
     */
    public final void release() {
        if (this.popup != null) {
            this.popup.requestHide();
        }
        System.gc();
    }

    @Override
    public final void onStarted() {
        this.popup = new PopupPanel(this.context, this.rootView);
        this.popup.setContentLayout(R.layout.faction_war_map);
        this.closeButton = (ImageButton) this.popup.findView(R.id.bt_close);
        this.exitButton = (CButton) this.popup.findView(R.id.bt_exit);
        this.messageList = (ListView) this.popup.findView(R.id.msglist);
        this.smallMap = (SmallMapView) this.popup.findView(R.id.smv_map);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
        this.messageList.setAdapter(this.adapter);
    }

    @Override
    public final void open() {
        // Uses the popup and views built in onStarted, so onStarted must run before open.
        super.open();
        if (!this.popup.popupWindow.isShowing()) {
            this.popup.requestShow();
            this.smallMap.updateHeroPosition();
            this.adapter.notifyDataSetChanged();
            // Selecting position getCount(), one past the last row, scrolls the list to its end.
            this.messageList.setSelection(this.adapter.getCount());
        }
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void onStop() {
    }
}
