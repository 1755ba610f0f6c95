/*
 * Asks the server for a page of timed events with request type 3801, and turns a successful JSON
 * reply into an EventBoard. The board holds the open or closed flag, a count, and a list of
 * TaskEvent entries with id, amount, cooldown and finish count. It becomes the response data only
 * when the DefaultResponse status is non-negative; otherwise no board is built.
 */
package com.belnedex.net.req.event;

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

public final class TimedEventRequest extends NetRequest {

  public TimedEventRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    // The body is logged before parsing, so even malformed replies reach the log.
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);

    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      EventBoard board = new EventBoard();
      // 0 is open, anything else is closed.
      if (jObject.has("cs")) {
        // For example, "cs": 2 gives closed true, and with no "cs" key the constructor's false
        // stays.
        if (jObject.getInt("cs") == 0) {
          board.closed = false;
        } else {
          board.closed = true;
        }
      }

      if (jObject.has("ct")) {
        int cnt = jObject.getInt("ct");
        // A negative "ct", say -1, is ignored and count stays 0.
        if (cnt >= 0)
          board.count = cnt;
      }

      if (jObject.has("el")) {
        JSONArray jArray = jObject.getJSONArray("el");
        for (int i = 0; i < jArray.length(); i++) {
          JSONObject jEvent = jArray.getJSONObject(i);
          TaskEvent event = new TaskEvent();
          // "id" and "at" are required; if one is missing, JSONException is thrown and the whole
          // parse fails rather than skipping the entry.
          event.id = jEvent.getInt("id");
          event.amount = jEvent.getInt("at");
          if (jEvent.has("cc"))
            event.cooldown = jEvent.getInt("cc");
          else
            event.cooldown = -9999;

          // Without "fc", finishCount keeps Java's default of 0.
          if (jEvent.has("fc")) {
            event.finishCount = jEvent.getInt("fc");
          }

          board.events.add(event);
        }
      }

      target.data = board;
    }
    return target;
  }

  public final void requestTimedEvent(int uid, String sid, int page) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 3801);
      root.put("uid", uid);
      root.put("sid", sid);
      // page goes out under key tl.
      root.put("tl", page);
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
