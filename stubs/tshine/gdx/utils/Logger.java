// Stand-in for the 2D engine core (outside code): a tagged logger writing to the Android log.
package tshine.gdx.utils;

import android.util.Log;

public class Logger {
    final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable exception) {
        Log.e(tag, message, exception);
    }
}
