/*
 * Holds a user name, password and code. The setters are public but the getters are private, so
 * only this class can read the values back.
 */
package com.talletec.loginpayweb.config;

public final class UserInfoHolder {
	
	private String userName;
	private String password;
	private String code;
	
	private String getUserName() {
		return userName;
	}
	
	private String getPassword() {
		return password;
	}
	
	private String getCode() {
		return code;
	}
	
	public final void setUserName(String userName) {
		this.userName = userName;
	}
	public final void setPassword(String password) {
		this.password = password;
	}
	public final void setCode(String code) {
		this.code = code;
	}
	
}
