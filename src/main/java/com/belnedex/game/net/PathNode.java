/*
 * Open-list entry pairing a path with the cost addOpenNode sorts by.
 */
package com.belnedex.game.net;

import java.util.LinkedList;

final class PathNode {
	int cost;

	LinkedList path;
	PathNode(AstarTask astar, int cost, LinkedList path) {
		owner = astar;
		this.cost = cost;
		this.path = path;
	}
	final AstarTask owner;
}
