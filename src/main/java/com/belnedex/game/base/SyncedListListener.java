/*
 * Pet provider listener. With a positive pet count, it posts a MatchTask to the main thread
 * carrying itself, the pet list and the count. Otherwise it stores the list and count directly,
 * sets GameState.initSkill to 1 and clears busy. onChanged is synchronized on the listener, and
 * the list is wrapped with Collections.synchronizedList, a view backed by the provider's list.
 */
package com.belnedex.game.base;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SyncedListListener
    implements Listener
{

    SyncedListListener()
    {
        petCount = 0;
        busy = false;
        pendingPets = Collections.synchronizedList(new ArrayList());
        matchedPets = Collections.synchronizedList(new ArrayList());
    }

    public final synchronized void onChanged()
    {
        List list = Collections.synchronizedList(PetProvider.getInstance().pet.pets);
        int count = PetProvider.getInstance().pet.count;
        if(count > 0)
            ContextUtil.postOnMainThread(new MatchTask(this, list, count));
        else
        {
            pets = list;
            petCount = count;
            GameState.initSkill = 1;
            busy = false;
        }
    }

    List pets;
    int petCount;
    boolean busy;
    /**
     * Both lists start empty, and onChanged does not touch them.
     */
    List pendingPets;
    List matchedPets;
}
