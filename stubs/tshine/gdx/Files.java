// Stand-in for the 2D engine core (outside code): file handle factory behind Gdx.files.
package tshine.gdx;

import java.io.File;

import tshine.gdx.files.FileHandle;

public class Files {
    public FileHandle absolute(String path) {
        return new FileHandle(new File(path));
    }
}
