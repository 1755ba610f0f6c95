// Stand-in for the 2D engine core (outside code): holder of the texture load parameters.
package tshine.gdx.assets.loaders;

import tshine.gdx.assets.AssetLoaderParameters;
import tshine.gdx.graphics.Pixmap;
import tshine.gdx.graphics.Texture;

public class TextureLoader {
    public static class TextureParameter extends AssetLoaderParameters {
        public Texture.TextureFilter minFilter;
        public Texture.TextureFilter magFilter;
        /** Start of the image within the file. */
        public int offset;
        /** Length of the image within the file; -1 reads to the end. */
        public int len = -1;
        public Pixmap.Format format;
    }
}
