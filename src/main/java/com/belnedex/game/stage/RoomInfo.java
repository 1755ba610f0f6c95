package com.belnedex.game.stage;

import java.util.ArrayList;
import java.util.List;

public final class RoomInfo {
    public int playerCount;
    public long roomId;
    public int maxPlayers;
    public int mode;

    /**
     * state and round start at zero, and the players list starts empty.
     */
    public int state = 0;
    public int round = 0;
    public List players = new ArrayList();
}
