// Stand-in for the 2D engine core (outside code): an RGBA colour.
package tshine.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** Packs the colour as ABGR into a float, the form the batch takes. */
    public float toFloatBits() {
        int color = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
        return Float.intBitsToFloat(color & 0xfeffffff);
    }
}
