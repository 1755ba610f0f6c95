/*
 * Holds a config id, name, type, value and min/max bounds as public ints.
 */
package com.belnedex.game.config.data.stage;

public final class ConfigInfo {
    public int configId;
    public String configName;
    public int configType;
    public int configValue;
    public int configMin;
    public int configMax;
}
