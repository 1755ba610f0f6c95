// Stand-in for an analytics SDK's account (outside code): calls are taken and do nothing.
package com.analytics.account;

public class AccountStats {
    public static AccountStats forAccount(String accountId) {
        return new AccountStats();
    }

    public void setLevel(int level) {
    }
}
