/*
 * On click, opens the account center through the AppConnect singleton, passing HomeActivity's
 * fromId, uid and accessToken as they are at that moment.
 */
package com.talletec.loginpayweb.activity;

import android.view.View;

import com.talletec.loginpayweb.external.AppConnect;

final class AccountButtonListener
  implements View.OnClickListener
{
  private HomeActivity activity;

  AccountButtonListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AppConnect.getInstance().showAccount(this.activity, this.activity.fromId, this.activity.uid, this.activity.accessToken, new AccountResultListener(this));
  }
}
