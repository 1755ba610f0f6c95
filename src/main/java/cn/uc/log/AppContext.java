/*
 * Keeps process-wide SDK state in static fields: a typed key-value store read through getInt and
 * getString, the application Context, the timer map that LogWriter fills, and fixed device
 * strings. A missing key logs a warning and falls back to 0 or an empty string instead of failing.
 */
package cn.uc.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import cn.uc.log.util.Diagnostics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志上下文,保存SDK运行时的上下文变量.
 */
public final class AppContext {

	/**
	 * Backs the put and get helpers; as a ConcurrentHashMap it rejects null keys and values, so
	 * putString(name, null) throws a NullPointerException.
	 */
	private static ConcurrentHashMap configStore = new ConcurrentHashMap();
	/** 存储key-value 信息, 统一配置*/
	public static ConcurrentHashMap configMap = new ConcurrentHashMap();

    /**
     * Starts true, so the getters call Diagnostics.report only after this is set to false.
     */
    public static boolean initialized = true;
    private static Object lock = new Object();
    private static Context appContext;
	/** 用于保存各统计项的计时器 */
	public static HashMap timers = new HashMap();
	public static ArrayList statIgnoreList = new ArrayList();
    public static boolean enabled = true;
	public static final String systemInfo = "API Level-" + Build.VERSION.SDK
			+ " - " + Build.MANUFACTURER + "-" + Build.VERSION.RELEASE;
	public static final String deviceModel = Build.MODEL;
	/** 来源标识, 作为客户端参数fr上报 */
	public static String sdkFr;

    public static void putBoolean(String paramName, Boolean paramValue) {
        put(paramName, paramValue);
    }
    public static void putInteger(String paramName, Integer paramValue) {
        put(paramName, paramValue);
    }
    private static void put(String paramName, Object paramValue) {
        configStore.put(paramName, paramValue);
    }
    public static void putString(String paramName, String paramValue) {
        put(paramName, paramValue);
    }
    
    private static Object get(String paramName) {
        if (!initialized) {
        	Diagnostics.report("Class AppContext not call initConfig()");
        }
        Object value = configStore.get(paramName);
        if (value == null) {
            Log.w("AppContext","This map contains no mapping for the key " + paramName);
            return null;
        }
        return value;
    }

    /**
     * A missing key yields 0; a key stored with putString or putBoolean fails the Integer cast
     * with a ClassCastException.
     */
    public static int getInt(String paramName) {
        Integer iVal = 0;
        if (!initialized) {
        	Diagnostics.report("Class LogInfoConfig not call initConfig()");
        }
        iVal = (Integer) get(paramName);

        if (iVal == null)
            iVal = 0;

        return iVal;
    }

    /**
     * A missing key yields an empty string, never null.
     */
    public static String getString(String paramName) {
        if (!initialized) {
        	Diagnostics.report("Class LogInfoConfig not call initConfig()");
        }
        String value = (String)get(paramName);  
        if (value == null)
            value = "";
        return value;
    }

    
    /** 返回保存的应用Context */
    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        // Keeps the application Context rather than the one passed in, so an Activity passed here
        // is not retained; a null argument throws.
        appContext = context.getApplicationContext();
    }

	
}
