/*
 * Sends a value v with the uid and sid as request type 10003 and turns the reply into a
 * ServerListData holding every listed server. parse reads each slist entry into a ServerInfo, with
 * its addresses keyed by rt. It then reorders the list so the newest lastLogin comes first, and
 * finally moves the server whose serverId equals lid to the very front. Every reordering goes
 * through moveToFront, which removes an entry and inserts a field copy at index 0.
 */
package com.belnedex.net.req.game3;

import android.util.Log;
import android.util.SparseArray;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomValueSet extends NetRequest {
	// 上报v并取得服务区列表

	public CustomValueSet(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		if (resMeta.status >= 0) {
			// 获取服务区列表
			JSONArray slist = obj.getJSONArray("slist");

			// 创建combox数据
			int size = slist.length();
			ServerListData comboboxListData = new ServerListData();
			// 创建服务区数据
			comboboxListData.listId = obj.getInt("lid");
			// Holds each server's lastLogin in list order, so the times can be sorted apart from
			// the servers themselves.
			Long[] timebuffer = new Long[size];
			for (int i = 0; i < size; ++i) {
				JSONObject objBuffer = slist.getJSONObject(i);

				ServerInfo sinfo = new ServerInfo();
				sinfo.serverId = objBuffer.getInt("sid");
				sinfo.serverName = objBuffer.getString("sn");
				sinfo.port = objBuffer.getInt("sf");
				sinfo.status = objBuffer.getInt("st");
				sinfo.roleCount = objBuffer.getInt("rc");
				sinfo.lastLogin = objBuffer.getLong("cd");
				timebuffer[i] = sinfo.lastLogin;

				SparseArray<String> ips = new SparseArray<String>();
				JSONArray rl = objBuffer.getJSONArray("rl");
				for (int j = 0; j < rl.length(); ++j) {
					JSONObject ir = rl.getJSONObject(j);
					Log.i(getClass().getName(), new StringBuilder(String.valueOf(ir.getInt("rt"))).toString());
					Log.i(getClass().getName(), ir.getString("ru"));
					ips.append(ir.getInt("rt"), ir.getString("ru"));
				}
				sinfo.ips = ips;

				comboboxListData.servers.add(sinfo);
			}

			// 对列表的服务区进行排序
			for (int i = timebuffer.length; i > 0; i--) {
				// This is a bubble sort: each outer pass carries the largest remaining time to the
				// end, leaving timebuffer ascending, e.g. 5, 9, 2 becomes 2, 5, 9.
				for (int j = 0; j < i - 1; j++) {
					if (timebuffer[j] > timebuffer[j + 1]) {
						long temp = timebuffer[j];
						timebuffer[j] = timebuffer[j + 1];
						timebuffer[j + 1] = temp;
					}
				}
			}
			// The oldest login goes to the front first, so the latest login ends up first.
			for (int i = 0; i < timebuffer.length; i++) {
				for (int j = 0; j < timebuffer.length; j++) {
					Long buff = timebuffer[i];
					// Trace for servers A=5, B=9, C=2. Time 2 moves C, giving C, A, B. Time 5
					// moves A, giving A, C, B. Time 9 moves B, giving B, A, C.
					if (buff == comboboxListData.servers.get(j).lastLogin) {
						moveToFront(comboboxListData, j);
					}
				}
			}

			// 将listId对应的服务区放在最前面
			for (int i = 0; i < comboboxListData.servers.size(); i++) {
				// Only the first server with a matching id is moved. If none matches, the time
				// order stays as it is.
				if (comboboxListData.listId == comboboxListData.servers.get(i).serverId) {
					moveToFront(comboboxListData, i);
					break;
				}
			}
			resMeta.data = comboboxListData;
		}

		return resMeta;
	}

	/**
	 * 把服务器当前选项数据扔加第一位
	 */
	private static void moveToFront(ServerListData comboboxListData, int position) {
		// The copy shares the original's ips array. Removing at position and inserting at 0 shifts
		// the entries before position up by one and leaves the later ones where they were, so a
		// scan that continues past position still finds them in place.
		ServerInfo copy = new ServerInfo();
		copy.serverId = comboboxListData.servers.get(position).serverId;
		copy.serverName = comboboxListData.servers.get(position).serverName;
		copy.port = comboboxListData.servers.get(position).port;
		copy.status = comboboxListData.servers.get(position).status;
		copy.roleCount = comboboxListData.servers.get(position).roleCount;
		copy.lastLogin = comboboxListData.servers.get(position).lastLogin;
		copy.ips = comboboxListData.servers.get(position).ips;
		comboboxListData.servers.remove(position);
		comboboxListData.servers.add(0, copy);
	}

	public final void setCustomValue(int uid, String sid, String v) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 10003);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("v", v);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.serverUrl, reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
