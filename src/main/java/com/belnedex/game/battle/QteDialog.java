/*
 * Shows a full-screen, non-focusable popup holding a QTE slider whose target comes from the static
 * currentIndex. QteCallback, attached in the constructor, posts a QteDismissTask when the slider
 * finishes; that task dismisses the popup and runs the callback given to setCallback once. The
 * static qteIds, currentIndex and startSound are shared by every instance.
 */
package com.belnedex.game.battle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.game.action.BattleController;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;

public final class QteDialog {

    public QteDialog(Context context) {
        dismissed = false;
        this.context = context;
        popup = new PopupWindowS(this.context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(false);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        // Inflated through the system layout inflater service with no parent, then set as the
        // popup's content.
        container = (ViewGroup) ((LayoutInflater) this.context.getSystemService("layout_inflater"))
                .inflate(R.layout.qtelayout, null, true);
        popup.setContentView(container);
        slider = (SliderRelativeLayout) container.findViewById(R.id.slider);
        slider.setTarget(currentIndex);
        slider.setCallBack(new QteCallback(this));
        // A tap on the slider's centre icon goes to QteSkipListener.
        slider.centerIcon.setOnClickListener(new QteSkipListener(this));
    }

    /**
     * Maps the shared index to its id, for example currentIndex 0 gives 902; currentIndex must
     * stay within qteIds.
     */
    public static int getQteId() {
        return qteIds[currentIndex];
    }

    /**
     * Does nothing once the battle is aborted; otherwise it clears dismissed so dismiss works
     * again and reapplies the target.
     */
    public final void show(View view) {
        if (!BattleController.instance.aborted) {
            popup.showAtLocation(view, 17, 0, 0);
            dismissed = false;
            slider.setTarget(currentIndex);
        }
    }

    /** Reapplies the slider target, which follows the shared currentIndex. */
    public final void refresh() {
        slider.setTarget(currentIndex);
    }

    public final void setCallback(SliderCallback sliderCallback) {
        callback = sliderCallback;
    }

    /**
     * The dismissed flag turns repeat calls into no-ops until the next show.
     */
    public final void dismiss() {
        if (!dismissed) {
            dismissed = true;
            popup.dismiss();
            container.removeAllViews();
        }
    }

    public static int[] qteIds = { 902, 903, 901 };
    public static int currentIndex = 0;
    static SoundClip startSound = SoundManager.getInstance().getResSound(R.raw.qte_start);
    ViewGroup container;
    Context context;
    boolean dismissed;
    PopupWindowS popup;
    SliderRelativeLayout slider;
    /**
     * Set through setCallback; QteDismissTask calls it once and then clears it.
     */
    SliderCallback callback;

}
