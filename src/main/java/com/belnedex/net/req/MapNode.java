package com.belnedex.net.req;

/** 地图结点 */
public final class MapNode {

	/** 结点ID */
	public int nodeId;

	/** X位置 */
	public int posX;

	/** Y位置 */
	public int posY;
}
