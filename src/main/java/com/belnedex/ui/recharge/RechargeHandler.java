/*
 * Turns a message with code 100, whose obj is a JSON string, into a result dialog on the page's
 * context. The dialog's confirm button triggers a status refresh through ExitDialogListener.
 */
package com.belnedex.ui.recharge;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.belnedex.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

final class RechargeHandler extends Handler{
    final RechargePage page;
    RechargeHandler(RechargePage page){
        this.page = page;
    }
    
    
    @Override
    public final void handleMessage(Message msg){
        switch(msg.what){
        case 100:
            String retValue = (String) msg.obj;
            JSONObject jsonObject;
            String stateCode = null;
            String info = null;
            
            try {
                jsonObject = new JSONObject(retValue);
                stateCode = jsonObject.getString("statusCode");
                info = jsonObject.getString("info");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Status code "0" replaces the server text with the local success string.
            if ("0".equals(stateCode)) {
                info = page.context.getString(R.string.recharge_success);
            }
            // Not cancelable, so only the confirm button closes it and the status refresh follows
            // each dialog.
            new AlertDialog.Builder(page.context).setTitle(page.context.getString(R.string.recharge_result)).setMessage(info)
                    .setPositiveButton(page.context.getString(R.string.ok), new ExitDialogListener(this)).setCancelable(false).create()
                    .show();
            break;
        default:
            break;
        }

    }
    
}
