/*
 * Timer task that drives GameLogic. On each run it calls update() when the game is running, not
 * paused, and at least half the period has passed. Then, once per second, it compares how far
 * DeviceInfo's frame count advanced with GameLogic.frameIntervalMs. After five such seconds in a
 * row it shows a non-closable dialog whose button exits the game.
 */
package com.belnedex.game.base;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class GameLoopTask extends ReflectiveTimerTask
{

    GameLoopTask(GameLogic gamelogic)
    {
        super(gamelogic);
        game2 = gamelogic;
    }

    public final void run()
    {
        // With period 16, a run less than 8 ms after the last update does nothing.
        if(game2.running && !game2.paused && System.currentTimeMillis() - GameLogic.lastTickTime >= GameLogic.period / 2L)
        {
            GameLogic.lastTickTime = System.currentTimeMillis();
            game2.update();
            // once per second, warn after the frame counter fell behind for more than four seconds in a row
            GameLogic.time.setToNow();
            int second = GameLogic.time.second;
            int elapsed;
            // Seconds wrap at 60. lastSecond 58 and second 2 give 60 - 58 + 2 = 4.
            if(second >= GameLogic.lastSecond)
                elapsed = second - GameLogic.lastSecond;
            else
                elapsed = (60 - GameLogic.lastSecond) + second;
            if(elapsed > 0)
            {
                GameLogic.lastSecond = second;
                // With period 16, the threshold is more than 62 frames since the previous check.
                if(DeviceInfo.getFrameCount() - GameLogic.lastCheckTime > (long)GameLogic.frameIntervalMs)
                {
                    GameLogic.slowReactionCount++;
                    // Only the fifth consecutive second opens the dialog. Later seconds keep
                    // counting without opening another until the count is reset to zero.
                    if(GameLogic.slowReactionCount == 5)
                    {
                        MessageBox messagebox = new MessageBox(GameActivity.instance);
                        messagebox.setMessage(GameActivity.instance.getString(R.string.ts_wrong_reaction1));
                        messagebox.setClosable(false);
                        messagebox.addLongButton(R.string.ok, new ConfirmClickListener(game2));
                        messagebox.show();
                    }
                } else
                {
                    GameLogic.slowReactionCount = 0;
                }
                GameLogic.lastCheckTime = DeviceInfo.getFrameCount();
            }
        }
    }

    final GameLogic game2;
}
