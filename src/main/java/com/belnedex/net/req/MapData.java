package com.belnedex.net.req;

import java.util.ArrayList;
import java.util.List;

/** 地图数据 */
public final class MapData {

	/** 玩家所在的地图 */
	public int mapId;

	/** 占用点X */
	public int tileX;

	/** 占用点Y */
	public int tileY;

	/** 玩家列表 */
	public List<PlayerInfo> players;

	/** 地图结点 */
	public List<MapNode> nodes = new ArrayList<MapNode>();

	/** 地图怪列表 */
	public List objects = new ArrayList();
}
