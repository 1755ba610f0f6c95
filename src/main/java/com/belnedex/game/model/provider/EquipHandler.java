/*
 * Network callback for EquipProvider: the reply data is cast to WeeklyProgress and replaces
 * owner.equip, and then the provider's listeners are told.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class EquipHandler extends NetErrorHandler
{
    final EquipProvider owner;

    EquipHandler(EquipProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        WeeklyProgress weekly = (WeeklyProgress) response.getData();
        // The value is stored before notifying so that listeners read the new data.
        owner.equip = weekly;
        owner.notifyListeners();
    }
}
