/*
 * Sends a type-2933 request with the user id, the session id and fixed values 0 under "idx" and
 * 100 under "s", then turns a successful reply into a FriendList. The list takes its total and
 * limit from "fm" and "hs", and adds one FriendEntry per element of the "fl" array, in array
 * order. The list is attached as data only when the DefaultResponse status is non-negative.
 */
package com.belnedex.net.req.social;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FriendRequest extends NetRequest {

  public FriendRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);

    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {

      FriendList friendList = new FriendList();
      // When "fm" or "hs" is absent, that field stays 0.
      if (jObject.has("fm"))
        friendList.total = jObject.getInt("fm");
      if (jObject.has("hs"))
        friendList.limit = jObject.getInt("hs");

      if (jObject.has("fl")) {
        JSONArray jArray = jObject.getJSONArray("fl");
        for (int i = 0; i < jArray.length(); i++) {
          FriendEntry entry = new FriendEntry();
          JSONObject item = jArray.getJSONObject(i);
          // Only "af" equal to 1 marks the friend online; 0, 2 or any other number leaves it
          // offline.
          if (item.getInt("af") == 1) {
            entry.online = true;
          } else {
            entry.online = false;
          }
          // Each entry needs "dm", "l", "n" and "r"; if any is missing, getInt or getString throws
          // and no list is returned.
          entry.medal = item.getInt("dm");
          entry.level = item.getInt("l");
          entry.name = item.getString("n");
          entry.rank = item.getInt("r");

          friendList.items.add(entry);
        }
      }

      target.data = friendList;
    }
    return target;
  }

  public final void requestRank(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 2933);
      root.put("uid", uid);
      root.put("sid", sid);
      root.put("idx", 0);
      root.put("s", 100);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }

    // send the request.
    List<RequestParam> params = new ArrayList<RequestParam>();
    params.add(new RequestParam("j", root.toString()));
    HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
    ThreadPoolManager.getInstance().execute(task);
  }
}
