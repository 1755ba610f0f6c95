/*
 * Static settings and helpers shared by the login and payment flow. It holds the channel, app id,
 * login code, access token and user id that later requests read. It owns the single progress
 * dialog, which ShowProgressTask replaces and DismissProgressTask clears on the UI thread, and it
 * builds the login request chain. loadChannel should run before the login UI opens, because that
 * UI reads channel.
 */
package sdk.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.talletec.loginpayweb.external.AppConnect;
import com.belnedex.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SdkConfig {
    /**
     * Written by ShowProgressTask and DismissProgressTask, which showProgress and dismissProgress
     * run through runOnUiThread.
     */
    static ProgressDialog progressDialog;
    public static String appId = "YOUR_APP_ID";
    public static String channel;
    public static String loginCode = "";
    public static String accessToken = "";
    public static String redirectMode = "oob";
    public static String extra = "";
    public static String userId = "";

    public static LoginRequest createLoginRequest(Activity activity) {
        // DialogLoginRequest shows the progress dialog and sends the code, and EnterGameRequest
        // handles the reply.
        return new DialogLoginRequest(new EnterGameRequest(activity), activity);
    }

    public static void showProgress(Activity activity, String msg) {
        activity.runOnUiThread(new ShowProgressTask(activity, msg));
    }

    /**
     * Only the first line of the asset is read. An empty file sets channel to null, because
     * readLine returns null at end of stream. An IOException leaves the previous channel value in
     * place.
     */
    public static void loadChannel(Context context) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open("schema/kkk5")));
            channel = in.readLine();
            LogUtil.error("TraceLog", "KKK5 from " + channel);
        } catch (IOException e) {
            if (in != null) {
                try {
                    in.close();
                    return;
                } catch (IOException e2) {
                    return;
                }
            }
            return;
        } catch (Throwable th) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        try {
            in.close();
        } catch (IOException e4) {
        }
    }

    public static void dismissProgress(Activity activity) {
        activity.runOnUiThread(new DismissProgressTask());
    }

    /**
     * Passes the stored channel, userId and accessToken. AccountCallback shows a toast only for
     * code "2".
     */
    public static void showAccountDialog(Activity activity) {
        AppConnect.getInstance().showAccount(activity, channel, userId, accessToken, new AccountCallback(activity));
    }
}
