/*
 * Holds a layout's width and height, a raw entries list that starts empty, and an attributes map
 * that stays null until assigned.
 */
package com.belnedex.game.model.pet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LayoutData
{
    public int width;
    public int height;
    public List entries;
    public Map attributes;

    public LayoutData()
    {
        entries = new ArrayList();
    }
}
