/*
 * Base TimerTask for the game loop. It can change its own repeat interval after scheduling by
 * writing TimerTask's private period field through reflection. GameLogic.setPeriod calls it under
 * its lock.
 */
package com.belnedex.game.base;

import com.belnedex.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.TimerTask;

public abstract class ReflectiveTimerTask extends TimerTask
{

    final GameLogic game;

    public ReflectiveTimerTask(GameLogic gamelogic)
    {
        game = gamelogic;
    }

    /**
     * Returns true once the field was found, made accessible and written. Any exception is printed
     * and gives false.
     */
    private static boolean setField(Class declaringClass, Object target, String fieldName, Object value)
    {
        boolean flag = true;
        try
        {
            Field field = declaringClass.getDeclaredField(fieldName);
            field.setAccessible(flag);
            field.set(target, value);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            flag = false;
        }
        return flag;
    }

    // changes the private period of the already scheduled TimerTask
    public final void setPeriod(long period)
    {
        LogUtil.info("StoneLog", (new StringBuilder("setPeriod ")).append(period).toString());
        // If the write fails, the task keeps its previous interval, and the only trace is the
        // printed stack trace.
        setField(TimerTask.class, this, "period", Long.valueOf(period));
    }
}
