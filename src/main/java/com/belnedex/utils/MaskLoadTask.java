/*
 * A deferred loader for one mask image that holds the byte offset and length of that mask within a
 * file. When run, it decodes that slice as an RGBA4444 texture and sets the result as the mask of
 * infos[index].
 */
package com.belnedex.utils;

import com.belnedex.jni.MapMaskInfo;

import tshine.gdx.graphics.Pixmap;

final class MaskLoadTask implements Runnable {

    private final MapMaskInfo[] infos;
    private final int index;
    private final String filePath;
    private final int offset;
    private final int length;

    MaskLoadTask(MapMaskInfo[] infos, int index, String filePath, int offset, int length) {
        this.infos = infos;
        this.index = index;
        this.filePath = filePath;
        this.offset = offset;
        this.length = length;
    }


    @Override
    public void run() {
        infos[index].setMask(BitmapUtils.loadTextureIfExists(filePath, offset
                , length, Pixmap.Format.RGBA4444, null));
    }

}
