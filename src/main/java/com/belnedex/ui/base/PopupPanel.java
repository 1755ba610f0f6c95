/*
 * Wraps a PopupWindowS that wraps its content by default and is registered with PopupWindowManager
 * under a random id. Show and hide requests are posted to the manager's handler, so a requested
 * show first makes the manager hide the other panels. Content is set with setContentLayout or
 * setContentView before showing, and findView searches that content. When the popup is dismissed,
 * the bridge calls the panel's listeners, including the manager's bookkeeping listener.
 */
package com.belnedex.ui.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnedex.game.action.MapController;
import com.belnedex.uc.R;

import java.util.ArrayList;

public class PopupPanel {
    protected Context context;
    ArrayList listeners;
    public PopupWindowS popupWindow;
    View contentView;
    public int windowId = -1;

    View anchorView;

    /**
     * registerWindow runs during construction and adds the manager's WindowEventListener, so the
     * manager singleton must already exist or this constructor throws.
     */
    public PopupPanel(Context context, View anchor) {
        this.context = context;
        this.anchorView = anchor;
        popupWindow = new PopupWindowS(this.context);
        listeners = new ArrayList();
        windowId = PopupWindowManager.getInstance().registerWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setInputMethodMode(PopupWindowS.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popupWindow.setOnDismissListener(new PopupListenerBridge(this));
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
    }

    public void show() {
        // The popup is centred in the anchor's window with no offset.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public final void setContentLayout(int layoutId) {
        // Because the root is null, the layout's root params are not applied; the root must be a
        // ViewGroup because of the cast.
        this.contentView = (ViewGroup) ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(layoutId, null, true);
        popupWindow.setContentView(contentView);
    }

    public final void setContentView(View view) {
        this.contentView = view;
        popupWindow.setContentView(this.contentView);
    }

    public final void addListener(EventListener listener) {
        this.listeners.add(listener);
    }

    public final View findView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public final void setFullWidth() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void setFullHeight() {
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Posts a show request (what 2). The manager hides every other window before showing this one.
     * The hero stops where it stands.
     */
    public final void requestShow() {
        if (!popupWindow.isShowing()) {
            PopupWindowManager windowManager = PopupWindowManager.getInstance();
            int i = windowId;
            Message message = new Message();
            // what 2, with the window id in arg1, is the show code that WindowMessageHandler
            // reads.
            message.what = 2;
            message.arg1 = i;
            windowManager.handler.sendMessage(message);
            if (MapController.getInstance().getHero() != null) {
                MapController.getInstance().getHero().resetToPlayer();
            }
        }
    }

    /**
     * Posts a hide request (what 1) for this window; nothing is sent while the popup is not
     * showing.
     */
    public final void requestHide() {
        if (popupWindow.isShowing()) {
            PopupWindowManager windowManager = PopupWindowManager.getInstance();
            int i = windowId;
            Message message = new Message();
            message.what = 1;
            message.arg1 = i;
            windowManager.handler.sendMessage(message);
        }
    }

    /**
     * Shows or hides directly, without the handler; the manager uses these while switching
     * visibility and handling messages, and they leave windowStates unchanged.
     */
    protected final void showIfHidden() {
        if (!popupWindow.isShowing()) {
            show();
        }
    }

    protected final void hideIfShown() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
