/*
 * Requests all mission groups with t 1510 and splits the reply into a QuestGroups. The rl array is
 * parsed by UnfinishedMissionReq.parseMissions into finishedQuests. The crl array is parsed by
 * UnreceivedMissionReq.parseMissions into activeQuests. Both parsers share one GameDataReader,
 * which is closed once both are done.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.quest.QuestGroups;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MissionTotalRequest
  extends NetRequest
{
  public MissionTotalRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    // Logs the raw reply at error level before any parsing.
    LogUtil.error("MissionTotalReq Line:80", response);
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    JSONArray unfinishedList;
    JSONArray unreceivedList;
    QuestGroups questGroups;
    GameDataReader reader;
    if (result.status >= 0)
    {
      // Both arrays are fetched before the reader is opened, so a reply missing rl or crl throws
      // JSONException without opening a reader.
      unfinishedList = json.getJSONArray("rl");
      unreceivedList = json.getJSONArray("crl");
      questGroups = new QuestGroups();
      reader = new GameDataReader();
      // The finally block closes the shared reader even if either parser throws; the exception
      // still propagates out of parse.
      try {
      questGroups.finishedQuests = UnfinishedMissionReq.parseMissions(unfinishedList, reader);
      questGroups.activeQuests = UnreceivedMissionReq.parseMissions(unreceivedList, reader);
      } finally {
        reader.close();
      }
      result.data = questGroups;
    }
    return result;
  }
  
  public final void requestMissionTotal(int uid, String sid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1510);
      json.put("uid", uid);
      json.put("sid", sid);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and queues nothing.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
