/*
 * Caches one page row's image and button, stored as the row's tag for reuse.
 */
package com.belnedex.ui.challenge2;

import android.widget.Button;
import android.widget.ImageView;

final class PageHolder {
    public ImageView pageImage;
    public Button pageButton;
}
