/*
 * Holds an enabled flag that defaults to 0 and a string value that defaults to "1".
 */
package com.belnedex.game.config.option;

public final class Option {
    public int enabled = 0;
    public String value = "1";
}
