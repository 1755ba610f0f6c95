/*
 * Hosts the payment page in a WebView and connects it to the UnionPay plugin. onStart creates the
 * pay handler on the UI thread and then builds and loads the WebView, so the page is rebuilt each
 * time the activity starts. A trade number from the page travels through sendPayMessage to
 * handleMessage, which either warns about an empty number or calls UPPayAssistEx.startPay. The
 * plugin's outcome returns through onActivityResult and is shown in a result dialog. onNewIntent
 * reloads the WebView when the activity is reused with a new intent.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talletec.loginpayweb.util.Logger;
import com.unionpay.UPPayAssistEx;

import java.util.Timer;

/**
 * 支付功能主界面。
 *
 */
public class PayActivity extends Activity implements Handler.Callback
{
    private static final String TAG = "PayActivity";
    WebView webView;
    ProgressDialog progressDialog;
    Timer timer;
    /**
     * The page loaded first, which is the bundled error page unless an intent carries a non-empty
     * url extra.
     */
    private String errorUrl = "file:///android_asset/talletec_error_page/talletec_error.html";
    /**
     * Timeout in milliseconds, where 60000 is one minute.
     */
    long timeoutMillis = 60000;

    Handler timeoutHandler = new PayTimeoutHandler(this);
    //支付时handler
    Handler payHandler = null;

    // 银联支付模式
    private String payMode = "00";

    /**
     * These codes are compared against the return value of UPPayAssistEx.startPay in
     * handleMessage.
     */
    private static final int CODE_OK = 1;
    private static final int CODE_ERROR = -1;
    private static final int CODE_NOT_INSTALLED = 2;

