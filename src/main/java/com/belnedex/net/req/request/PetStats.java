package com.belnedex.net.req.request;

/**
 * Plain holder for the "g", "c" and "f" values of a stats reply.
 */
public final class PetStats {
    public int count;
    public int flag;
    public int group;
}
