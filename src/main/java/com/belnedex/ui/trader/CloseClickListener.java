/*
 * Close button handler that dismisses the trader popup. Dismissing also resets inputDirty and, if
 * the popup was showing, recycles its bitmap.
 */
package com.belnedex.ui.trader;

import android.view.View;

// Referenced classes of package com.belnedex.ui.trader:
//            TraderPopup

final class CloseClickListener
        implements android.view.View.OnClickListener
{

    final TraderPopup owner;

    CloseClickListener(TraderPopup traderpopup)
    {
        owner = traderpopup;
    }

    @Override
    public final void onClick(View view)
    {
        owner.dismiss();
    }
}
