/*
 * Holds the sign and notify URL that SessionRequest.parse fills in and PayRequest passes to
 * showPay.
 */
package sdk.login;

public final class ResponseInfo {
	String sign;
	String notifyUrl;
}
