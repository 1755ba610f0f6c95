/*
 * Holds the timing, state, frame list and target PetInfo for one sprite; speed starts at 2 and the
 * other numbers start at zero.
 */
package com.belnedex.game.model.pet;

import java.util.List;

public final class SpriteData
{
    public long startTime;
    public long duration;
    public int state;
    public long endTime;
    public int frameCount;
    public List frames;
    public int speed;
    public PetInfo target;

    public SpriteData()
    {
        speed = 2;
    }
}
