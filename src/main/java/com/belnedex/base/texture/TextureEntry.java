/*
 * Describes one texture file and queues its load in ResManager as soon as it is built; the texture
 * itself stays null until TextBatch fetches it.
 */
package com.belnedex.base.texture;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import tshine.gdx.assets.AssetLoaderParameters.LoadedCallback;
import tshine.gdx.assets.loaders.TextureLoader.TextureParameter;
import tshine.gdx.graphics.Pixmap.Format;
import tshine.gdx.graphics.Texture;
import tshine.gdx.graphics.Texture.TextureFilter;

public final class TextureEntry {
    public int width;
    public int height;
    public String key;
    Texture texture;
    String path;

    protected TextureEntry(final String path, final int offset, final int len, final Format format, final LoadedCallback loadedCallback) {
     this.texture = null;
     this.path = path;
     // Offset 0 with length -1 means the whole file: its size is read from the header alone, and
     // the path is the key. Otherwise the key carries the slice, for example offset 128 and length
     // 4096 give "128_4096###" + path, and width and height stay 0.
     if (offset == 0 && len == -1) {
         BitmapFactory.Options opts = new BitmapFactory.Options();
         opts.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(path, opts);
         this.width = opts.outWidth;
         this.height = opts.outHeight;
         this.key = this.path;
     }
     else {
      this.key = offset + "_" + len + "###" + path;
     }
     final TextureParameter info = new TextureParameter();
     info.minFilter = TextureFilter.Linear;
     info.magFilter = TextureFilter.Linear;
     info.offset = offset;
     info.len = len;
     info.format = format;
     info.loadedCallback = loadedCallback;
     ResManager.getInstance().sizes.put(path, new Rect(0,0,this.width,this.height));
     ResManager.getInstance().load(this.key, Texture.class, info);
    }
}
