/*
 * Posted by PetHandler; run notifies the PetProvider reached through that handler's owner field.
 */
package com.belnedex.game.model.provider;

final class PetRefreshTask
    implements Runnable
{
    final PetHandler owner;

    PetRefreshTask(PetHandler handler)
    {
        owner = handler;
    }

    @Override
    public final void run()
    {
        owner.owner.notifyListeners();
    }
}
