/*
 * Posts an encoded request body to an SDK server URL and turns the reply into an SdkResponse.
 * syncPost resolves an empty URL from the service name through ServerHost, then calls parsePost.
 * parsePost encodes the body with PayloadCodec, posts it through HttpTransport, and accepts the
 * reply only if it begins with the bytes 'm' and '9', in which case it decodes it. Rejected
 * replies are sorted by transport code and body text, and some of them are retried once. The
 * transport field is dropped after each attempt and rebuilt on the next, and syncPost is
 * synchronized so calls on one worker take turns.
 */
package cn.uc.sdk.mini.base.net;

import cn.uc.log.AppContext;
import cn.uc.log.SdkLog;
import cn.uc.sdk.mini.base.net.codec.PayloadCodec;
import cn.uc.sdk.mini.base.net.http.HttpTransport;
import cn.uc.sdk.mini.base.util.StringUtil;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public final class HttpWorker {
    private HttpTransport transport = null;

    public HttpWorker() {
        this.transport = new HttpTransport();
    }

    /**
     * flag is true on the first attempt and false on the single retry. The retry therefore cannot
     * recurse again, and it is the call that gets counted in the retry statistics.
     */
    private SdkResponse parsePost(String url, String data, String service, boolean flag) {
        String PREFIX = " url=" + url + "," + "service=" + service;
        String ERROR_TEXT = PREFIX + ",errorMsg=";

        // Values of any "password" key are masked before logging. The non-greedy match stops at
        // the first closing quote, so {"password":"abc"} is logged as {"password":"*"}.
        SdkLog.debug("SdkHttpWorker", "parsePost", "request:" + PREFIX + ",content=" + (data.contains("\"password\":\"") ? data.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"") : data));
        byte[] bytesToSend = PayloadCodec.encode(data);
        byte[] response = null;
        SdkResponse resp = null;
        int code = 0;
        try {
            // Needed because the end of every attempt sets transport to null.
            if (transport == null) {
                transport = new HttpTransport();
            }
            response = transport.post(url, bytesToSend);
            // The transport is asked for the response code after the post. The codes -4 and -1 get
            // their own handling below.
            code = transport.getResponseCode();
            boolean isValid = false;
            // A null body, or one shorter than two bytes, counts as invalid and goes to the error
            // branches.
            if (response != null && response.length >= 2) {
                char[] checkM9 = new char[]{(char) response[0], (char) response[1]};
                if (checkM9[0] == 'm' && checkM9[1] == '9') {
                    isValid = true;
                }
            }

            if (isValid) {
                String content = PayloadCodec.decode(response);
                SdkLog.debug("SdkHttpWorker", "parsePost", "response:" + PREFIX + ",content=" + (content.contains("\"password\":\"") ? content.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"") : content));
                resp = new SdkResponse(service, content);
            } else if (code == -4) {
                SdkLog.debug("SdkHttpWorker", "parsePost", "用户主动断开HTTP连接");
                resp = SdkResponse.unsent("");
            } else {
                ERROR_TEXT = PREFIX + ",responseCode=" + code + ",errorMsg=";
                switch (code) {
                    // Code -1 is only logged. resp stays null, becomes a network error below, and
                    // is not retried.
                    case -1: {
                        SdkLog.debug("SdkHttpWorker", "parsePost", ERROR_TEXT + "client not network" + ",content=" + (response != null ? new String(response) : null));
                        break;
                    }

                    default: {
                        String error = response != null ? new String(response) : null;

                        if (error != null) {
                            error = error.toLowerCase();
                            // Three cases are logged and leave without a retry: an HTML or XML
                            // page that mentions wlan, one that mentions "authentication is
                            // required", and a non-markup body that contains auth. Any other body,
                            // including a null one, goes on to the retry check.
                            if (error.indexOf("<html") != -1 || error.indexOf("<?xml") != -1) {

                                // 异常错误是wlan拨号
                                if (error.indexOf("wlan") != -1) {
                                    SdkLog.debug("SdkHttpWorker", "parsePost",
                                            ERROR_TEXT + "response m9decode failed" + "，category = wlan，"
                                                    + " content=" + (response != null ? new String(response) : null));
                                    break;
                                } else if (error.indexOf("authentication is required") != -1) {
                                    SdkLog.debug("SdkHttpWorker", "parsePost",
                                            ERROR_TEXT + "response m9decode failed" + "，category = Authentication is required，"
                                                    + " content=" + (response != null ? new String(response) : null));
                                    break;
                                }
                            } else if (error.indexOf("auth") != -1) {
                                SdkLog.debug("SdkHttpWorker", "parsePost",
                                        ERROR_TEXT + "response m9decode failed" + "，category = auth，"
                                                + " content=" + (response != null ? new String(response) : null));
                                break;
                            }
                        }
                        // 重试一次
                        if (flag) {
                            SdkLog.debug("SdkHttpWorker", "parsePost", ERROR_TEXT + "response m9decode failed" + ",content=" + (response != null ? new String(response) : null));

                            // The retry's result becomes this attempt's result.
                            resp = parsePost(url, data, service, false);
                        }
                        break;
                    }
                }
            }
        } catch (ConnectTimeoutException ex) {
            SdkLog.warn("SdkHttpWorker", "parsePost",
                    ERROR_TEXT + ex.getMessage()
            );
        } catch (ClientProtocolException ex) {
            SdkLog.warn("SdkHttpWorker", "parsePost",
                    ERROR_TEXT + ex.getMessage()
            );
        } catch (IOException ex) {
            SdkLog.warn("SdkHttpWorker", "parsePost",
                    ERROR_TEXT + ex.getMessage()
            );
        } catch (IllegalStateException ex) {
            SdkLog.error("SdkHttpWorker", "parsePost", "network", ERROR_TEXT + ex.getMessage(), ex, 2,
                    AppContext.getString("key_mve"));
        } catch (Exception ex) {
            SdkLog.error("SdkHttpWorker", "parsePost", "network", ERROR_TEXT + ex.getMessage(), ex, 2,
                    AppContext.getString("key_mve"));
        }

        if (resp == null) {
            // networkError gives code -3 when no network is available and -5 otherwise.
            resp = SdkResponse.networkError(service);
        }

        // Only the retry call records success or failure statistics.
        if (!flag) {
            if (resp.isSuccess()) {
                SdkLog.statSimple("netRetrySucc", "S", "");
            } else {
                SdkLog.statSimple("netRetryFail", "S", "");
            }
        }

        // Dropping the transport makes the next attempt build a fresh HttpTransport.
        this.transport = null;

        return resp;
    }

    /**
     * Returns a network error without sending anything when the URL is empty and ServerHost cannot
     * resolve one, for example when the service is null or empty.
     */
    public final synchronized SdkResponse syncPost(String url, String data, String service) {
        SdkLog.logCost("SdkHttpWorker", "syncPostInternal", "enter", "");
        SdkResponse resp = null;
        if (StringUtil.isEmpty(url)) {
            url = ServerHost.resolveHost(service);
        }
        String PREFIX = " url=" + url + "," + "service=" + service;
        String ERROR_TEXT = PREFIX + ",errorMsg=";
        if (StringUtil.isEmpty(url)) {
            SdkLog.logCost("SdkHttpWorker", "syncPostInternal", "cost", "Service:" + service + ",请求sdkserver的url为空!");
            resp = SdkResponse.networkError(service);
            return resp;
        }

        resp = parsePost(url, data, service, true);
        if (resp == null) {
            resp = SdkResponse.networkError(service);
        }
        SdkLog.logCost("SdkHttpWorker", "syncPostInternal", "cost", "Service:" + service);
        return resp;
    }
}
