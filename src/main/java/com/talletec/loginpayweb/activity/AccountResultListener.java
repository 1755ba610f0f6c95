/*
 * Receives the account center's result code and only prints it to standard output.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.AccountCallbackListener;

final class AccountResultListener
  implements AccountCallbackListener
{
  private AccountButtonListener buttonListener;

  AccountResultListener(AccountButtonListener buttonListener)
  {
  }

  @Override
  public final void callback(String code)
  {
    System.out.println("code = " + code);
  }
}
