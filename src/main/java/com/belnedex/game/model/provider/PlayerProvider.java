/*
 * Lazily created single instance holding the element list that PlayerHandler writes: players,
 * level, exp and the whole ListInfo. requestPlayer sends the request with the cached id and name.
 * findPlayerById scans players and loads each one's EquipInfo from game data on demand.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ListInfo;
import com.belnedex.net.req.game.ElementListRequest;

import java.util.ArrayList;

public final class PlayerProvider extends DataProvider
{
    private static PlayerProvider instance;
    public ArrayList players;
    public int level;
    /**
     * Read from outside this package through getExp.
     */
    protected int exp;
    ElementListRequest request;
    ListInfo playerInfo;

    private PlayerProvider()
    {
        players = new ArrayList();
        request = new ElementListRequest(new PlayerHandler(this));
    }

    public static PlayerProvider getInstance()
    {
        if (instance == null)
        {
            instance = new PlayerProvider();
        }
        return instance;
    }

    /**
     * Loads each entry's EquipInfo by resId until one sits in the given slot. Returns null when nothing
     * matches or players is null.
     */
    public final EquipInfo findPlayerById(int id)
    {
        EquipInfo info = null;
        if (players != null)
        {
            // One reader serves the whole scan and is closed once after it ends.
            GameDataReader reader = new GameDataReader();
            int j = 0;
            do
            {
                if (j >= players.size())
                {
                    // Cleared at the end of the list, so an EquipInfo that was loaded but did not
                    // match is not returned.
                    info = null;
                    break;
                }
                info = reader.loadEquipInfo(((ItemInfo) players.get(j)).resId);
                // Example: with two entries whose loaded slots are 1 and 3, id 3 loads both and
                // returns the second, while id 4 loads both and returns null.
                if (info.slot == id)
                {
                    break;
                }
                j++;
            } while (true);
            reader.close();
        }
        return info;
    }

    public final int getExp()
    {
        return exp;
    }

    public final void requestPlayer()
    {
        request.requestElements(GameState.cachedIdA, GameState.cachedNameB);
    }
}
