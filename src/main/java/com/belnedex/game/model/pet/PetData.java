package com.belnedex.game.model.pet;

import java.util.ArrayList;

public final class PetData
{
    /** "fid" of the bar list. */
    public int kind;
    /** "lfbg": the price the pet panel shows when buying pet food (feedCountShown). */
    public int feedCount;
    /** Number of "sl" entries whose pet id is not above zero (empty slots). */
    public int rank;
    /** Number of "sl" entries whose pet id is above zero. */
    public int count;
    /** "allf": the pet food amount the pet panel shows in its gas label. */
    public long lastTouchTime;
    public ArrayList pets;

    /**
     * The pets list starts empty and the numeric fields start at zero.
     */
    public PetData()
    {
        pets = new ArrayList();
    }
}
