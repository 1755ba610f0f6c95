/*
 * Receives the result code of the zero-amount payment and prints it to standard output.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;

final class PayResultListener
  implements PayCallbackListener
{
  private PayButtonListener buttonListener;

  PayResultListener(PayButtonListener buttonListener)
  {
  }

  @Override
  public final void callback(String code)
  {
    System.out.println("code = " + code);
  }
}
