/*
 * Response built either from a message and a data object, or from a JSON object. The JSON
 * constructor reads the required integer status, and JSONException is thrown if it is missing. It
 * keeps msg only for a negative status, and leaves code at 0 and data null.
 */
package com.belnedex.net;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultResponse implements Response {
	
	public int status = 0;
	private String message;
	
	private int code;
	public Object data;
	
	public DefaultResponse(String message, Object obj) {
		this.message = message;
		this.data = obj;
	}
	
	public DefaultResponse(JSONObject obj) throws JSONException {
		this.status = obj.getInt("status");
		if(status < 0 && obj.has("msg")) {
			message = obj.getString("msg");
		}
	}
	
	@Override
	public final int getStatus() {
		return status;
	}
	
	@Override
	public final int getCode() {
		return code;
	}
	
	@Override
	public final Object getData() {
		return data;
	}
	
	@Override
	public final String getMessage() {
		return message;
	}
	
}
