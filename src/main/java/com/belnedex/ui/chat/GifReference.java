package com.belnedex.ui.chat;

import com.belnedex.lib.gif.GifDecoder;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * Soft reference to a decoded gif that remembers its cache key.
 */
final class GifReference extends SoftReference {
	final ExpressionLoader adapterOwner;
	/**
	 * Lets the loader remove the matching cache entry once this reference is enqueued.
	 */
	String key;

	public GifReference(ExpressionLoader adapter, GifDecoder decoder, ReferenceQueue referenceQueue, String str) {
		super(decoder, referenceQueue);
		adapterOwner = adapter;
		key = str;
	}
}
