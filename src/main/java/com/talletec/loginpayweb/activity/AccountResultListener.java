package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.AccountCallbackListener;

final class AccountResultListener
  implements AccountCallbackListener
{
  private AccountButtonListener buttonListener;

  AccountResultListener(AccountButtonListener paramAccountButtonListener)
  {
  }

  @Override
  public final void callback(String paramString)
  {
    System.out.println("code = " + paramString);
  }
}
