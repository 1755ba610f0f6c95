/*
 * Holds one login's session, server addresses and account data as public fields. The no-argument
 * constructor leaves every field at 0 or null for filling one field at a time. The full
 * constructor sets all eleven fields.
 */
package com.belnedex.game.config;

/**
 * A login: the login replies build it, LoginDao saves it to and restores it from
 * last_login_true.
 */
public final class LoginInfo {
    public int uid;
    public String sid;
    public String surl0;
    public String surl1;
    public String surl2;
    public String sn;
    public int centreFlag;
    public String account;
    public String password;
    public String loginServerName;
    public int serverId;

    public LoginInfo() {
    }

    /**
     * Arguments follow the field order. Several of them are Strings next to each other (sid, surl0
     * to surl2, sn), so swapping two still compiles.
     */
    public LoginInfo(int uid, String sid, String surl0, String surl1, String surl2, String sn, int centreFlag,
            String account, String password, String loginServerName, int serverId) {
        this.uid = uid;
        this.sid = sid;
        this.surl0 = surl0;
        this.surl1 = surl1;
        this.surl2 = surl2;
        this.sn = sn;
        this.centreFlag = centreFlag;
        this.account = account;
        this.password = password;
        this.loginServerName = loginServerName;
        this.serverId = serverId;
    }
}
