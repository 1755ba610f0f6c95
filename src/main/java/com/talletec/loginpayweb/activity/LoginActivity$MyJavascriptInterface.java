/*
 * Methods the login page's JavaScript calls to read and write locally stored account data, report
 * login results and statistics, and close the screen. Each file-backed method goes through one
 * FileUtil instance and one of three paths fixed in the constructor. Every method catches and
 * prints its own exceptions. A failure therefore reaches the script as a default value: an empty
 * string for reads, false for deletes and nothing for the rest.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.config.StorageConstants;
import com.talletec.loginpayweb.external.AppConnect;
import com.talletec.loginpayweb.util.DeviceUtils;
import com.talletec.loginpayweb.util.FileUtil;
import com.talletec.loginpayweb.util.Logger;

import java.io.File;

/**
 * JS与Java接口。
 *
 */
public class LoginActivity$MyJavascriptInterface
{
    private LoginActivity activity;
    private FileUtil userStore;
    private String userInfoPath; // 用户上一次登录用户名和密码保存路径
    private String recentUserPath;// 用户上一次登录的用户名保存路径
    private String fromIdPath; // 用户渠道fromId保存路径
    private String cachedValue;

    public LoginActivity$MyJavascriptInterface(LoginActivity activity)
    {
        this.activity = activity;
        activity.getPackageName();

        // The two user files share StorageConstants.appDirName as their directory, while the
        // fromId path uses the app's package name instead, so that path differs per installed app.
        this.userInfoPath = StorageConstants.storageRoot
            + StorageConstants.appDirName + File.separator + StorageConstants.userInfoFileName;
        this.recentUserPath = StorageConstants.storageRoot
            + StorageConstants.appDirName + File.separator + StorageConstants.recentUserFileName;
        this.fromIdPath = StorageConstants.storageRoot
            + activity.getPackageName() + File.separator + StorageConstants.fromIdFileName;

        // 初始化文件操作对象
        userStore = new FileUtil();
    }

    /**
     * 获取渠道fromId对应的值。
     * @return
     */
    public String getFromId()
    {
        String fromIdValue = "";
        try
        {
            // If readFile throws, the initial empty string is returned.
            fromIdValue = userStore.readFile(fromIdPath);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return fromIdValue;
    }

    /**
     * 获得用户IMEI码。
     * @return
     */
    public String getMacImei()
    {
        String imei = "";
        try
        {
            // Any exception here leaves the result as the empty string.
            imei = DeviceUtils.getImei(activity.getApplicationContext());
            System.out.println("imei =" + imei);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 获取最近登陆的用户名。
     * @return
     */
    public String getRecentlyUserName()
    {
        String userName = "";
        try
        {
            userName = userStore.readFile(recentUserPath);// 获取最近登陆的用户名
        }
        catch(Exception e)
        {
            userName = "";
            e.printStackTrace();
        }
        return userName;
    }

    /**
     * 将最近登陆的用户名。
     * @param userName
     */
    public void setRecentlyUserName(String userName)
    {
        try
        {
            // The name is written with writeEncrypted to recentUserPath, the same path
            // getRecentlyUserName reads with readFile.
            userStore.writeEncrypted(userName, recentUserPath);// 保存最近登陆的用户名
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息。
     * @return
     */
    public String getUserInfo()
    {
        String userInfo = "";// 用户名
        try
        {
            userInfo = userStore.readFile(userInfoPath);

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * 保存用户信息。
     * @param name
     * @param password
     */
    public void setUserInfo(String name, String password)
    {
        try
        {
            Logger.log("LoginActivity", "得到用户信息，写入到文件中name=" + name);
            // Only the name is logged. The name and password go together to saveUser for
            // userInfoPath.
            userStore.saveUser(name, password, userInfoPath);// 保存用户信息
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 删除用户信息。
     */
    public boolean deleteUserInfo()
    {
        boolean isSuccess = false;
        try
        {
            // Clears the whole user-info file. False comes back when clearFile reports failure or
            // throws.
            isSuccess = userStore.clearFile(userInfoPath);// 删除用户信息
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return isSuccess;
    }

    /**
     * 删除特定用户信息。
     */
    public boolean deleteUserInfo(String name)
    {
        boolean isSuccess = false;
        try
        {
            // Unlike the no-argument overload, this passes the name to removeUser, which decides
            // what to drop from the same file. It returns false on failure or on an exception.
            isSuccess = userStore.removeUser(name, userInfoPath);// 删除用户信息
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return isSuccess;
    }

    /**
     * 登陆结果回调。
     * @param resultStr
     */
    public void loginCallbackListener(String resultStr)
    {
        try
        {
            // The raw result string is passed unchanged to AppConnect.getInstance().onLoginResult.
            Logger.log("LoginActivity", "code=" + resultStr);
            // 登陆回调结果
            AppConnect.getInstance().onLoginResult(resultStr);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 点击关闭按钮，关闭登陆界面。
     */
    public void onClickCloseButton()
    {
        try
        {
            // Finishing leads to LoginActivity.onDestroy, which tears down the WebView.
            activity.finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 操作统计
     */
    public void operatingStatistics(String statisticsType, String data)
    {
        try
        {
            // Reporting starts on a background thread before the branches below, so every type and
            // data value is sent. The branches only pick a log label for data "1" to "4", and
            // other values log just the header.
            Logger.log("LoginActivity", "========统计=======");
            // 采用异步提交的方式发送统计的数据
            activity.reportStatistics(activity, statisticsType, data);

            if("1".equals(data))
            {
                Logger.log("LoginActivity", "统计1：注册");
            }
            else if("2".equals(data))
            {
                Logger.log("LoginActivity", "统计2：登陆");
            }
            else if("3".equals(data))
            {
                Logger.log("LoginActivity", "统计3：修改");
            }
            else if("4".equals(data))
            {
                Logger.log("LoginActivity", "统计4：找回密码");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
