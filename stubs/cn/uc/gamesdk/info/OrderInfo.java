// Stand-in for the UC sign-in and payment SDK (outside code): the order a paid payment answers with.
package cn.uc.gamesdk.info;

public class OrderInfo {
    final String orderId;
    final float orderAmount;

    public OrderInfo(String orderId, float orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public float getAmount() {
        return orderAmount;
    }

    public int getPayWay() {
        return 0;
    }

    public String getPayWayName() {
        return "";
    }

    public int getPayType() {
        return 0;
    }

    public String getPayTypeName() {
        return "";
    }
}
