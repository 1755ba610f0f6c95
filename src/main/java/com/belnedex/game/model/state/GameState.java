/*
 * A class-wide static count starting at zero, and a separate items list for each instance.
 */
package com.belnedex.game.model.state;

import java.util.ArrayList;
import java.util.List;

public final class GameState
{
    public static int count = 0;
    public List items = new ArrayList();

    public GameState()
    {
    }
}
