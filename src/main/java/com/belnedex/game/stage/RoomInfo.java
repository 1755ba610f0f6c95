package com.belnedex.game.stage;

import java.util.ArrayList;
import java.util.List;

/**
 * A main copy section state as SectionInfoReq reads it: mode is "en" (the stamina the copy panel
 * shows and checks against costPower), roomId "dt" (start time; above zero shows it), maxPlayers
 * "ds" (zero sends no fight), playerCount "hr" (1 shows the reward star), state "is" (1 with a
 * positive round reopens the sweep popup; 1 also blocks the back button), round "st" (sweep time
 * left) and players the section rewards built from "bl".
 */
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
