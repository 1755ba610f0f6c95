/*
 * Holds the shared parser for skill-level replies and two senders that both post message type
 * 1315. parseSkillLevels is static and is also used by RoleSkillInfoReq and RoleSkillReq, so
 * changing the keys it reads changes what all three return. Both request methods take uid and sid
 * from GameState. Both post the body under form key "j" through a pooled HttpPostTask, and their
 * replies go through the same parse.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkillLevelReq extends NetRequest {

    /**
     * Copies each of ds, A, B, C, D and E that is present into a raw HashMap as a boxed Integer.
     * Absent keys are left out, so a reply with none of them yields an empty map and get returns
     * null for them. A present key whose value cannot be read as an int makes getInt throw
     * JSONException.
     */
    public static Map parseSkillLevels(final JSONObject jo) throws JSONException {
        final Map result = new HashMap();
        if (jo.has("ds")) result.put("ds", jo.getInt("ds"));
        if (jo.has("A")) result.put("A", jo.getInt("A"));
        if (jo.has("B")) result.put("B", jo.getInt("B"));
        if (jo.has("C")) result.put("C", jo.getInt("C"));
        if (jo.has("D")) result.put("D", jo.getInt("D"));
        if (jo.has("E")) result.put("E", jo.getInt("E"));
        return result;
    }

    public SkillLevelReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        LogUtil.error(this, content);
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // A negative status returns with no data, so error replies are never run through
        // parseSkillLevels.
        if (response.status < 0) {
            return response;
        }
        response.data = parseSkillLevels(jo);
        return response;
    }

    /**
     * Posts type 1315 with tp always 3, skillLvl sent as "tlc" and skillRla sent as "rlc".
     */
    public final void requestSkillLevel(final int skillId, final int skillLvl, final int skillRla) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 1315);
            jo.put("uid", GameState.cachedIdA);
            jo.put("sid", GameState.cachedNameB);
            jo.put("kid", skillId);
            jo.put("tp", 3);
            jo.put("tlc", skillLvl);
            jo.put("rlc", skillRla);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }

    /**
     * Posts the same type code as requestSkillLevel, but lets the caller choose tp and sends no
     * "rlc" key.
     */
    public final void requestSkillLevelDetail(final int skillId, final int skillType, final int skillLevel) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 1315);
            jo.put("uid", GameState.cachedIdA);
            jo.put("sid", GameState.cachedNameB);
            jo.put("kid", skillId);
            jo.put("tp", skillType);
            jo.put("tlc", skillLevel);
            // The log call sits inside the try, so it only runs once every put has succeeded.
            LogUtil.error(this, "kid == " + skillId + "; tp == " + skillType + "tlc == " + skillLevel);
        } catch (JSONException e) {
            // If building the body fails, the trace is printed and no request is sent.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
