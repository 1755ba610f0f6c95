/*
 * Click handler for the slow-reaction dialog's button. Any click exits the game, and the stored
 * GameLogic is never used.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.utils.ContextUtil;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    ConfirmClickListener(GameLogic gamelogic)
    {
        logic = gamelogic;
    }

    public final void onClick(View view)
    {
        ContextUtil.exitGame();
    }

    final GameLogic logic;
}
