/*
 * Stores a ChallengeData reply as TeamProvider.team and then notifies that provider's listeners.
 */
package com.belnedex.game.model.provider;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class TeamHandler extends NetErrorHandler
{
    final TeamProvider owner;

    TeamHandler(TeamProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        ChallengeData data = (ChallengeData) response.getData();
        owner.team = data;
        owner.notifyListeners();
    }
}
