/*
 * Stores the ResourceRegistry from a reply as MallProvider.shopData, assigning it before notifying
 * so that listeners see it.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.registry.ResourceRegistry;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class MallHandler extends NetErrorHandler
{
    final MallProvider owner;

    MallHandler(MallProvider provider)
    {
        owner = provider;
    }

    @Override
    public final void onSuccess(Response response)
    {
        owner.shopData = (ResourceRegistry) response.getData();
        owner.notifyListeners();
    }
}
