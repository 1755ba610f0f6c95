// Stand-in for the 2D engine core (outside code): the static access to files, input and GL.
package tshine.gdx;

import tshine.gdx.graphics.GL20;

public class Gdx {
    public static Files files = new Files();
    public static Input input = new Input();
    public static GL20 gl = new GL20();
}
