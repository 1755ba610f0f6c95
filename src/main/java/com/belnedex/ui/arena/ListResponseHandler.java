/*
 * Sends a list reply to the main thread. On success the reply's data goes into a TagCheckTask; on
 * failure a RefreshTask is posted before the base failure handling runs.
 */
package com.belnedex.ui.arena;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

// Referenced classes of package com.belnedex.ui.arena:
//            ArenaPanel

final class ListResponseHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    ListResponseHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final void onSuccess(Response response)
    {
        // The cast is unchecked. The list is captured here and handed to the task instead of being
        // stored on the panel.
        List list = (List)response.getData();
        ContextUtil.postOnMainThread(new TagCheckTask(this, list));
    }

    @Override
    public final void onFailure(Response response, Exception exception)
    {
        ContextUtil.postOnMainThread(new RefreshTask(this));
        super.onFailure(response, exception);
    }
}
