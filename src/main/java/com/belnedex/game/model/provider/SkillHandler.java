/*
 * Stores a StatusData reply as SkillProvider.skills and then notifies that provider's listeners.
 */
package com.belnedex.game.model.provider;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.status.StatusData;

final class SkillHandler extends NetErrorHandler
{
    final SkillProvider owner;

    SkillHandler(SkillProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        StatusData data = (StatusData) response.getData();
        owner.skills = data;
        owner.notifyListeners();
    }
}
