// Stand-in for the engine's Android backend (outside code): the configuration handed to initialize().
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useGL20 = false;
}
