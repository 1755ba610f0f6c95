/*
 * Singleton registry of popup panels keyed by random ids, with a state per window of 0 (hidden) or
 * 1 (shown). Show and hide requests arrive as messages on its handler. setVisible hides every
 * panel, or reshows the panels marked 1. Render quality is set to low while any window is marked
 * 1, and to max otherwise or while the manager is hidden.
 */
package com.belnedex.ui.base;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.QualityLevel;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;

public final class PopupWindowManager {
    public static PopupWindowManager instance;
    public WindowMessageHandler handler;
    public int currentWindowId = -1;
    Context context;
    SparseArray windows;
    ArrayList observers;
    boolean visible;
    SparseIntArray windowStates;

    public PopupWindowManager(Context context) {
        this.context = context;
        this.windows = new SparseArray();
        this.windowStates = new SparseIntArray();
        this.handler = new WindowMessageHandler(this);
        this.observers = new ArrayList();
    }

    /**
     * The static instance must be assigned before the first panel is built; until then this
     * throws.
     */
    public static PopupWindowManager getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException("WindowManager is not initialization!!!");
    }

    private synchronized boolean addWindow(int i, PopupPanel popupPanel) {
        boolean added;
        if (this.windows.indexOfKey(i) >= 0) {
            LogUtil.error("WindowsManager", "addWindow failed windowId " + i + " is exist!");
            added = false;
        } else {
            this.windows.append(i, popupPanel);
            this.windowStates.append(i, 0);
            popupPanel.addListener(new WindowEventListener(this, popupPanel));
            added = true;
        }
        return added;
    }

    /**
     * Draws ids from 0 to 9999 until it finds a free one, so addWindow's duplicate branch is not
     * reached from here.
     */
    public final synchronized int registerWindow(PopupPanel window) {
        int nextInt;
        do {
            nextInt = DeviceInfo.random.nextInt(10000);
        } while (this.windows.indexOfKey(nextInt) >= 0);
        addWindow(nextInt, window);
        return nextInt;
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            // visible is updated before the loop, so the dismiss listeners, which check it, do not
            // reset states while hiding, and windows marked 1 come back when visibility returns.
            this.visible = visible;
            for (int i = 0; i < this.windows.size(); i++) {
                if (this.visible) {
                    if (this.windowStates.get(this.windows.keyAt(i)) == 1) {
                        ((PopupPanel) this.windows.valueAt(i)).showIfHidden();
                    }
                } else {
                    ((PopupPanel) this.windows.valueAt(i)).hideIfShown();
                }
            }
            if (this.visible) {
                updatePriority();
            } else {
                DeviceInfo.setQuality(QualityLevel.max);
            }
        }
    }

    final void updatePriority() {
        // Any state of 1 gives low quality. For example, states {A:0, B:1} give low, while all
        // zeros or no windows give max.
        for (int i = 0; i < this.windowStates.size(); i++) {
            if (this.windowStates.valueAt(i) == 1) {
                DeviceInfo.setQuality(QualityLevel.low);
                return;
            }
        }
        DeviceInfo.setQuality(QualityLevel.max);
    }

    void hideWindow(int i) {
        PopupPanel panel = (PopupPanel) this.windows.get(i);
        if (panel != null) {
            panel.hideIfShown();
            // For a key already present, SparseIntArray.append replaces the value, so this sets
            // the state to 0.
            this.windowStates.append(i, 0);
        }
    }
}
