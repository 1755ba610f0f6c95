/*
 * Adapts a Runnable to the loader's finished-loading callback, running it if one was given and
 * ignoring the asset name and type.
 */
package com.belnedex.base.texture;

import tshine.gdx.assets.AssetLoaderParameters.LoadedCallback;
import tshine.gdx.assets.AssetManager;

final class ResourceCallback implements LoadedCallback {
	final ResManager manager;
	private final Runnable onLoaded;

	ResourceCallback(final ResManager manager, final Runnable onLoaded) {
		this.manager = manager;
		this.onLoaded = onLoaded;
	}

	@Override
	public final void finishedLoading(final AssetManager assetManager,
			final String s, final Class clazz) {
		if (onLoaded != null) {
			onLoaded.run();
		}
	}
}
