/*
 * Gets a path's points, or null for no path or no movement.
 */
package com.belnedex.game.net;

import java.util.LinkedList;

public interface PathCallback {
	void onPathFound(LinkedList linkedlist); 
}
