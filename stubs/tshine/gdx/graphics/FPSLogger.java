// Stand-in for the 2D engine core (outside code): frame rate logger.
package tshine.gdx.graphics;

public class FPSLogger {
}
