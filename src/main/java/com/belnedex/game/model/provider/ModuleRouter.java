/*
 * Turns a numeric module id into a refresh request on the matching provider, creating the provider
 * through getInstance if needed: 1301 task, 1305 status, 1510 map, 1701 items, 1805 pet.
 */
package com.belnedex.game.model.provider;

public final class ModuleRouter
{
    public static void route(int id)
    {
        switch (id)
        {
        case 1301: 
            TaskProvider.getInstance().requestTask();
            break;

        case 1305: 
            StatusProvider.getInstance().requestStatus();
            break;

        case 1510: 
            MapProvider.getInstance().requestMap();
            break;

        case 1701: 
            ItemProvider.getInstance().requestItems();
            break;

        case 1805: 
            PetProvider.getInstance().requestPet();
            break;

        // Any other id does nothing.
        default:
            break;
        }
    }
}
