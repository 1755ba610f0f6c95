package com.talletec.loginpayweb.activity;

import android.content.Intent;

import com.talletec.loginpayweb.callback.LoginCallbackListener;
import com.talletec.loginpayweb.external.AppConnect;

import org.json.JSONObject;

final class LoginResultListener
  implements LoginCallbackListener
{
  private LoginActivity2 loginActivity;

  LoginResultListener(LoginActivity2 paramLoginActivity2)
  {
    this.loginActivity = paramLoginActivity2;
  }

  @Override
  public final void callback(String paramString)
  {
    try
    {
      System.out.println("json = " + paramString);
      JSONObject localJSONObject1 = new JSONObject(paramString).getJSONObject("content");
      this.loginActivity.authCode = com.talletec.loginpayweb.util.JsonTool.getString(localJSONObject1, "code");
      com.talletec.loginpayweb.util.JsonTool.getString(localJSONObject1, "state");
      com.talletec.loginpayweb.util.JsonTool.getString(localJSONObject1, "error_message");
      LoginActivity2 localLoginActivity2 = this.loginActivity;
      AppConnect.getInstance();
      localLoginActivity2.accessToken = AppConnect.encryptParams(this.loginActivity.fromId, "oob", this.loginActivity.authCode, "authorization_code", "testclient");
      AppConnect.getInstance();
      JSONObject localJSONObject2 = AppConnect.postRequest(this.loginActivity.accessToken, "");
      this.loginActivity.uid = com.talletec.loginpayweb.util.JsonTool.getString(localJSONObject2, "uid");
      System.out.println("uid=" + this.loginActivity.uid);
      Intent localIntent = new Intent(this.loginActivity.getApplicationContext(), HomeActivity.class);
      localIntent.putExtra("access_token", this.loginActivity.accessToken);
      localIntent.putExtra("uid", this.loginActivity.uid);
      this.loginActivity.startActivity(localIntent);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
