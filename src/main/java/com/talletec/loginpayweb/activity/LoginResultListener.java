/*
 * Turns the login callback JSON into a session: it reads the code from the content object, derives
 * an access token through AppConnect.encryptParams, and posts that token to get user info. It
 * stores the code, token and uid on the login activity, then starts HomeActivity with the token
 * and uid as extras. Any failure along the way is printed, and HomeActivity is then not started.
 */
package com.talletec.loginpayweb.activity;

import android.content.Intent;

import com.talletec.loginpayweb.callback.LoginCallbackListener;
import com.talletec.loginpayweb.external.AppConnect;

import org.json.JSONObject;

final class LoginResultListener
  implements LoginCallbackListener
{
  private LoginActivity2 loginActivity;

  LoginResultListener(LoginActivity2 loginActivity)
  {
    this.loginActivity = loginActivity;
  }

  @Override
  public final void callback(String json)
  {
    try
    {
      System.out.println("json = " + json);
      // Throws if content is missing or is not an object; for {"content":{"code":"abc"}} the next
      // line sets authCode to abc.
      JSONObject content = new JSONObject(json).getJSONObject("content");
      this.loginActivity.authCode = com.talletec.loginpayweb.util.JsonTool.getString(content, "code");
      com.talletec.loginpayweb.util.JsonTool.getString(content, "state");
      com.talletec.loginpayweb.util.JsonTool.getString(content, "error_message");
      LoginActivity2 activity = this.loginActivity;
      AppConnect.getInstance();
      activity.accessToken = AppConnect.encryptParams(this.loginActivity.fromId, "oob", this.loginActivity.authCode, "authorization_code", "testclient");
      AppConnect.getInstance();
      JSONObject userInfo = AppConnect.postRequest(this.loginActivity.accessToken, "");
      this.loginActivity.uid = com.talletec.loginpayweb.util.JsonTool.getString(userInfo, "uid");
      System.out.println("uid=" + this.loginActivity.uid);
      Intent intent = new Intent(this.loginActivity.getApplicationContext(), HomeActivity.class);
      intent.putExtra("access_token", this.loginActivity.accessToken);
      intent.putExtra("uid", this.loginActivity.uid);
      this.loginActivity.startActivity(intent);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
