// Stand-in for the 2D engine core (outside code): a 2D camera; it only keeps its viewport.
package tshine.gdx.graphics;

import tshine.gdx.math.Matrix4;

public class OrthographicCamera {
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;

    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
