/*
 * On click, signs the payment parameters and opens the payment screen through AppConnect with
 * HomeActivity's payAmount, reporting the result to a PayAmountResultListener.
 */
package com.talletec.loginpayweb.activity;

import android.view.View;

import com.talletec.loginpayweb.external.AppConnect;

final class PayAmountButtonListener
  implements View.OnClickListener
{
  private HomeActivity activity;

  PayAmountButtonListener(HomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    System.out.println("md5=areaId=" + this.activity.areaId + "areaName=" + this.activity.areaName + "fromid=" + this.activity.fromId + "notifyUrl=" + this.activity.notifyUrl + "uid=" + this.activity.uid);
    // Md5Util.md5 receives areaId, areaName, fromId, notifyUrl, accessToken, uid and clientSecret
    // joined in that order with no separators. A null token or uid joins as the text null, and the
    // printed line above leaves out the token and secret.
    this.activity.sign = com.talletec.loginpayweb.util.Md5Util.md5(this.activity.areaId + this.activity.areaName + this.activity.fromId + this.activity.notifyUrl + this.activity.accessToken + this.activity.uid + this.activity.clientSecret);
    AppConnect.getInstance().showPay(this.activity, this.activity.fromId, this.activity.uid, this.activity.areaId, this.activity.areaName, this.activity.sign, this.activity.notifyUrl, this.activity.accessToken, this.activity.clientId, this.activity.callbackInfo, this.activity.payAmount, new PayAmountResultListener(this));
  }
}
