/*
 * Close-only button handler: dismisses ConsumerGuide.vipPopup and clears the static reference
 * without opening anything else.
 */
package com.belnedex.utils;

import android.view.View;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class DialogDismissListener
        implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
    }
}
