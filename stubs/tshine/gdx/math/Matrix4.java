// Stand-in for the 2D engine core (outside code): a projection matrix (type only).
package tshine.gdx.math;

public class Matrix4 {
}
