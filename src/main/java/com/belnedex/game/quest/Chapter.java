package com.belnedex.game.quest;

import java.util.List;

public final class Chapter {
    public int count;
    /**
     * Starts null, so callers must assign it before use.
     */
    public List items;
    public int id;
}
