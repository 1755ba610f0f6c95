// Stand-in for the 2D engine core (outside code): loads queued textures on update(), counts references and fires the load callbacks.
package tshine.gdx.assets;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

import tshine.gdx.assets.loaders.FileHandleResolver;
import tshine.gdx.assets.loaders.TextureLoader.TextureParameter;
import tshine.gdx.graphics.Pixmap;
import tshine.gdx.graphics.Texture;

/**
 * Queues loads, then on update() reads each queued file once, counts repeat loads of the same name
 * and fires the callbacks after releasing the lock.
 */
public class AssetManager {
    final FileHandleResolver resolver;
    final HashMap<String, Texture> assets = new HashMap<String, Texture>();
    final HashMap<String, Integer> refCounts = new HashMap<String, Integer>();
    final ArrayList<Object[]> queue = new ArrayList<Object[]>();

    public AssetManager(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public synchronized void load(String fileName, Class type, AssetLoaderParameters parameter) {
        queue.add(new Object[] {fileName, type, parameter});
    }

    /** Finishes every queued load, then fires the callbacks outside the lock. */
    public boolean update() {
        ArrayList<Object[]> done = new ArrayList<Object[]>();
        synchronized (this) {
            while (!queue.isEmpty()) {
                Object[] task = queue.remove(0);
                String fileName = (String) task[0];
                Integer count = refCounts.get(fileName);
                if (count == null) {
                    assets.put(fileName, loadTexture(fileName, (AssetLoaderParameters) task[2]));
                }
                refCounts.put(fileName, count == null ? 1 : count + 1);
                done.add(task);
            }
        }
        for (Object[] task : done) {
            AssetLoaderParameters parameter = (AssetLoaderParameters) task[2];
            if (parameter != null && parameter.loadedCallback != null) {
                parameter.loadedCallback.finishedLoading(this, (String) task[0], (Class) task[1]);
            }
        }
        return true;
    }

    /** A slice of a file is named "offset_len###path"; its bytes are read from offset for len bytes (-1: to the end). */
    Texture loadTexture(String fileName, AssetLoaderParameters parameter) {
        int offset = 0;
        int len = -1;
        Pixmap.Format format = null;
        if (parameter instanceof TextureParameter) {
            offset = ((TextureParameter) parameter).offset;
            len = ((TextureParameter) parameter).len;
            format = ((TextureParameter) parameter).format;
        }
        String path = fileName.indexOf("###") >= 0 ? fileName.substring(fileName.indexOf("###") + 3) : fileName;
        byte[] bytes = new byte[0];
        try {
            RandomAccessFile in = new RandomAccessFile(resolver.resolve(path).file(), "r");
            try {
                bytes = new byte[len < 0 ? (int) in.length() - offset : len];
                in.seek(offset);
                in.readFully(bytes);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            bytes = new byte[0];
        }
        return new Texture(new Pixmap(bytes, 0, bytes.length), format, false);
    }

    public synchronized boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    /**
     * A name that is not loaded gives null in this stub, unlike the real AssetManager, which
     * throws.
     */
    public synchronized Object get(String fileName) {
        return assets.get(fileName);
    }

    /**
     * A name that was never loaded returns silently here, where the real AssetManager throws.
     */
    public synchronized void unload(String fileName) {
        Integer count = refCounts.get(fileName);
        if (count == null) {
            return;
        }
        if (count > 1) {
            refCounts.put(fileName, count - 1);
            return;
        }
        refCounts.remove(fileName);
        assets.remove(fileName).dispose();
    }

    public synchronized void dispose() {
        for (Texture texture : assets.values()) {
            texture.dispose();
        }
        assets.clear();
        refCounts.clear();
        queue.clear();
    }
}
