/*
 * Caches one texture per trimmed string and Font, in a map of maps keyed first by Font. get()
 * renders missing text on demand, and getTexture() resets an entry's age. evictStale() ages every
 * entry and disposes those left unused too long, so it has to be called periodically. disposeAll()
 * frees every texture but keeps the font buckets.
 */
package com.belnedex.base.texture;

import com.belnedex.game.base.GameConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import tshine.gdx.graphics.Texture;

public final class TextCache {
	public static final HashMap caches;
	public static final ArrayList expired;
	private int age;
	private Texture texture;
	public float baseline;
	public static final Font defaultFont;
	
	static {
		caches = new HashMap();
		expired = new ArrayList();
		defaultFont = new Font(GameConfig.textSizeSmall);
		caches.put(defaultFont, new HashMap());
	}

	protected TextCache(final Texture texture) {
		age = 0;
		this.texture = texture;
	}

	public static TextCache get(final String s, final Font defaultFont) {
		// Null or blank strings return null; a null font falls back to the default small font.
		if (s == null || s.trim().isEmpty())  {
			return null;
		}
		Font font;
		if (defaultFont != null) {
			font = defaultFont;
		} else {
			font = TextCache.defaultFont;
		}

		final String trim = s.trim();
		HashMap value = (HashMap) TextCache.caches.get(font);
		if (value == null) {
			value = new HashMap();
			TextCache.caches.put(font, value );
			System.out.println("add paint " + font.toString());
			System.out.println("now have " + caches.size() + " paints");
		}
		// The key is the trimmed text, and the trimmed text is rendered, so "a " and "a" share
		// one texture.
		TextCache glyph = (TextCache) value.get(trim);
		if (glyph == null) {
			glyph = font.createGlyph(trim);
			value.put(trim, glyph);
		}
		return glyph;
	}

	/**
	 * Textures are disposed, but the per-font maps stay registered, so later get() calls refill
	 * them.
	 */
	public static void disposeAll() {
		for (Iterator fontIterator = caches.keySet().iterator(); fontIterator
				.hasNext();) {
			Font font = (Font) fontIterator.next();
			HashMap cache = (HashMap) caches.get(font);
			for (Iterator textIterator = cache.keySet().iterator(); textIterator
					.hasNext();) {
				String str = (String) textIterator.next();
				((TextCache) cache.get(str)).texture.dispose();
			}
			cache.clear();
		}
		expired.clear();
	}

	public static synchronized void evictStale() {
		for (Iterator iter = caches.keySet().iterator(); iter.hasNext();) {
			final Font font = (Font) iter.next();
			final HashMap cache = (HashMap) caches.get(font);
			for (Iterator textIterator = cache.keySet().iterator(); textIterator
					.hasNext();) {
				String str = (String) textIterator.next();
				TextCache entry = (TextCache) cache.get(str);
				// Ages grow by one per call and reset on getTexture, so an untouched entry is
				// removed on the 302nd call, once its age has passed 300.
				if (entry.age > 300) {
					expired.add(str);
				} else {
					entry.age += 1;
				}
			}
			// Removal runs after the scan, because deleting during the key-set iteration would
			// break the iterator.
			for (Iterator iter2 = expired.iterator(); iter2.hasNext();) {
				String str = (String) iter2.next();
				((TextCache) cache.get(str)).texture.dispose();
				cache.remove(str);
			}
			expired.clear();
		}
	}

	public final Texture getTexture() {
		age = 0;
		return texture;
	}

	public final int getWidth() {
		if (texture != null) {
			return texture.getWidth();
		}
		return 0;
	}
}
