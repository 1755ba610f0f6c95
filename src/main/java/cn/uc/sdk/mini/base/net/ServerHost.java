/*
 * Chooses the server URL a request is posted to. resolveHost takes the part of the service name
 * before the first dot and looks it up in AppContext.configMap. If nothing is found, it makes the
 * same choice as getHost: when AppContext.enabled is set, the host stored by setHost or a fixed
 * fallback, and otherwise a different fixed address.
 */
package cn.uc.sdk.mini.base.net;

import cn.uc.log.AppContext;
import cn.uc.sdk.mini.base.util.StringUtil;

public final class ServerHost {
    /**
     * si apply server url
     */
    private static String siUrl = null;
    /**
     * 获取服务器地址的服务器
     */
    private static String hostUrl = null;

    private static String msgUrl = "http://sdk.gamesvc.example/cs/msg/";

    /**
     * @return host url
     */
    public static String getHost() {
        String url;

        if (AppContext.enabled) {
            if (StringUtil.isEmpty(hostUrl)) {
                url = "http://sdk.test4.gamesvc.example/cs/data/host/";
            } else {
                url = hostUrl;
            }
        } else {
            url = "http://sdk.gamesvc.example/cs/data/host";
        }

        return url;
    }

    /**
     * set host url
     *
     * @param url
     */
    public static void setHost(String url) {
        // An empty argument is ignored and the earlier URLs stay in place; otherwise the host name
        // is wrapped into full si and host URLs.
        if (!StringUtil.isEmpty(url)) {
            siUrl = "http://" + url + "/cs/data/si/";
            hostUrl = "http://" + url + "/cs/data/host/";
        }
    }

    /**
     * 根据服务名，解析服务路径
     */
    public static String resolveHost(String service) {
        String url = null;
        if (service != null && service.length() > 0) {
            // Example: ucid.user.refreshLogin looks up ucid. A non-empty name without a dot gives
            // index -1, and substring throws. A null or empty name returns null.
            int endIndex = service.indexOf(".");
            String mainService = service.substring(0, endIndex);
            String s = (String) AppContext.configMap.get(mainService);
            if (StringUtil.isNotEmpty(s)) {
                url = s;
            } else if (AppContext.enabled) {
                if (StringUtil.isNotEmpty(hostUrl)) {
                    url = hostUrl;
                } else {
                    url = "http://sdk.test4.gamesvc.example/cs/data/host/";
                }
            } else {
                url = "http://sdk.gamesvc.example/cs/data/host";
            }
        }
        return url;
    }
}
