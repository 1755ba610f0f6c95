// Stand-in for the 2D engine core (outside code): the sprite batch; it keeps its colour and draws nothing.
package tshine.gdx.graphics.g2d;

import tshine.gdx.graphics.Color;
import tshine.gdx.graphics.Texture;
import tshine.gdx.math.Matrix4;

public class SpriteBatch {
    float color = Color.WHITE.toFloatBits();

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void begin() {
    }

    public void end() {
    }

    public void dispose() {
    }

    public float getFloatColor() {
        return color;
    }

    public void setColor(float color) {
        this.color = color;
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
    }

    public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY,
            int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
    }
}
