/*
 * Lazily created single instance holding ChallengeData. requestTeam sends the profile request with
 * the cached id and name, and TeamHandler stores the reply. team starts as a new ChallengeData.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.challenge.ProfileRequest;

public final class TeamProvider extends DataProvider
{
    private static TeamProvider instance;
    public ChallengeData team;
    ProfileRequest request;

    private TeamProvider()
    {
        team = new ChallengeData();
        request = new ProfileRequest(new TeamHandler(this));
    }

    public static TeamProvider getInstance()
    {
        if (instance == null)
        {
            instance = new TeamProvider();
        }
        return instance;
    }

    public final void requestTeam()
    {
        request.send(GameState.cachedIdA, GameState.cachedNameB);
    }
}
