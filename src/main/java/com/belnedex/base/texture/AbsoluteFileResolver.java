/*
 * Resolves asset names as absolute file-system paths, so ResManager loads textures by full path.
 */
package com.belnedex.base.texture;

import tshine.gdx.Gdx;
import tshine.gdx.assets.loaders.FileHandleResolver;
import tshine.gdx.files.FileHandle;

public final class AbsoluteFileResolver implements FileHandleResolver {
	@Override
	public final FileHandle resolve(String fileName) {
		return Gdx.files.absolute(fileName);
	}
}
