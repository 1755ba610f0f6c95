// Stand-in for the 2D engine core (outside code): a texture made from a pixmap; it keeps its size, uploads nothing.
package tshine.gdx.graphics;

public class Texture {
    final int width;
    final int height;
    /** Tiles of a texture wider or higher than 2048 pixels, [row][col]; null when not tiled. */
    public Texture[][] subs;
    public int leftOfP;
    public int rightOfP;
    public int topOfP;
    public int bottomOfP;

    public Texture(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps) {
        width = pixmap.width;
        height = pixmap.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Texture getSub(int row, int col) {
        return subs[row][col];
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public void dispose() {
    }

    public enum TextureFilter {
        Linear
    }
}
