/*
 * Receives the result code of the payAmount payment and prints it to standard output.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;

final class PayAmountResultListener
  implements PayCallbackListener
{
  private PayAmountButtonListener buttonListener;

  PayAmountResultListener(PayAmountButtonListener buttonListener)
  {
  }

  @Override
  public final void callback(String code)
  {
    System.out.println("code = " + code);
  }
}
