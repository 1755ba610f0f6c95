/*
 * Reads one application meta-data value from the manifest through the global AppContext and
 * returns it as a string.
 */
package cn.uc.sdk.mini.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.uc.log.AppContext;

public final class ConfigReader {
    /** 读取应用清单中的meta-data配置项, 没有时返回null */
    public static String read(String key) {
        Context context = AppContext.getContext();
        // Until a context is set, every key reads as null.
        if (context == null) {
            return null;
        }
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Any value type becomes text, so an integer 5 gives "5". A missing key or an app with
            // no meta-data gives null.
            return metaData == null || metaData.get(key) == null ? null : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
