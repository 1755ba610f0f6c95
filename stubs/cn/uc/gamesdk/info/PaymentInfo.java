// Stand-in for the UC sign-in and payment SDK (outside code): what a payment asks for.
package cn.uc.gamesdk.info;

/**
 * Stores each value its setters are given; nothing in this stub reads those values back.
 */
public class PaymentInfo {
    String roleId;
    String roleName;
    int serverId;
    float amount;
    boolean allowContinuousPay;
    String customInfo;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAllowContinuousPay(boolean allowContinuousPay) {
        this.allowContinuousPay = allowContinuousPay;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
