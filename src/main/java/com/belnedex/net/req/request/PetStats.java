package com.belnedex.net.req.request;

/**
 * Plain holder for the "g", "c" and "f" values of a sold item's income reply.
 */
public final class PetStats {
    public int copper;
    public int flag;
    public int gold;
}
