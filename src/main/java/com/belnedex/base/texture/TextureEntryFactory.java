/*
 * Public entry point for building TextureEntry objects, whose constructor is protected; creating
 * one immediately queues the texture load.
 */
package com.belnedex.base.texture;

import tshine.gdx.assets.AssetLoaderParameters.LoadedCallback;
import tshine.gdx.graphics.Pixmap.Format;

public final class TextureEntryFactory {
    public static TextureEntry create(final String path, final int offset, final int len, final Format format, final LoadedCallback loadedCallback) {
     return new TextureEntry(path, offset, len, format, loadedCallback);
    }
}
