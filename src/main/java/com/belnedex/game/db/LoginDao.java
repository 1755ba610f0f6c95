/*
 * Stores the last login as one row in the last_login_true table. saveLogin deletes existing rows
 * before inserting; loadLogin and loadServerName read the first row back; clearLogin empties the
 * table and clears GameConfig.serverInfo. Null text fields are written as empty strings, and
 * account and password read back as empty strings when null.
 */
package com.belnedex.game.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.LoginInfo;

public final class LoginDao extends LocalDatabase {
    public LoginDao(Context context) {
        super(context);
    }

    public final void saveLogin(LoginInfo info) {
        // The server name is required: when it is null, nothing is deleted or written.
        if (info.loginServerName == null) {
            throw new RuntimeException("login server is null!");
        }
        // Removing old rows first keeps at most one saved login from this class, so reading the
        // first row gets the latest save.
        deleteRows("last_login_true");
        String sql = "INSERT INTO last_login_true(uid,sid,surl0,surl1,surl2,sn,account,pwd,bind,loginServerName,serverid) values(?,?,?,?,?,?,?,?,?,?,?)";
        // Only the statement text is logged; the bound values are not part of it.
        Log.d(getClass().getName(), "sql: " + sql);
        // every value is bound as text
        this.database.execSQL(sql, new Object[]{
                String.valueOf(info.uid),
                info.sid == null ? "" : info.sid,
                info.surl0 == null ? "" : info.surl0,
                info.surl1 == null ? "" : info.surl1,
                info.surl2 == null ? "" : info.surl2,
                info.sn == null ? "" : info.sn,
                info.account == null ? "" : info.account,
                info.password == null ? "" : info.password,
                String.valueOf(info.centreFlag),
                info.loginServerName == null ? "" : info.loginServerName,
                String.valueOf(info.serverId)});
    }

    /**
     * Returns null when the table is empty; otherwise each field is read from the first row by
     * column name.
     */
    public final LoginInfo loadLogin() {
        LoginInfo loginInfo = null;
        Cursor cursor = query("SELECT uid,sid,surl0,surl1,surl2,sn,account,pwd,bind,loginServerName,serverid FROM last_login_true");
        if (cursor.moveToNext()) {
            loginInfo = new LoginInfo();
            // uid, bind and serverid were written as text, and getInt converts them back, so a
            // saved uid of 42 reads as 42.
            loginInfo.uid = cursor.getInt(cursor.getColumnIndex("uid"));
            loginInfo.sid = cursor.getString(cursor.getColumnIndex("sid"));
            loginInfo.surl0 = cursor.getString(cursor.getColumnIndex("surl0"));
            loginInfo.surl1 = cursor.getString(cursor.getColumnIndex("surl1"));
            loginInfo.surl2 = cursor.getString(cursor.getColumnIndex("surl2"));
            loginInfo.sn = cursor.getString(cursor.getColumnIndex("sn"));
            // A null account or pwd becomes an empty string, while sid, the surl fields, sn and
            // loginServerName stay null if stored as NULL.
            String account = cursor.getString(cursor.getColumnIndex("account"));
            if (account == null) {
                account = "";
            }
            loginInfo.account = account;
            String password = cursor.getString(cursor.getColumnIndex("pwd"));
            if (password == null) {
                password = "";
            }
            loginInfo.password = password;
            loginInfo.centreFlag = cursor.getInt(cursor.getColumnIndex("bind"));
            loginInfo.loginServerName = cursor.getString(cursor.getColumnIndex("loginServerName"));
            loginInfo.serverId = cursor.getInt(cursor.getColumnIndex("serverid"));
        }
        // Closed whether or not a row was found.
        cursor.close();
        return loginInfo;
    }

    /**
     * Reads only the server name column and returns null when no login is saved.
     */
    public final String loadServerName() {
        String serverName = null;
        Cursor cursor = query("SELECT loginServerName FROM last_login_true");
        if (cursor.moveToFirst()) {
            serverName = cursor.getString(cursor.getColumnIndex("loginServerName"));
        }
        cursor.close();
        return serverName;
    }

    public final void clearLogin() {
        deleteRows("last_login_true");
        GameConfig.serverInfo = null;
    }
}
