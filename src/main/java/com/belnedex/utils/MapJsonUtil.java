/*
 * Converts item records between Map and JSON text. buildItemMap creates a map with eight fixed
 * keys, toJson serializes any map through JSONObject, and parseItemMap reads the same keys back. A
 * built map therefore survives a round trip.
 */
package com.belnedex.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json类数据操作类
 */
public final class MapJsonUtil {

	/**
	 * 将Map 转换为Json数据格式
	 * 
	 * @param map
	 *            Map<key,value>键值对,key为string型,将转变为Json格式:{key:value,key:value···}
	 * @return 返回Json格式的字符串
	 */
	public static String toJson(Map map) {
		JSONObject jsonObject = new JSONObject(map);
		return jsonObject.toString();
	}

	/**
	 * Key n holds the name; every other value is an int.
	 */
	public static Map buildItemMap(int t, int pid, int id, String name,
			int quality, int itemId, int bind, int ppid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("t", t);
		map.put("pid", pid);
		map.put("id", id);
		map.put("n", name);
		map.put("quality", quality);
		map.put("itemId", itemId);
		map.put("bind", bind);
		map.put("ppid", ppid);
		return map;
	}

	/**
	 * Only the eight known keys are copied; a missing key is simply absent from the map, and extra
	 * keys are ignored. Malformed text, or a value that getInt or getString cannot convert, throws
	 * JSONException.
	 */
	public static Map parseItemMap(String s) throws JSONException {
		JSONObject object = new JSONObject(s);
		Map<String, Object> map = new HashMap<String, Object>();
		if (object.has("t")) {
			map.put("t", object.getInt("t"));
		}
		if (object.has("pid")) {
			map.put("pid", object.getInt("pid"));
		}
		if (object.has("id")) {
			map.put("id", object.getInt("id"));
		}
		if (object.has("quality")) {
			map.put("quality", object.getInt("quality"));
		}

		if (object.has("itemId")) {
			map.put("itemId", object.getInt("itemId"));
		}
		if (object.has("n")) {
			map.put("n", object.getString("n"));
		}
		if (object.has("bind")) {
			map.put("bind", object.getInt("bind"));
		}
		if (object.has("ppid")) {
			map.put("ppid", object.getInt("ppid"));
		}
		return map;
	}
}
