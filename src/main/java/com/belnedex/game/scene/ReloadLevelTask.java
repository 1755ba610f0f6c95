/*
 * A deferred command that swaps a VipSprite's level overlay. When executed, it first releases the
 * current level animators, then opens a new GameDataReader, loads the requested model into the
 * sprite and closes the reader.
 */
package com.belnedex.game.scene;

import com.belnedex.game.action.TimedTask;
import com.belnedex.game.data.GameDataReader;

final class ReloadLevelTask extends TimedTask
{
    final VipSprite owner;
    
    private final int spriteModelId;
    
    ReloadLevelTask(final VipSprite vipSprite, final int spriteModelId)
    {
        super();
        this.owner = vipSprite;
        this.spriteModelId = spriteModelId;
    }
    
    @Override
    public void execute()
    {
        owner.clearLevel();
        final GameDataReader gameDataReader = new GameDataReader();
        owner.loadLevelModel(gameDataReader, this.spriteModelId);
        gameDataReader.close();
    }
    
}
