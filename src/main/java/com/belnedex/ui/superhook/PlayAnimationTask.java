package com.belnedex.ui.superhook;

import android.widget.Toast;

import com.belnedex.game.base.GameLogic;
import com.belnedex.base.anim.Animator;
import com.belnedex.game.action.TimedTask;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.MessageUtils;

/**
 * Replaces uiOverlay with an Animator for animatorId, placed at (posX, posY).
 */
final class PlayAnimationTask extends TimedTask{
    final AnimInputConfirmListener parentTask;
    private final int animatorId;
    private final int posX;
    private final int posY;
    PlayAnimationTask(AnimInputConfirmListener parentTask, int animatorId, int x ,int y){
        this.parentTask =  parentTask;
        this.animatorId = animatorId;
        posX = x;
        posY = y;
    }
    @Override
    public final void execute() {
        // The old overlay is released before loading. If the id is unknown, uiOverlay ends up
        // null.
        if (GameLogic.getInstance().uiOverlay != null) {
            GameLogic.getInstance().uiOverlay.release();
            GameLogic.getInstance().uiOverlay = null;
        }
        GameDataReader reader = new GameDataReader();
        FrameAnimInfo animInfo = reader.loadAnimation(animatorId);
        // An unknown id shows a toast instead of an overlay.
        if (animInfo != null) {
            GameLogic.getInstance().uiOverlay = new Animator(
                    animInfo);
            GameLogic.getInstance().uiOverlay.posX = posX;
            GameLogic.getInstance().uiOverlay.posY = posY;
        } else
            MessageUtils.showToast("animator" + " "
                    + animatorId
                    + " "
                    + "is not exist!", Toast.LENGTH_SHORT, 0);
        // Closed whether or not the animation was found.
        reader.close();
    }
}
