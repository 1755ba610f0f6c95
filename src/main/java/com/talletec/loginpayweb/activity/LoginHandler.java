/*
 * Shows a long toast saying login succeeded when a message with what equal to 1 arrives, ignores
 * every other code, then passes the message on to the base Handler.
 */
package com.talletec.loginpayweb.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginHandler extends Handler
{
  private LoginActivity2 activity;

  LoginHandler(LoginActivity2 activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      Toast.makeText(this.activity, "登陆成功", Toast.LENGTH_LONG).show();
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }
}
