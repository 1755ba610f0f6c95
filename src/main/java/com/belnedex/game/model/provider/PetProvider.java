/*
 * Lazily created single instance holding the latest PetData. requestPet sends the pet bar list
 * request with the cached id and name, and PetHandler stores the reply and posts the notification.
 * pet starts as a new PetData, so its pets list is non-null before any reply.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetData;
import com.net.req.pet.PetBarListReq;

public final class PetProvider extends DataProvider
{
    private static PetProvider instance;
    public PetData pet;
    PetBarListReq request;

    private PetProvider()
    {
        pet = new PetData();
        request = new PetBarListReq(new PetHandler(this));
    }

    public static PetProvider getInstance()
    {
        if (instance == null)
        {
            instance = new PetProvider();
        }
        return instance;
    }

    public final void requestPet()
    {
        request.sendPetBarList(GameState.cachedIdA, GameState.cachedNameB);
    }
}
