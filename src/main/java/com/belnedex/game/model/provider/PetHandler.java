/*
 * Stores the PetData reply as PetProvider.pet but does not notify directly. Instead it posts a
 * PetRefreshTask through ContextUtil.postOnMainThread, and that task later runs the provider's
 * notifyListeners.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.model.pet.PetData;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class PetHandler extends NetErrorHandler
{
    final PetProvider owner;

    PetHandler(PetProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        owner.pet = (PetData) response.getData();
        ContextUtil.postOnMainThread(new PetRefreshTask(this));
    }
}
