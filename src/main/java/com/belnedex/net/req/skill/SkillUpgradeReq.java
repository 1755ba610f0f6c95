/*
 * Asks the server to upgrade one skill and reports only the outcome. requestSkillUpgrade posts
 * type 1314 with the GameState uid and sid plus the skill id and tp, under form key "j" through a
 * pooled HttpPostTask. parse logs the raw reply and returns a DefaultResponse that never carries
 * data.
 */
package com.belnedex.net.req.skill;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkillUpgradeReq extends NetRequest {

    public SkillUpgradeReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        LogUtil.error(this, content);
        final JSONObject jo = new JSONObject(content);
        // No status check is made because nothing beyond DefaultResponse is read. Callers learn
        // success or failure only from the response's own fields.
        return new DefaultResponse(jo);
    }

    public final void requestSkillUpgrade(final int skillId, final int skillType) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 1314);
            jo.put("uid", GameState.cachedIdA);
            jo.put("sid", GameState.cachedNameB);
            jo.put("kid", skillId);
            jo.put("tp", skillType);
        } catch (JSONException e) {
            // On a failed put, the trace is printed and the upgrade request is never queued.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
