/*
 * Starts a payment through UCGameSDK for one product row. It reads the row's price, fills a
 * PaymentInfo with role, server and amount, and attaches a JSON extra string. The SDK result goes
 * to UcPayCallback, which reports successful orders to the game server.
 */
package com.belnedex.ui.recharge;

import android.content.Context;
import android.view.View;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.RecordInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class PayClickListener implements View.OnClickListener{
    final RechargePage page;
    private final int index;
    
    PayClickListener(RechargePage page,int i){
        this.page = page;
        index = i;
    }
    
    @Override
    public final void onClick(View v){
        Context context = page.context;
        // The price is the typeId of the record at this row's index in the product list's second
        // element, widened to float.
        float price = ((RecordInfo) page.products.second.get(index)).typeId;
        int servid = GameConfig.getServerId();
        int accountId = GameState.cachedCountZ;
        UCCallbackListener<OrderInfo> cbs = new UcPayCallback(this);
        PaymentInfo payinf = new PaymentInfo();
        payinf.setRoleId(new StringBuilder(String.valueOf(accountId)).toString());// 角色ID
        payinf.setRoleName(GameState.getUserName());// 角色名称
        // Two server ids are used: the payment takes the SDK config value, while the custom JSON
        // below carries GameConfig's id.
        payinf.setServerId(sdk.uc.UCConfig.serverId);
        payinf.setAmount(price);
        payinf.setAllowContinuousPay(false);
        JSONObject obj = new JSONObject();
        try {
            obj.put("server", servid);
            obj.put("pid", accountId);
            obj.put("amount", price);
            obj.put("cpid", ConfigConstants.defaultAppId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        payinf.setCustomInfo(obj.toString());// SDK扩展参数设置
        try {
            UCGameSDK.defaultSDK().pay(context, payinf, cbs);// 计费接口调用
        } catch (Exception ex) {
            MessageUtils.showToast("UCGameSDK" + context.getString(R.string.ts_interface_exception), 0, 0);
            LogUtil.error("StoneLog", ex.toString());
        }
    }
}
