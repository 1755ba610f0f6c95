/*
 * Receives the network result of an item-use request and posts the follow-up work through
 * ContextUtil.postOnMainThread. Success and failure both pass on the record data, and success also
 * passes the result type.
 */
package com.belnedex.utils;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;
import com.belnedex.net.req.game.ItemUseData;

final class ChatRequestCallback extends NetErrorHandler {
	final ChatClickListener parent;
	private final RecordData request;

	ChatRequestCallback(final ChatClickListener chatClickListener,
			RecordData recordData) {
		parent = chatClickListener;
		request = recordData;
	}

	@Override
	public final void onSuccess(final Response response) {
		// The response data is cast to ItemUseData, and its type field chooses the branch taken in
		// ChatSuccessTask.
		final int type = ((ItemUseData) response.getData()).type;
		ContextUtil.postOnMainThread(new ChatSuccessTask(this,request,type));
	}

	@Override
	public final void onFailure(final Response response, final Exception e) {
		ContextUtil.postOnMainThread(new ChatFailTask(this,request));
		// The fail task is posted before the base handler does its own error handling.
		super.onFailure(response, e);
	}
}
