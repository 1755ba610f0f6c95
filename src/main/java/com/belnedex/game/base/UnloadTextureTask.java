/*
 * Runnable posted by GameApp.unloadAsync that unloads a texture from ResManager by its key. Keys
 * that ResManager does not report as loaded are skipped, so repeated posts for one key unload it
 * only once.
 */
package com.belnedex.game.base;

import com.belnedex.base.texture.ResManager;
import com.belnedex.base.texture.TextureEntry;

final class UnloadTextureTask
    implements Runnable
{

    UnloadTextureTask(TextureEntry textureDescriptor)
    {
        descriptor = textureDescriptor;
    }

    public final void run()
    {
        if (ResManager.getInstance().isLoaded(descriptor.key))
            ResManager.getInstance().unload(descriptor.key);
    }

    private final TextureEntry descriptor;
}
