/*
 * Draws a mission monster as a role sprite with its name in red above it. The constructor loads
 * every direction and both walk and wait animations of the monster's model. render appends a
 * pooled name label after the parent's drawables, in one array that is reused between calls.
 */
package com.belnedex.game.scene;

import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.data.GameDataReader;

/**
 * 游戏Npc对象
 */
public final class NpcSprite extends RoleSprite
{
    BaseDrawable[] cachedParts;
    
    MissionMonsterInfo model2;
    
    public NpcSprite(GameDataReader reader, MissionMonsterInfo mInfo)
    {
        this.model2 = mInfo;
        loadDefaultModel(reader, model2.modelId);
    }
    
    @Override
    public void init()
    {
        super.init();
        cachedParts = null;
    }
    
    @Override
    public BaseDrawable[] render(int mapX, int mapY, int frame)
    {
        final TextLabel text = DrawablePool.getInstance().obtainLabel();
        text.setFont(ColoredTextLabel.RED);
        text.setText(this.model2.name);
        text.x = this.posX - mapX;
        text.y = this.posY - mapY - this.offsetY;
        text.align = 5;
        
        BaseDrawable[] parts = super.render(mapX, mapY, frame);
        if (cachedParts == null)
        {
            // The array is sized on first use as the parent's slot count plus one for the label;
            // init drops it so the next render allocates it again.
            cachedParts = new BaseDrawable[parts.length + 1];
        }
        
        int i = 0;
        for (; i < parts.length; ++i)
        {
            cachedParts[i] = parts[i];
        }
        // The label always takes the slot after the parent's parts.
        cachedParts[i] = text;
        return cachedParts;
    }
    
    /**
     * 取得对应的怪物信息
     */
    public MissionMonsterInfo getMonsterInfo()
    {
        return model2;
    }
    
}
