/*
 * Starts the login flow through AppConnect and closes itself straight away. The result reaches a
 * LoginResultListener, which fills this instance's authCode, accessToken and uid fields and opens
 * HomeActivity.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.talletec.loginpayweb.external.AppConnect;

public final class LoginActivity2 extends Activity
{
  private String appId = "533";
  String fromId = "1001";
  private String clientSecret;
  private String clientId = "testclient";
  String accessToken = "";
  String authCode = "";
  String uid = "";
  private String signature;
  private String areaId;
  private String areaName;
  private String notifyUrl;
  private String loginState;
  private String callbackUrl;
  private float amount;
  private Handler handler;

  public LoginActivity2()
  {
    new LoginHandler(this);
  }

  @Override
  public final void onBackPressed()
  {
    try
    {
      // Tells AppConnect to exit for the current uid before the default back handling.
      AppConnect.getInstance().exit(this, this.uid);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    super.onBackPressed();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    com.talletec.loginpayweb.util.Md5Util.md5(this.fromId + "@" + this.clientId);
    LoginResultListener listener = new LoginResultListener(this);
    AppConnect.getInstance().showLogin(this, true, this.appId, this.fromId, "oob", "basic", "state", "code", "1.0", listener);
    // Finishing right after showLogin leaves this activity with no screen of its own. The listener
    // still holds this instance and later starts HomeActivity from it.
    finish();
  }
}
