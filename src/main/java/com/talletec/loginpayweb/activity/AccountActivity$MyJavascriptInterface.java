/*
 * Lets the account web page reach native code, since AccountActivity registers an instance on its
 * WebView under the name javaObject. Each of the four public methods logs and then hands the work
 * on: it sends a result code to the AppConnect singleton, finishes the activity, starts a
 * statistics report through the activity, or stores a name and password through FileUtil. Every
 * method catches and prints any exception, so no failure propagates back into the page call.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.external.AppConnect;

import java.io.File;

public class  AccountActivity$MyJavascriptInterface {

        private AccountActivity activity;

        /**
         * Fixed when the object is built, so later changes to StorageConstants do not move where
         * this instance writes.
         */
        private String userInfoPath;
        private com.talletec.loginpayweb.util.FileUtil userInfoStore;

        public AccountActivity$MyJavascriptInterface(AccountActivity activity) {
            this.activity = activity;
            // storageRoot already ends in a separator, so only one more is inserted; with a root
            // of /sdcard/ the result is /sdcard/talletec/talletec_userInfo.properties.
            userInfoPath = com.talletec.loginpayweb.config.StorageConstants.storageRoot
                    + com.talletec.loginpayweb.config.StorageConstants.appDirName
                    + File.separator
                    + com.talletec.loginpayweb.config.StorageConstants.userInfoFileName;
            userInfoStore = new com.talletec.loginpayweb.util.FileUtil();


        }


        public void accountCallbackListener(String code) {
            try {

                com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "帐号中心监听回调accountCallbackListener(String code)");
                // The code string goes to AppConnect unchanged; this class does not inspect it.
                AppConnect.getInstance().onAccountResult(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onClickCloseButton() {
            try {

                com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "关闭按钮onClickCloseButton()");
                // Finishing the hosting activity leads to its onDestroy, which tears down the
                // WebView it created.
                activity.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void operatingStatistics(String appid, String type) {
            try {
                System.out.println("type=" + type);
                // The report is started before the type is examined, so every type is reported,
                // including values outside 1 to 4; the branches below only choose a log message.
                activity.reportStatistics(activity, appid, type);
                // Calling equals on the literal keeps a null type from throwing; a null or unknown
                // type simply logs nothing.
                if ("1".equals(type)) {
                    com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "统计1：注册");
                } else if ("2".equals(type)) {
                    com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "统计2：登陆");
                } else if ("3".equals(type)) {
                    com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "统计3：修改");
                } else if ("4".equals(type)) {
                    com.talletec.loginpayweb.util.Logger2.log("AccountActivity", "统计4：找回密码");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setUserInfo(String name, String pwd) {
            try {
                com.talletec.loginpayweb.util.Logger2.log("AccountActivity",
                        "得到用户信息，写入到文件中name=" + name);
                // Only the name goes to the log; the password is handed to FileUtil together with
                // the target path.
                userInfoStore.saveUser(name, pwd, userInfoPath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
