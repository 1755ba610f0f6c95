/*
 * Plain holder of a named id with a count and an int array.
 */
package com.belnedex.game.config;

public final class ConfigInfo {
    public int id;
    public int count;
    public int[] values;
    public String name;
}
