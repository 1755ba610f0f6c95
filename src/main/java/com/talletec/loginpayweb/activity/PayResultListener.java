package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;

final class PayResultListener
  implements PayCallbackListener
{
  private PayButtonListener buttonListener;

  PayResultListener(PayButtonListener paramPayButtonListener)
  {
  }

  @Override
  public final void callback(String paramString)
  {
    System.out.println("code = " + paramString);
  }
}
