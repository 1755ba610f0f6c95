// Stand-in for the 2D engine core (outside code): a handle on a file.
package tshine.gdx.files;

import java.io.File;

public class FileHandle {
    final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    public File file() {
        return file;
    }
}
