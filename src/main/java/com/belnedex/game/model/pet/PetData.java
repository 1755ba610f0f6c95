package com.belnedex.game.model.pet;

import java.util.ArrayList;

public final class PetData
{
    public int kind;
    public int stage;
    public int rank;
    public int flags;
    public long updatedAt;
    public ArrayList skills;

    /**
     * The skills list starts empty and the numeric fields start at zero.
     */
    public PetData()
    {
        skills = new ArrayList();
    }
}