    /**
     * 加载页面。
     */
    private void loadPage()
    {
        try
        {
            // 获取传过来的intent
            Intent activityIntent = this.getIntent();
            if(null != activityIntent)
            {
                // A missing or empty url extra keeps the current value, which after onNewIntent
                // may be a URL from an earlier intent.
                String url = activityIntent.getStringExtra("url");
                if(url != null && !"".equals(url))
                {
                    errorUrl = url;
                    Logger.log(TAG, "url3=" + errorUrl);
                }
            }
            // 不显示标题
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Each call makes a new WebView, and setContentView swaps it into the window in place
            // of any earlier one.
            webView = new WebView(this);
            this.setContentView(webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setSaveFormData(true);
            webSettings.setSavePassword(false);
            webSettings.setSupportMultipleWindows(true);
            // 去除滚动条样式
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // 先启用JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            // JS接口
            webView.addJavascriptInterface(new PayActivity$MyJavascriptInterface(this), "javaObject");
            webView.setWebViewClient(new PayWebViewClient(this));
            webView.setWebChromeClient(new PayChromeClient(this));
            // 加载链接
            webView.loadUrl(errorUrl);
            // A dialog from a previous onStart is dismissed first, so repeated starts do not stack
            // dialogs.
            if(null != progressDialog)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(this, null, "页面加载中，请稍后..");
            webView.reload();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 传送支付代码给银联支付
     * @param tn
     */
    void sendPayMessage(String tn)
    {
        // 发送给handler(h.sendMessage(msg))
        Message msg = payHandler.obtainMessage();
        // Requires initPayHandler to have run in onStart. The message carries the trade number as
        // obj with what left at 0, and it is delivered on the thread that created payHandler.
        msg.obj = tn;
        // payhandler 给 ui线程
        payHandler.sendMessage(msg);
    }

    /**
     * 初始化Handler。
     */
    private void initPayHandler()
    {
        // Created in onStart on the UI thread, so this activity's handleMessage runs there and can
        // show dialogs and start the plugin.
        payHandler = new Handler(this);
    }

    /**
     * handler收到消息后,调用银联支付插件
     */
    @Override
    public boolean handleMessage(Message m)
    {
        Log.e(TAG, " " + m.obj);
        String mytn = (String) m.obj;
        // A null or empty trade number, such as "", gets the network-failure prompt instead of a
        // call to the plugin.
        if(null == mytn || mytn.length() == 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("错误提示");
            builder.setMessage("网络连接失败,请重试!");
            builder.setNegativeButton("确定", new PayDismissListener(this));
            builder.create().show();
        }
        else
        {
            int ret = UPPayAssistEx.startPay(this, null, null, mytn, payMode);
            // Only CODE_NOT_INSTALLED and CODE_ERROR lead to the install prompt, and any other
            // return value is only logged.
            if(ret == CODE_NOT_INSTALLED || ret == CODE_ERROR)
            {
                Log.e(TAG, " plugin not found or need upgrade!!!");
                // 创建对话框
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("完成购买需要安装银联支付控件，是否安装？");
                // 设置点击响应事件
                dialog.setNegativeButton("确定", new UnionPayInstallListener(this));// 确定安装
                dialog.setPositiveButton("取消", new PayDialogCloseListener(this));// 取消安装
                // 显示对话框
                dialog.create().show();
            }
            Log.e(TAG, "" + ret);
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * 处理支付过程中情况的函数。
     */

    @Override
    protected void onActivityResult(int request, int result, Intent data)
    {
        // No result data means no result dialog.
        if(data == null)
        {
            return;
        }
        String msg = "";
        // Matching ignores case, so SUCCESS and success both count. Any other value leaves msg
        // empty, and the dialog then shows a blank message.
        String ret = data.getExtras().getString("pay_result");
        if(ret.equalsIgnoreCase("success"))
        {
            // 支付成功
            msg = "支付成功！";
        }
        else if(ret.equalsIgnoreCase("fail"))
        {
            // 失败
            msg = "支付失败！";
        }
        else if(ret.equalsIgnoreCase("cancel"))
        {
            // 用户取消
            msg = "用户取消了支付";
        }
        // 创建警告对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");// 对话框标题
        builder.setMessage(msg);// 对话框消息
        builder.setInverseBackgroundForced(true);// 另一种风格
        builder.setNegativeButton("确定", new PayDialogDismissListener(this));// 设置按钮事件
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Logger.log(TAG, "onCreate");
        // Setup is deferred to onStart, so onCreate only logs and calls super.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        try
        {
            Logger.log(TAG, "onStart");
            // The handler is created before loadPage, so it exists before the page can call
            // onClickUnionpayButton.
            initPayHandler();
            this.loadPage();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onRestart()
    {
        Logger.log(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        Logger.log(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        Logger.log(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        Logger.log(TAG, "onStop");
        super.onStop();
    }

    /**
     * 在Activity销毁的时候，关闭进度提示条并清理WebView。
     */
    @Override
    protected void onDestroy()
    {
        try
        {
            Logger.log(TAG, "WebViewActivity onDestroy");
            //关闭进度提示条
            if(progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            // The view is cleared of history, cache, form data and content but is not destroyed
            // here.
            if(webView != null)
            {
                webView.clearHistory();
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearView();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 返回键直接关闭界面
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back closes the payment screen instead of going back in WebView history.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {// 返回键直接关闭界面
            finish();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    //onNewIntent启动模式为SingleTop或SingleTask时，在Activity已经存在的时候，系统会调用onNewIntent()方法
    @Override
    protected void onNewIntent(Intent intent)
    {
        Logger.log(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. Without it, the url extra below would
        // come from the original launch intent.
        setIntent(intent);
        Intent activityIntent = this.getIntent();
        if(null != activityIntent)
        {
            String url = activityIntent.getStringExtra("url");
            if(url != null && !"".equals(url))
            {
                errorUrl = url;
                Logger.log(TAG, url);
            }
        }
        // Reloads even without a new url extra, in which case the URL from loadPage or a previous
        // onNewIntent is used. The WebView created in onStart must exist.
        webView.loadUrl(errorUrl);
    }
}
