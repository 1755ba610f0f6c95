/*
 * Finds a host address of this device by walking the network interfaces in the order the platform
 * lists them.
 */
package cn.uc.log.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class NetworkUtil {
    /** 本机第一个非回环地址, 取不到时返回null */
    public static String getAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The interface list can be null, for example on a device with no interfaces, and that
            // case ends at null.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first non-loopback address wins, IPv4 or IPv6, whichever is listed
                    // first.
                    if (!address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
