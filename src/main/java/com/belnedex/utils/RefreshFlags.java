package com.belnedex.utils;

/**
 * 1 asks the bag to reload its board on the next refresh, which sets it back to 0.
 */
public final class RefreshFlags {
    public static int bagChanged = 0;
}
