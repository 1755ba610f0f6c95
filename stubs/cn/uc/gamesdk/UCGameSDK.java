// Stand-in for the UC sign-in and payment SDK (outside code): init and sign-in answer 0 with a session id; payment answers -500 (not paid).
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
    static final UCGameSDK sdk = new UCGameSDK();
    static String account = "uc-session-1";
    String sid;

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    /** For tests only: the account the next sign-in answers with (as if signed in on the SDK's own pages). */
    public static void signInAs(String name) {
        account = name;
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        answer(listener, 0, "init success");
    }

    public void login(Context context, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        sid = account;
        answer(listener, 0, "login success");
    }

    public String getSid() {
        return sid;
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
        final UCCallbackListener<OrderInfo> l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                l.callback(-500, null);
            }
        });
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible) {
    }

    public void exitSDK() {
    }

    /** Answers on the main looper, as the SDK answers after its own pages. */
    void answer(final UCCallbackListener<String> listener, final int code, final String data)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.callback(code, data);
            }
        });
    }
}
