package com.belnedex.base.texture2;

import com.belnedex.base.texture.TextureEntry;

/**
 * 纹理组 持有对象
 */
public final class AtlasHolder {
	// 持有对象
	public TextureEntry texture;
}
