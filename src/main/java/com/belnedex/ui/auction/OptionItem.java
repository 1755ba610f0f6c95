/*
 * A text and colour pair for one option row; the no-argument constructor gives empty text in
 * white.
 */
package com.belnedex.ui.auction;

import android.graphics.Color;

public final class OptionItem
{

    public int color;

    public String text;

    public OptionItem()
    {
        text = "";
        color = Color.WHITE;
    }

    public OptionItem(String optText, int optColor)
    {
        text = optText;
        color = optColor;
    }
}
