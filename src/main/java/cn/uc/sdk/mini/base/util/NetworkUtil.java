/*
 * Queries the connectivity service for the active network. getNetType uses a context from the
 * caller and returns the network's type name. isNetworkAvailable uses the global AppContext and
 * reports whether that network is connected.
 */
package cn.uc.sdk.mini.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.uc.log.AppContext;

public final class NetworkUtil {
    /** 当前网络类型名(如WIFI、MOBILE), 无网络时返回null */
    public static String getNetType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    public static boolean isNetworkAvailable() {
        Context context = AppContext.getContext();
        if (context == null) {
            // With no context set, the network counts as unavailable, so HttpTransport.post
            // returns null.
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // An active network that is still connecting gives false.
        return info != null && info.isConnected();
    }
}
