package com.belnedex.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnedex.game.base.MainMenuView;

/**
 * Floating text of the faction war (the two sides, score and countdown). It can be dragged; the
 * new place is written into the window layout of the provider. A tap opens the war map.
 */
public final class AlertView extends TextView {
    /**
     * Names of the two sides, set by FactionWarView.setAlertTexts.
     */
    public static String title = "";
    public static String content = "";

    private WindowLayoutProvider paramsListener;
    private WindowManager windowManager;
    private float touchX;
    private float touchY;
    private float downRawX;
    private float downRawY;

    public AlertView(Context context, View rootView) {
        super(context);
        setTextColor(Color.YELLOW);
        setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
    }

    public final void setFloatViewParamsListener(WindowLayoutProvider listener) {
        this.paramsListener = listener;
    }

    public final void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                WindowManager.LayoutParams params = paramsListener.getLayoutParams();
                params.x = (int) (event.getRawX() - touchX);
                params.y = (int) (event.getRawY() - touchY - paramsListener.getOffset());
                windowManager.updateViewLayout(this, params);
                break;
            case MotionEvent.ACTION_UP:
                // a tap that did not drag opens the war map
                if (Math.abs(event.getRawX() - downRawX) < 10 && Math.abs(event.getRawY() - downRawY) < 10) {
                    MainMenuView.getInstance().showFormPanel();
                }
                break;
        }
        return true;
    }
}
