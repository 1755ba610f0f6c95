package com.belnedex.net;

/**
 * 请求的返回结果
 */
public interface Response {
	
	/**
	 * @return 返回请求的状态码
	 */
	public int getStatus();
	
	public int getCode();
	
	/**
	 * @return 返回的数据
	 */
	public Object getData();
	
	/**
	 * May be null; DefaultResponse fills it only for negative statuses.
	 */
	public String getMessage();
	
}
