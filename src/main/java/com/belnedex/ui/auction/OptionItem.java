package com.belnedex.ui.auction;

public final class OptionItem
{

    public int color;

    public String text;

    public OptionItem()
    {
        text = "";
        // A colour of -1 is opaque white.
        color = -1;
    }

    public OptionItem(String optText, int optColor)
    {
        text = optText;
        color = optColor;
    }
}
