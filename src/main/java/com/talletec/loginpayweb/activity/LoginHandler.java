package com.talletec.loginpayweb.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginHandler extends Handler
{
  private LoginActivity2 activity;

  LoginHandler(LoginActivity2 paramLoginActivity2)
  {
    this.activity = paramLoginActivity2;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      Toast.makeText(this.activity, "登陆成功", Toast.LENGTH_LONG).show();
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
