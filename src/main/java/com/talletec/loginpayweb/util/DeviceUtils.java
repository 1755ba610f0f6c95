/*
 * Static helpers that read device data: the device id and line number from the telephony service,
 * and the external storage state. Each call fetches the system service again.
 */
package com.talletec.loginpayweb.util;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

public final class DeviceUtils {
    public static String getImei(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getMobile(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    /**
     * "1" when the SD card is mounted, else "0".
     */
    public static String getSdCardState(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? "1" : "0";
    }
}
