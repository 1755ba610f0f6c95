// Stand-in for the 2D engine core (outside code): the application listener the backend drives.
package tshine.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
