/*
 * Mutable static defaults for debug mode, channel, server and app id, some of which GameConfig
 * copies when it loads.
 */
package com.belnedex.game.base;

/**
 * 一些配置
 */
public final class ConfigConstants {

    /**
     * 是否调试模式
     */
    public static boolean debugEnabled = false;

    public static int defaultChannel = 1;

    public static int defaultServer = 2;

    public static String defaultAppId = "20000";

}
