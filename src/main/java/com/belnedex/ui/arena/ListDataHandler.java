/*
 * On a successful reply, hands the whole response to a ListDataUpdater posted to the main thread.
 * That updater puts the response data into reportAdapter, and this handler keeps no state of its
 * own.
 */
package com.belnedex.ui.arena;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ListDataHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    ListDataHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final void onSuccess(Response response)
    {
        ContextUtil.postOnMainThread(new ListDataUpdater(this, response));
    }
}
