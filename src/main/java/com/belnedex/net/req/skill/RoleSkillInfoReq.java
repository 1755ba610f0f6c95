/*
 * Fetches the role's skill information and reduces the reply to the map built by
 * SkillLevelReq.parseSkillLevels. requestRoleSkillInfo takes no arguments: uid and sid come from
 * GameState.cachedIdA and GameState.cachedNameB. Whatever those static fields hold at call time is
 * what gets sent. The body goes out under form key "j" through a pooled HttpPostTask.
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

public final class RoleSkillInfoReq extends NetRequest {

    public RoleSkillInfoReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        // The raw reply is passed to LogUtil before parsing, so even text that later fails to
        // parse reaches the log.
        LogUtil.error(this, content);
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // Error replies skip the skill-level parse and carry no data.
        if (response.status < 0) {
            return response;
        }
        // data holds only those of ds and A to E that the reply contains, and it may be empty.
        response.data = SkillLevelReq.parseSkillLevels(jo);
        return response;
    }

    public final void requestRoleSkillInfo() {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 1316);
            jo.put("uid", GameState.cachedIdA);
            jo.put("sid", GameState.cachedNameB);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
