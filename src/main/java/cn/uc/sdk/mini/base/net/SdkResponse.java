/*
 * Represents an SDK server reply. The public constructor parses the decoded JSON text into a
 * status code, message, id and data, and marks success only when the state code is 1. Null content
 * and malformed JSON give a failed response whose code is -3 when no network is available and -5
 * otherwise. networkError and unsent are the factories HttpWorker uses for failed and cancelled
 * requests, and every failed response built by the public constructor logs its code through
 * logFailCode.
 */
package cn.uc.sdk.mini.base.net;

import cn.uc.log.SdkLog;
import cn.uc.sdk.mini.base.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK响应数据
 *
 */
public final class SdkResponse {
    private boolean success = false;
    private String service;
    private long id;
    /**
     * The starting value -11 remains only in responses built by the private constructor.
     */
    private int code = -11;
    private String message;
    private Object data;
    private JSONObject state;

    /**
     * When it is non-null, each parsed response starts an UpdateTask with it on a new thread.
     */
    private static ResponseListener listener = null;

    /**
     * Read from state.updateFreq; optInt leaves it at 0 when the key is missing or not a number.
     */
    int updateFreq;

    /**
     * Used only by unsent. It stores the argument as the message, leaves success false and code
     * -11, and does not call logFailCode.
     */
    private SdkResponse(String requestService) {
        this.message = requestService;
        this.data = null;
    }

    /**
     * 构造一个SdkServer响应
     *
     * @param service
     * @param content
     */
    public SdkResponse(String service, String content) {
        this.service = service;
        if (content == null) {
            this.message = "网络异常";
            this.code = resolveErrorCode();
            this.success = false;
            this.data = null;
        } else {
            try {
                JSONObject json = new JSONObject(content);
                // state and its code are required; if either is missing, JSONException turns the
                // reply into a -3 or -5 failure.
                this.state = json.getJSONObject("state");
                this.code = state.getInt("code");
                this.updateFreq = state.optInt("updateFreq");

                if (this.code == 11
                        && !"ucid.bind.verify".equals(service)
                        && !"ucid.user.refreshLogin".equals(service)
                        && !"ucid.vip.info".equals(service)
                        && !"ucid.sns.getFriends".equals(service)
                        && !"ucid.vip.isVip".equals(service)
                        && !"system.sdklog".equals(service)
                        && !"system.config".equals(service)
                        && !"si.apply".equals(service)
                        && !"ucid.game.gameData".equals(service)) {
                    "msg.tips.list".equals(service);
                }

                // The listener is copied into a local once, so the task receives the same object
                // that passed the null check.
                ResponseListener currentListener = listener;
                if (currentListener != null) {
                    new Thread(new UpdateTask(this, currentListener)).start();
                }

                if (this.code == 1) {
                    this.success = true;
                } else {
                    this.success = false;
                }
                // msg, id and data are required as well. If any of them is missing, the state code
                // already read is replaced by -3 or -5, so a reply with code 1 but no id still
                // fails.
                this.message = state.getString("msg");
                this.id = json.getLong("id");
                Object o = json.get("data");
                this.data = o;
            } catch (JSONException e) {
                this.data = null;
                this.message = "Json数据解析失败";
                this.code = resolveErrorCode();
                this.success = false;
            }
        }
        if (!this.success) {
            logFailCode(this.code);
        }
    }

    /**
     * 响应是否成功
     *
     * @return success or not
     */
    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * 创建一个网络异常的响应
     * @param service
     * @return
     */
    public static SdkResponse networkError(String service) {
        return new SdkResponse(service, null);
    }

    /**
     * 创建一个未发送的响应
     *
     * @param service
     * @return
     */
    public static SdkResponse unsent(String service) {
        return new SdkResponse(service);
    }

    /**
     * Example: with no network available the code is -3; with a network but no usable reply it is
     * -5.
     */
    private static int resolveErrorCode() {
        return !(NetworkUtil.isNetworkAvailable()) ? -3 : -5;
    }

    /**
     * 输出错误码日志
     *
     * @param failedSdkCode
     */
    private void logFailCode(int failedSdkCode) {
        // For code 11 the server's message text is logged; any code not listed logs the number
        // itself.
        switch (failedSdkCode) {
            case -5: {
                SdkLog.debug("SdkResponse", "logFailCode", "没有响应");
                break;
            }
            case -4: {
                SdkLog.warn("SdkResponse", "logFailCode", "客户端没有初始化, 可能是服务器没有响应导致");
                break;
            }
            case -3: {
                SdkLog.warn("SdkResponse", "logFailCode", "没有网络");
                break;
            }
            case 11: {
                SdkLog.warn("SdkResponse", "logFailCode", this.message);
                break;
            }
            default: {
                SdkLog.warn("SdkResponse", "logFailCode", "失败的SdkServer响应, 错误码=" + failedSdkCode);
            }
        }
    }
}
