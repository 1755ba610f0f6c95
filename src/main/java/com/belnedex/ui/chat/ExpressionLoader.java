/*
 * Turns a named gif resource into an AnimationDrawable. loadGif decodes each gif once and keeps
 * the decoder in a Hashtable through GifReference soft references registered on a ReferenceQueue,
 * so the garbage collector may drop decoders and their stale keys get purged. loadAnimation wraps
 * each decoded frame's bitmap in a drawable and stores it on the frame for reuse.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.belnedex.lib.gif.GifDecoder;
import com.belnedex.lib.gif.GifFrame;
import com.belnedex.res.DrawableRes;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

/**
 * Loads expression gifs as animations; decoded gifs are cached through soft references.
 */
public final class ExpressionLoader {
	private static ExpressionLoader instance;
	private Hashtable cache = new Hashtable();
	private ReferenceQueue queue = new ReferenceQueue();

	private ExpressionLoader() {
	}

	public static AnimationDrawable loadAnimation(Context context, String str) {
		GifDecoder decoder = getInstance().loadGif(str, context);
		AnimationDrawable animationDrawable = new AnimationDrawable();
		// When loadGif returns null, an AnimationDrawable with no frames is returned.
		if (decoder != null) {
			for (int i = 0; i < decoder.getFrameCount(); i++) {
				GifFrame frame = decoder.getFrame(i);
				// Storing the drawable on the frame lets later animations from the same cached
				// decoder share it.
				if (frame.drawable == null) {
					frame.drawable = new BitmapDrawable(context.getResources(), frame.bitmap);
				}
				animationDrawable.addFrame(frame.drawable, frame.delay);
			}
			animationDrawable.setBounds(0, 0, animationDrawable.getFrame(0).getIntrinsicWidth(), animationDrawable.getFrame(0).getIntrinsicHeight());
		}
		return animationDrawable;
	}

	private GifDecoder loadGif(String str, Context context) {
		GifDecoder decoder = null;
		if (this.cache.containsKey(str)) {
			decoder = (GifDecoder) ((GifReference) this.cache.get(str)).get();
		}
		// A null decoder means either no entry or one whose gif was collected; both lead to a
		// fresh decode.
		if (decoder == null) {
			try {
				int i;
				try {
					// A static int field of DrawableRes with this name supplies the resource id
					// when such a field exists.
					i = DrawableRes.class.getDeclaredField(str).getInt(DrawableRes.class);
				} catch (NoSuchFieldException e) {
					// no such field: look the drawable up by name instead
					i = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
				}
				InputStream openRawResource = context.getResources().openRawResource(i);
				decoder = new GifDecoder(null);
				decoder.setSource(openRawResource);
				decoder.run();
				openRawResource.close();
			} catch (IllegalArgumentException e2) {
				e2.printStackTrace();
			} catch (IllegalAccessException e3) {
				e3.printStackTrace();
			} catch (IOException e4) {
				e4.printStackTrace();
			}
			// drop cache entries whose gifs were already collected
			while (true) {
				GifReference ref = (GifReference) this.queue.poll();
				if (ref == null) {
					break;
				}
				this.cache.remove(ref.key);
			}
			// A failed decode caches a null decoder, which reads back as null, so the next call
			// decodes again.
			this.cache.put(str, new GifReference(this, decoder, this.queue, str));
		}
		return decoder;
	}

	public static ExpressionLoader getInstance() {
		if (instance == null) {
			instance = new ExpressionLoader();
		}
		return instance;
	}
}
