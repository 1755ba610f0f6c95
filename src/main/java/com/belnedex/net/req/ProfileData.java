/*
 * Holds the name and map id that ProfileRequest reads from a profile reply.
 */
package com.belnedex.net.req;

public final class ProfileData {
    public String name;
    public int mapId;
}
