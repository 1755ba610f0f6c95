// Stand-in for the 2D engine core (outside code): an image decoded from encoded (PNG) bytes; it keeps only its size.
package tshine.gdx.graphics;

import android.graphics.BitmapFactory;

public class Pixmap {
    int width;
    int height;

    public Pixmap(byte[] encoded, int offset, int len) {
        if (len <= 0) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(encoded, offset, len, opts);
        width = Math.max(opts.outWidth, 0);
        height = Math.max(opts.outHeight, 0);
    }

    public void dispose() {
    }

    public enum Format {
        RGBA4444
    }
}
