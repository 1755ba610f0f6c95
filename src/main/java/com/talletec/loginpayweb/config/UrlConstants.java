/*
 * Builds each endpoint address during class initialization by appending a path to serverUrl.
 * Initialization runs in declaration order, so serverUrl must stay declared above every field that
 * uses it; for example, accessTokenUrl is serverUrl followed by /oauth2/access_token.shtml.
 */
package com.talletec.loginpayweb.config;

public final class UrlConstants {
	
	private static String serverUrl = "http://sdk.gameserver.example/server";
	
	/**
	 * Same address as the default pageUrl in AccountActivity.
	 */
	private static String errorPageUrl = "file:///android_asset/talletec_error_page/talletec_error.html";
	
	private static String oauthAuthorizationUrl =
			serverUrl + "/oauth2/authorization.shtml";
	
	private static String commitDataUrl = serverUrl + "/pay/commitdata.shtml";
	
	private static String commitQuotaUrl = serverUrl + "/pay/commitquotadata.shtml";
	
	private static String userCenterUrl = serverUrl + "/server/usercenter.shtml";	
	
	private static String addLogUrl = serverUrl + "/addlog/log.shtml";
	
	private static String autoLoginUrl = serverUrl + "/oauth2/auto_login.shtml";
	
	private static String accessTokenUrl = serverUrl + "/oauth2/access_token.shtml";
	
	private static String userInfoUrl = serverUrl + "/oauth2/get_user_info.shtml";
	
	private static String refreshTokenUrl = 
			serverUrl + "/oauth2/refresh_token.shtml";
	
	private static String tokenInfoUrl =  serverUrl + "/oauth2/get_token_info.shtml";
	
	private static String revokeTokenUrl = serverUrl + "/oauth2/revoke_token.shtml";
}
