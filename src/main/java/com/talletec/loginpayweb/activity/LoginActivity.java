/*
 * Shows the H5 login page in a full-screen WebView created in onCreate. Setup enables JavaScript,
 * exposes LoginActivity$MyJavascriptInterface to the page as javaObject and installs the login web
 * and chrome clients. It then loads the url extra, or the bundled error page, and shows a progress
 * dialog. The WebView lives in a static field so other classes can reach it, and onDestroy tears
 * it down only when this instance created it. Statistics from the page are sent on a new thread
 * through reportStatistics.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talletec.loginpayweb.util.Logger;

import java.util.Timer;

/**
 * H5登录界面
 *
 */
public class LoginActivity extends Activity
{
    /**
     * Static, so all instances share it, and the most recently created LoginActivity's view
     * replaces any earlier one.
     */
    public static WebView webView = null;
    private static String TAG = "LoginActivity";
    ProgressDialog progressDialog;
    Timer timer;
    /**
     * Despite the name, this holds the page loaded first. It starts as the bundled error page and
     * is replaced by any non-empty url extra.
     */
    private String errorUrl = "file:///android_asset/talletec_error_page/talletec_error.html";
    /**
     * Timeout in milliseconds, where 30000 is 30 seconds.
     */
    public long timeoutMillis = 30000;

    private int pendingCount = 0;

    Handler timeoutHandler = new LoginTimeoutHandler(this);

    /**
     * 加载页面。
     */
    private void loadPage()
    {
        // Repeats the onCreate setup step by step, with the same ordering needs.
        try
        {
            // 不显示标题
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            webView = new WebView(this);
            this.setContentView(webView);
            Intent intent = getIntent();
            if(null != intent)
            {
                String url = intent.getStringExtra("url");
                if(url != null && !"".equals(url))
                {
                    errorUrl = url;
                }
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setSaveFormData(true);
            webSettings.setSavePassword(false);
            webSettings.setSupportMultipleWindows(true);
            // 去除滚动条样式
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // 先启用JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            // JS接口
            webView.addJavascriptInterface(new LoginActivity$MyJavascriptInterface(this), "javaObject");
            webView.setWebViewClient(new LoginWebViewClient(this));
            webView.setWebChromeClient(new LoginChromeClient(this));
            // 加载链接
            webView.loadUrl(errorUrl);
            if(null != progressDialog)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(this, null, "页面加载中,请稍后...");
            webView.reload();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 上报统计数据。
     * @param activity
     * @param statisticsType
     * @param data
     */
    public final void reportStatistics(Activity activity, String statisticsType, String data)
    {
        try
        {
            // 采用异步提交的方式发送统计的数据
            LoginLaunchTask launchTask = new LoginLaunchTask(this, activity, statisticsType, data);
            // The page's call returns at once. LoginLaunchTask runs on its own thread, so
            // exceptions thrown inside it are not caught by this try.
            new Thread(launchTask).start();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            // 不显示标题
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The no-title request above must come before setContentView, because Android throws
            // on feature requests made after content is set.
            webView = new WebView(this);
            this.setContentView(webView);
            Intent intent = getIntent();
            if(null != intent)
            {
                // Only a non-null, non-empty url extra replaces the default, so an empty string
                // keeps the bundled error page.
                String url = intent.getStringExtra("url");
                if(url != null && !"".equals(url))
                {
                    errorUrl = url;
                }
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setSaveFormData(true);
            // Form data is saved but passwords are not.
            webSettings.setSavePassword(false);
            webSettings.setSupportMultipleWindows(true);
            // 去除滚动条样式
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // 先启用JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            // JS接口
            webView.addJavascriptInterface(new LoginActivity$MyJavascriptInterface(this), "javaObject");
            webView.setWebViewClient(new LoginWebViewClient(this));
            webView.setWebChromeClient(new LoginChromeClient(this));
            // 加载链接
            webView.loadUrl(errorUrl);
            // Dismisses any dialog left from earlier setup, so only one is ever showing.
            if(null != progressDialog)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = ProgressDialog.show(this, null, "页面加载中,请稍后...");
            webView.reload();
        }
        catch(Exception e)
        {
            try
            {
                e.printStackTrace();
            }
            catch(Exception e1)
            {
                e1.printStackTrace();
            }
        }
        // super.onCreate runs after the setup, including after a caught exception, so it is
        // reached on every path.
        super.onCreate(savedInstanceState);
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
            // Because webView is static, a newer instance may own it. The context check keeps this
            // instance from destroying another activity's view.
            if(webView != null && webView.getContext() == this)
            {
                webView.clearHistory();
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearView();
                webView.destroy();
                // Nulled after destroy, so later null checks never touch a destroyed view.
                webView = null;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Logger.log(TAG, "点击了按钮onKeyDown");
        // Back closes the screen outright rather than stepping back through WebView history.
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
}
