/*
 * Holds a named list of points; SceneMap keeps these in drawables.
 */
package com.belnedex.game.net;

import java.util.ArrayList;

public final class PathResult {
	public ArrayList points = new ArrayList();
	public String name;
}
