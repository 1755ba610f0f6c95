/*
 * Lazily created single instance holding StatusData and the StatusRequest whose replies
 * SkillHandler writes back. skills starts as a new StatusData, so it is non-null before any reply.
 */
package com.belnedex.game.model.provider;

import com.belnedex.net.req.status.StatusData;
import com.belnedex.net.req.status.StatusRequest;

public final class SkillProvider extends DataProvider
{
    private static SkillProvider instance;
    public StatusData skills;
    public StatusRequest request;

    private SkillProvider()
    {
        skills = new StatusData();
        request = new StatusRequest(new SkillHandler(this));
    }

    public static SkillProvider getInstance()
    {
        if (instance == null)
        {
            instance = new SkillProvider();
        }
        return instance;
    }
}
