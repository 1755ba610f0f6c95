/*
 * Receives the result of the pay call started by PayClickListener. On success it packs the order
 * details into JSON and reports them with an OrderRequest whose reply goes to PayRequestCallback.
 * A user exit is only logged, and an uninitialised SDK is logged and also shown as a toast.
 */
package com.belnedex.ui.recharge;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.uc.OrderRequest;

final class UcPayCallback implements UCCallbackListener<OrderInfo> {
    final PayClickListener clickListener;

    UcPayCallback(PayClickListener listener){
        clickListener = listener;
    }

    @Override
    public final void callback(int code, OrderInfo orderInfo) {
        switch (code) {
        case 0: {
            // A success code with null order info is dropped without a report.
            if (orderInfo != null) {
                Log.e("UCGameSDK", "UCGameSDK调用支付下订单成功。支付回调信息＝"
                        + new StringBuilder(String.valueOf(orderInfo.getOrderAmount())).append(",").append(orderInfo.getOrderId()).append(",")
                                .append(orderInfo.getPayWay()).toString());
                JSONObject obj = new JSONObject();
                try {
                    obj.put("amount", orderInfo.getAmount());
                    obj.put("orderamount", orderInfo.getOrderAmount());
                    obj.put("orderid", orderInfo.getOrderId());
                    obj.put("paytype", orderInfo.getPayType());
                    obj.put("paytypename", orderInfo.getPayTypeName());
                    obj.put("paywayname", orderInfo.getPayWayName());
                    obj.put("payway", orderInfo.getPayWay());
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The order id and order amount are sent on their own as well as inside the JSON.
                new OrderRequest(new PayRequestCallback(this.clickListener.page)).reportOrder(orderInfo.getOrderId(), orderInfo.getOrderAmount(), obj.toString());
            }
            break;
        }
        case -500: {
            StringBuilder buf = new StringBuilder("").append(clickListener.page.context.getString(R.string.recharge_user_exit)).append("\n");
            Log.e("UCGameSDK", buf.toString());
            break;
        }
        case -10: {
            StringBuilder buf = new StringBuilder("").append(clickListener.page.context.getString(R.string.recharge_not_init)).append("\n");
            Log.e("UCGameSDK", buf.toString());
            MessageUtils.showToast(buf.toString(), 0, 0);
            break;
        }
        // Any other code is ignored without a message.
        default:
            break;
        }
    }

}
