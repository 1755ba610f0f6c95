/*
 * Lazily created single instance holding shop data and the RoleSkillReq whose replies MallHandler
 * writes back. shopData starts as a freshly constructed ResourceRegistry, so it is non-null before
 * the first reply.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.registry.ResourceRegistry;
import com.belnedex.net.req.skill.RoleSkillReq;

public final class MallProvider extends DataProvider
{
    private static MallProvider instance;
    public ResourceRegistry shopData;
    public RoleSkillReq request;

    private MallProvider()
    {
        shopData = new ResourceRegistry();
        request = new RoleSkillReq(new MallHandler(this));
    }

    public static MallProvider getInstance()
    {
        if (instance == null)
        {
            instance = new MallProvider();
        }
        return instance;
    }
}
