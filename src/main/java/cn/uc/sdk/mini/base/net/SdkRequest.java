/*
 * Builds the JSON text of one SDK call: an id taken from the time, the service name, the caller's
 * data, and game and client sections from GameParams and ClientParams. The two parameter objects
 * are static and shared by every request. The constructor creates or refreshes them, and toString
 * fills the client's extra field with a device summary before serializing.
 */
package cn.uc.sdk.mini.base.net;

import android.content.Context;
import android.content.res.Configuration;

import cn.uc.log.AppContext;
import cn.uc.sdk.mini.base.util.DeviceInfo;
import cn.uc.sdk.mini.base.util.NetworkUtil;

import org.json.JSONObject;

/**
 * SDK请求数据
 *
 */
public final class SdkRequest {
    /**
     * Set on each toString call, so serializing the same request twice gives two different ids.
     */
    private long time;
    private String service;

    /**
     * Created by the first request and then reused; its own toJsonObject reloads the values each
     * time.
     */
    private static GameParams gameParams = null;
    private static ClientParams clientParams = null;

    /**
     * Request payload set by the caller. When it is null, the data key holds an empty string.
     */
    public JSONObject data;
    private boolean flag = false;

    /**
     * 构造一个Sdk请求
     *
     * @param service
     */
    public SdkRequest(String service) {
        if (clientParams == null) {
            clientParams = new ClientParams();
        } else {
            // An empty sdk id means the earlier load found no configuration, so the object is
            // rebuilt; otherwise load refreshes it in place.
            if (clientParams.sdkId == null || clientParams.sdkId.length() <= 0) {
                clientParams = new ClientParams();
            } else {
                clientParams.load();
            }
        }

        if (gameParams == null) {
            gameParams = new GameParams();
        }

        this.service = service;
    }

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            this.time = System.currentTimeMillis();
            jsonObject.put("id", this.time);
            jsonObject.put("service", this.service);
            if (this.data != null) {
                jsonObject.put("data", this.data);
            } else {
                jsonObject.put("data", "");
            }

            if (gameParams != null) {
                jsonObject.put("game", gameParams.toJsonObject());
            } else {
                jsonObject.put("game", "");
            }

            if (clientParams != null) {
                ClientParams params = clientParams;
                // 采集设备信息作为附加参数
                try {
                    Context context = AppContext.getContext();
                    // The {net} and {orient} placeholders are filled in after the network type and
                    // the orientation have been read.
                    String info = "imei:" + DeviceInfo.getImei(context) + "|imsi:" + DeviceInfo.getImsi(context)
                            + "|model:" + AppContext.deviceModel + "|net:{net}|mobi:|resX:"
                            + AppContext.getContext().getResources().getDisplayMetrics().widthPixels + "|resY:"
                            + AppContext.getContext().getResources().getDisplayMetrics().heightPixels + "|mac:"
                            + DeviceInfo.getMac(context) + "|orient:{orient}";
                    String netType = NetworkUtil.getNetType(context);
                    String net = netType == null ? "" : netType;
                    // Any orientation other than portrait is reported as L.
                    String orient = AppContext.getContext().getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_PORTRAIT ? "P" : "L";
                    // Written into the shared ClientParams. If anything above throws, this line is
                    // skipped and extra keeps the value stored by an earlier request.
                    params.extra = info.replace("{net}", net).replace("{orient}", orient);
                } catch (Exception ignored) {
                }
                jsonObject.put("client", clientParams.toJsonObject());
            } else {
                jsonObject.put("client", "");
            }
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }
}
