// Stand-in for the 2D engine core (outside code): holds the input processor behind Gdx.input.
package tshine.gdx;

public class Input {
    InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
