/*
 * Singleton texture asset manager that resolves names as absolute paths. Its sizes map holds image
 * bounds per path; TextureEntry fills it and unload clears entries. load and unload are
 * synchronized wrappers, and dispose clears the singleton so the next getInstance builds a new
 * manager.
 */
package com.belnedex.base.texture;

import android.graphics.Rect;

import com.belnedex.utils.LogUtil;
import com.belnedex.utils.BitmapUtils;

import java.util.HashMap;
import java.util.Set;

import tshine.gdx.assets.AssetLoaderParameters;
import tshine.gdx.assets.AssetManager;

public final class ResManager extends AssetManager {
    static ResManager instance;
    public HashMap sizes;

private ResManager() {
 super(new AbsoluteFileResolver());
 this.sizes = new HashMap();
}

public static ResManager getInstance() {
 if (ResManager.instance == null) {
  ResManager.instance = new ResManager();
 }
 return ResManager.instance;
}

public final void loadPlaceholder(final Runnable onPlaceholderLoaded) {
 // Loads the placeholder image and runs the given Runnable once loading has finished.
 BitmapUtils.loadTextureFromPath("justempty.png", new ResourceCallback(this, onPlaceholderLoaded));
}


public final synchronized void logStats() {
    LogUtil.info("StoneLog", "###############ResManager###############");
    long byteSize = 0L;
    for (final String key : (Set<String>) this.sizes.keySet()) {
     final Rect rect = (Rect) this.sizes.get(key);
     // Each entry adds width*height*4/1024, and the running total is truncated to a long at every
     // step; a 512x256 image adds 512.
     byteSize = (long) (byteSize + rect.width() * rect.height() * 4 / 1024.0f);
     LogUtil.info(key, rect.width() + "," + rect.height());
    }
    LogUtil.info("StoneLog", "SIZE " + byteSize + " byte");
    LogUtil.info("StoneLog", "#############ResManager End#############");
}

@Override
public final synchronized void dispose() {
 super.dispose();
 instance = null;
}


@Override
public final synchronized void load(final String filename, final Class type, final AssetLoaderParameters parameter) {
    super.load(filename, type, parameter);
}

@Override
public final synchronized void unload(final String fileName) {
    super.unload(fileName);
    this.sizes.remove(fileName);
}
}
