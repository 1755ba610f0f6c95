/*
 * Base for response parsers that keep, in a public field, the callback given at construction.
 */
package com.belnedex.net;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ResponseParser;

public abstract class NetRequest implements ResponseParser {
	
	public ResponseCallback handler;
	
	public NetRequest(ResponseCallback handler) {
		this.handler = handler;
	}
	
}
