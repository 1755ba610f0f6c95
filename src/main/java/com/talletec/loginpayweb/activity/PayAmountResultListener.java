package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;

final class PayAmountResultListener
  implements PayCallbackListener
{
  private PayAmountButtonListener buttonListener;

  PayAmountResultListener(PayAmountButtonListener paramPayAmountButtonListener)
  {
  }

  @Override
  public final void callback(String paramString)
  {
    System.out.println("code = " + paramString);
  }
}
