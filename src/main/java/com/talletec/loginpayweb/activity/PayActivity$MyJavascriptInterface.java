/*
 * Methods the payment page's JavaScript calls through the javaObject bridge: closing the screen,
 * starting a UnionPay payment, forwarding the payment result to AppConnect and returning an IMEI
 * value. Each call catches and prints its own exceptions.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.external.AppConnect;
import com.talletec.loginpayweb.util.Logger;

/**
 * JS与Java接口。
 *
 */
final class PayActivity$MyJavascriptInterface
{
    private PayActivity activity;

    public PayActivity$MyJavascriptInterface(PayActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 关闭该界面。
     */
    public final void onClickCloseButton()
    {
        try
        {
            Logger.log("PayActivity", "onClickCloseButton");
            activity.finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 退到上个界面。
     */

    private void goBackIfPossible()
    {
        try
        {
            // Steps back only when the WebView exists and has history, and otherwise does nothing.
            if(activity.webView != null && activity.webView.canGoBack())
            {
                activity.webView.goBack();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 调用银联支付。
     * @param tn
     */
    public final void onClickUnionpayButton(String tn)
    {
        try
        {
            // Bridge calls arrive off the UI thread, so the trade number is handed to
            // sendPayMessage, which posts it to the payment handler instead of starting the plugin
            // here.
            Logger.log("PayActivity", "tn=" + tn);
            // 为了耗时操作在线程中,使用Handler类来实现线程间的消息传送
            activity.sendPayMessage(tn);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 支付回调。
     */
    public final void payCallbackListener(String str)
    {
        try
        {
            Logger.log("PayActivity", "payCallbackListener");
            AppConnect appConnect = AppConnect.getInstance();
            appConnect.onPayResult(str);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 返回固定的imei标识。
     * @return
     */
    public final String getImei()
    {
        // Always the literal string imei, never a value read from the device.
        return "imei";
    }
}
