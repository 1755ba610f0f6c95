/*
 * Loads a map node's contents with command 1401 and parses the reply into a MapData. parse reads
 * the occupied tile, the map id and the node list, and adds any map objects from dml. It then
 * moves nodes near the occupied tile to the front and fills the player list through
 * parsePlayerList. The two static helpers read the plist and bl arrays of whatever JSONObject they
 * are given.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 地图信息 */
public class MapInfoReq extends NetRequest {

	public MapInfoReq(ResponseCallback callback) {
		super(callback);
	}

	/** 获得玩家列表 */
	public static List parsePlayerList(JSONObject object) throws JSONException {
		// A reply without plist yields an empty list rather than null. wid is the only optional
		// per-player key, and any other missing key throws JSONException.
		List list = new ArrayList();
		if (object.has("plist")) {
			JSONArray playerList = object.getJSONArray("plist");
			JSONObject playerObj;
			for (int i = 0; i < playerList.length(); i++) {
				playerObj = playerList.getJSONObject(i);

				PlayerInfo info = new PlayerInfo();
				info.id = playerObj.getInt("pid");
				info.name = playerObj.getString("n");
				info.vipLevel = playerObj.getInt("vl");
				info.camp = playerObj.getInt("c");
				info.modelId = playerObj.getInt("w");
				if(playerObj.has("wid")){
					info.levelModelId = playerObj.getInt("wid");
				}
				info.posX = playerObj.getInt("cx");
				info.posY = playerObj.getInt("cy");
				list.add(info);
			}
			return list;
		}
		return list;
	}

	/** 获得地图障碍列表 */
	public static List parseBlockList(JSONObject object) throws JSONException {
		List list = new ArrayList();
		if (object.has("bl")) {
			JSONArray blockList = object.getJSONArray("bl");
			JSONObject blockObj;
			for (int i = 0; i < blockList.length(); i++) {
				blockObj = blockList.getJSONObject(i);
				// Each block is stored as a MissionMonsterInfo with type fixed at 3. Its
				// monsterId, modelId and status fields hold the block's id, model and state.
				MissionMonsterInfo info = new MissionMonsterInfo();
				info.type = 3;
				info.modelId = blockObj.getInt("md");
				info.monsterId = blockObj.getInt("bid");
				info.status = blockObj.getInt("bs");
				info.posX = blockObj.getInt("x");
				info.posY = blockObj.getInt("y");
				list.add(info);
			}
			return list;
		}
		return list;
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			MapData mapData = new MapData();
			// On success tx, ty, mid and nlist are all required, and any one of them missing
			// throws JSONException.
			mapData.tileX = object.getInt("tx");
			mapData.tileY = object.getInt("ty");
			mapData.mapId = object.getInt("mid");
			JSONArray nodeList = object.getJSONArray("nlist");
			for (int i = 0; i < nodeList.length(); i++) {
				JSONObject nodeObj = nodeList.getJSONObject(i);
				MapNode node = new MapNode();
				node.nodeId = nodeObj.getInt("nid");
				node.posX = nodeObj.getInt("x");
				node.posY = nodeObj.getInt("y");
				mapData.nodes.add(node);
			}

			if (object.has("dml")) {
				JSONArray objectList = object.getJSONArray("dml");
				for (int i = 0; i < objectList.length(); i++) {
					JSONObject objectObj = objectList.getJSONObject(i);
					MissionMonsterInfo monster = new MissionMonsterInfo();
					monster.type = objectObj.getInt("t");
					// The name is read only for objects whose type is not 3, so type 3 objects
					// keep the default name.
					if (monster.type != 3) {
						monster.name = objectObj.getString("n");
					}
					monster.monsterId = objectObj.getInt("mid");
					monster.modelId = objectObj.getInt("md");
					monster.posX = objectObj.getInt("lx");
					monster.posY = objectObj.getInt("ly");
					// Each object is tagged with the map id parsed above, so mid must be read
					// before this loop.
					monster.mapId = mapData.mapId;
					mapData.objects.add(monster);
				}
			}

			// 靠近占用点的结点排在前面
			List list1 = new ArrayList();
			List list2 = new ArrayList();
			MapNode mapNode;
			for (int i = 0; i < mapData.nodes.size(); i++) {
				mapNode = mapData.nodes.get(i);
				// Nodes within 15 tiles horizontally and 25 vertically of the occupied tile go
				// first, and each group keeps its original order. For example, with the tile at
				// (10, 10), node A at (30, 10) is 20 away in X, so it falls behind node B at (20,
				// 30), which is 10 and 20 away. The order A, B therefore becomes B, A.
				if (Math.abs(mapNode.posX - mapData.tileX) <= 15
						&& Math.abs(mapNode.posY - mapData.tileY) <= 25) {
					list1.add(mapNode);
				} else {
					list2.add(mapNode);
				}
			}
			for (int i = 0; i < list2.size(); i++) {
				list1.add(list2.get(i));
			}
			mapData.nodes.clear();
			mapData.nodes = list1;
			// players is always set to a list, which is empty when the reply has no plist.
			mapData.players = parsePlayerList(object);			
			response.data = mapData;
			return response;
		}
		return response;
	}

	/**
	 * nodeIndex and mapId go to the server as nid and mid, along with the player's id and session
	 * key.
	 */
	public void requestNodeAction(int playerId, String onceKey, int nodeIndex, int mapId) {
		JSONObject object = new JSONObject();
		try {
			object.put("t", 1401);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("nid", nodeIndex);
			object.put("mid", mapId);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
