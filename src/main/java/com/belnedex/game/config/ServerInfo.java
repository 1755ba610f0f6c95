/*
 * Server record whose ips map holds addresses by route index; getGameIp picks the address for the
 * configured route type, else the first non-empty address at indices 0 to 2.
 */
package com.belnedex.game.config;

import android.util.SparseArray;

import com.belnedex.game.base.GameConfig;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

public final class ServerInfo {
    public int serverId;
    public SparseArray ips = new SparseArray();
    public String serverName;
    public long lastLogin;
    public int status;
    public int port;
    public int roleCount;

    /**
     * Returns the IP for the configured route type, or else the first
     * non-empty one of the entries 0..2.
     */
    public String getGameIp() {
        String ip = (String)this.ips.get(GameConfig.routeType);
        // For example, routeType 1 with no entry at index 1 but one at index 2 returns index 2.
        if (StringUtils.isBlank(ip)) {
            for (int i = 0; i <= 2; i++)
            {
                String candidate = (String)this.ips.get(i);
                if ((null != candidate) && (candidate.length() > 0))
                {
                    return (String)this.ips.get(i);
                }
            }
            // The fallback only logs, so the method still returns the blank ip it started with,
            // which may be null.
            LogUtil.error("StoneLog", "no game IP defined, LoginServer:" + GameConfig.serverUrl);
        }
        return ip;
    }

    @Override
    public String toString()
    {
      String strIpList = "";
      // Reads keys 0 through size()-1, which match the stored keys only when they run contiguously
      // from zero.
      for (int i = 0; i < this.ips.size(); i++) {
        strIpList = strIpList + (String)this.ips.get(i) + ", ";
      }
      strIpList = "[" + strIpList + "]";
      return "ServerInfo [serverID=" + this.serverId + ", ipList=" + strIpList + ", serverName=" + this.serverName + 
        ", status=" + this.status + ", roleCount=" + this.roleCount + "]"; }
}
