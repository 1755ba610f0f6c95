/*
 * Builds a charge request as JSON, posts it as the single form parameter "j", and turns the
 * server's JSON reply into a DefaultResponse. requestCharge starts the exchange. It hands this
 * object, the server URL from GameConfig and the handler inherited from NetRequest to an
 * HttpPostTask, which ThreadPoolManager runs. parse handles the reply text separately.
 */
package com.belnedex.net.req.pay;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChargeReq extends NetRequest {

    public ChargeReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // A negative status returns the bare response with no data, and "oid" and "rc" are never
        // read, so error replies need not contain them.
        if (response.status < 0) {
            return response;
        }
        // On success both keys are required: org.json's getString and getInt throw JSONException
        // when a key is missing, and that exception leaves parse.
        final String orderId = jo.getString("oid");
        final int result = jo.getInt("rc");
        // The map reuses the reply's keys, so callers read "oid" as a String and "rc" as a boxed
        // Integer.
        final Map<String, Object> data = new HashMap<String, Object>();
        data.put("oid", orderId);
        data.put("rc", result);
        response.data = data;
        return response;
    }

    public final void requestCharge(final int userId, final String sessionId, final int chargeType, final int chargeMethod,
                                    final String chrgSerialNo, final String chrgInfo, final int payMethod) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 5001);
            jo.put("uid", userId);
            jo.put("sid", sessionId);
            jo.put("pm", chargeType);
            jo.put("cm", chargeMethod);
            jo.put("csn", chrgSerialNo);
            jo.put("cp", chrgInfo);
            jo.put("ct", payMethod);
            // Unlike the other fields, "cpid" does not come from the caller but from
            // ConfigConstants.defaultAppId.
            jo.put("cpid", ConfigConstants.defaultAppId);
        } catch (JSONException e) {
            // If building the body fails, the stack trace is printed and the method returns
            // without sending anything.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
