/*
 * Posts a fixed-shape query for the user's session and turns the reply into a ProgressInfo. The
 * ProgressInfo holds ChapterInfo entries, each with nested LevelInfo items, plus a list of
 * TimerInfo extras. sendInquiryCaravanInfo builds the JSON body and runs an HttpPostTask on the
 * shared thread pool. parse decodes the reply into a DefaultResponse and attaches the ProgressInfo
 * as its data only when the status is non-negative.
 */
package com.belnedex.net.req.game2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.chapter.ChapterInfo;
import com.belnedex.game.config.chapter.LevelInfo;
import com.belnedex.game.config.chapter.ProgressInfo;
import com.belnedex.game.config.chapter.TimerInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InquiryCaravanInfoReq extends NetRequest {
    public InquiryCaravanInfoReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        LogUtil.error("InquiryCaravanInfoReq", response);
        JSONObject json = new JSONObject(response);
        // status is mandatory: getInt throws JSONException if it is absent or not numeric, so even
        // an error reply must carry it.
        int status = json.getInt("status");
        DefaultResponse defaultResponse = new DefaultResponse(json);
        // A negative status skips all decoding and leaves data unset here. For example, status -1
        // yields no ProgressInfo, while status 2 produces one with info.current = 2.
        if (status >= 0) {

            ProgressInfo info = new ProgressInfo();
            info.current = status;

            // rt and at are optional and leave total and completed at their defaults when missing.
            // rwd, on the line after them, is read unconditionally and throws if absent.
            if ( json.has("rt")) {
                info.total = json.getInt("rt");
            }
            if ( json.has("at")) {
                info.completed = json.getInt("at");
            }
            info.updateTime = json.getLong("rwd");


            // Every key read inside a chapter object except ml is required. One missing key throws
            // and aborts the whole parse, and because data is assigned only at the end, no partly
            // filled ProgressInfo reaches the caller.
            if (json.has("unlist")) {
                JSONArray array = json.getJSONArray("unlist");
                JSONObject item = null;
                for (int i = 0; i < array.length(); ++i) {
                    item = array.getJSONObject(i);
                    ChapterInfo chapterInfo = new ChapterInfo();
                    chapterInfo.chapterId = item.getInt("id");
                    chapterInfo.chapterName = item.getString("n");
                    chapterInfo.stars = item.getInt("v");
                    chapterInfo.unlockCost = item.getInt("cn");
                    chapterInfo.order = item.getInt("tn");

                    if (item.has("ml")) {
                        JSONArray childarray = item.getJSONArray("ml");
                        JSONObject childitem = null;
                        for (int j = 0; j < childarray.length(); ++j) {
                            childitem = childarray.getJSONObject(j);
                            LevelInfo levelInfo = new LevelInfo();
                            levelInfo.levelId = childitem.getInt("id");
                            levelInfo.levelName = childitem.getString("mn");
                            levelInfo.difficulty = childitem.getInt("v");
                            levelInfo.reward = childitem.getInt("l");

                            // Levels are appended in array order to the chapter built in this
                            // pass, so the reply's nesting is kept.
                            chapterInfo.levels.add(levelInfo);
                        }
                    }

                    info.entries.add(chapterInfo);
                }
            }

            if (json.has("list")) {
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject item = array.getJSONObject(i);
                    TimerInfo timerInfo = new TimerInfo();
                    timerInfo.timerId = item.getInt("id");
                    timerInfo.timerName = item.getString("n");
                    // In each timer object s, es and et are optional, while id, n, rt and tt must
                    // be present. rt and tt are read as longs, s as an int.
                    if ( item.has("s")) {
                        timerInfo.startTime = item.getInt("s");
                    }
                    timerInfo.duration = item.getLong("rt");
                    timerInfo.endTime = item.getLong("tt");
                    if ( item.has("es")) {
                        timerInfo.repeat = item.getInt("es");
                    }
                    
                    if ( item.has("et")) {
                        timerInfo.state = item.getInt("et");
                    }
                    info.extras.add(timerInfo);
                }

            }

            defaultResponse.data = info;
        }

        return defaultResponse;
    }

    public final void sendInquiryCaravanInfo(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2601;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
            // ps, pn and sn are fixed literals sent on every call; callers cannot vary them.
            json.put("ps", 50);
            json.put("pn", 1);
            json.put("sn", 4);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
