// Stand-in for the 2D engine core (outside code): maps an asset name to a file handle.
package tshine.gdx.assets.loaders;

import tshine.gdx.files.FileHandle;

public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
