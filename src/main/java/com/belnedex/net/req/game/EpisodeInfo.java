/*
 * Holds an episode number, 0 by default, and an untyped item list.
 */
package com.belnedex.net.req.game;

import java.util.ArrayList;

public final class EpisodeInfo {
	public int episode = 0;
	public ArrayList items = new ArrayList();
}
