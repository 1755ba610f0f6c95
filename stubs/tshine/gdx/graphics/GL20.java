// Stand-in for the 2D engine core (outside code): the GL calls behind Gdx.gl; they draw nothing.
package tshine.gdx.graphics;

public class GL20 {
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
