/*
 * Reads device identifiers from system services: IMEI and IMSI from the telephony service, and the
 * MAC address from the Wi-Fi connection info.
 */
package cn.uc.sdk.mini.base.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public final class DeviceInfo {
    public static String getImei(Context context) {
        // The telephony lookups need the phone-state permission.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getImsi(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }

    public static String getMac(Context context) {
        // Asks the application context for the Wi-Fi service instead of the context that was
        // passed in.
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();
    }
}
