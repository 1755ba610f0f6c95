/*
 * Draws a scene NPC with a name label and one marker above its head. For five function kinds the
 * marker is a static icon; for the rest it is one of five state animations chosen by setState. The
 * constructor loads either the shared icon textures or the animators. update ticks the chosen
 * animator, and render appends the marker image and the label after the parent's drawables. init
 * releases the animators and drops the npc reference, so render, update and refresh need a live
 * npc.
 */
package com.belnedex.game.scene;

import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

/**
 * 游戏Npc对象
 */
public final class NpcStatusSprite extends RoleSprite
{
    /**
     * The icons are static and shared by every instance. Each loads once, the first time an NPC of
     * one of the five icon kinds is built.
     */
    private static TextureEntry commerceIcon;
    private static TextureEntry creditIcon;
    private static TextureEntry normalIcon;
    private static TextureEntry arrestIcon;
    private static TextureEntry rewardIcon;
    
    BaseDrawable[] cachedParts;
    
    /**
     * This is a 1-based index into actionAnims; 0 means no state animation is drawn or ticked.
     */
    private int actionIndex;
    
    /** 当前状态 */
    private int state;
    
    /**
     * 对应的npc信息
     */
    public SceneObjectInfo npc;
    
    private Animator[] actionAnims;
    
    public NpcStatusSprite(final GameDataReader reader, final SceneObjectInfo npc)
    {
        this.npc = npc;
        // The model's id is overwritten with the id actually loaded. Only the wait animation is
        // read, and only for the row whose index equals npc.level.
        this.npc.modelId = super.loadModel(reader, this.npc.modelId, npc.level, 1);
        if (this.npc.isDefend() || this.npc.isEscape() || this.npc.isIcc() || this.npc.isMrw()
            || this.npc.isMaw())
        {
            if (commerceIcon == null)
            {
                commerceIcon = BitmapUtils.loadTextureFromPath("npc_icon_commerce.png", null);
            }
            if (creditIcon == null)
            {
                creditIcon = BitmapUtils.loadTextureFromPath("npc_icon_credittrader.png", null);
            }
            if (normalIcon == null)
            {
                normalIcon = BitmapUtils.loadTextureFromPath("npc_icon_normaltrader.png", null);
            }
            if (arrestIcon == null)
            {
                arrestIcon = BitmapUtils.loadTextureFromPath("npc_icon_arrest.png", null);
            }
            if (rewardIcon == null)
            {
                rewardIcon = BitmapUtils.loadTextureFromPath("npc_icon_reward.png", null);
            }
        }
        else if (reader != null)
        {
            // The array order matches setState's mapping minus one. For example, state 21 gives
            // actionIndex 2, which selects actionAnims[1].
            actionAnims = new Animator[5];
            actionAnims[0] = new Animator(reader.loadAnimation(9015));
            actionAnims[1] = new Animator(reader.loadAnimation(9013));
            actionAnims[2] = new Animator(reader.loadAnimation(9012));
            actionAnims[3] = new Animator(reader.loadAnimation(9011));
            actionAnims[4] = new Animator(reader.loadAnimation(9014));
        }
    }
    
    @Override
    public void init()
    {
        super.init();
        if (actionAnims != null)
        {
            for (int i = 0; i < actionAnims.length; i++)
            {
                actionAnims[i].release();
            }
        }
        actionAnims = null;
        this.npc = null;
        cachedParts = null;
    }
    
    public void setState(final int state)
    {
        this.state = state;
        // State 1 maps to 1, 3 to 5, 21 to 2, 22 to 3 and 23 to 4; any other value, including
        // duplicates of none of these, resets to 0.
        switch (this.state)
        {
            
            case 1:
                actionIndex = 1;
                break;
            
            case 3:
                actionIndex = 5;
                break;
            
            case 21:
                actionIndex = 2;
                break;
            
            case 22:
                actionIndex = 3;
                break;
            
            case 23:
                actionIndex = 4;
                break;
            
            default:
                actionIndex = 0;
                break;
        }
    }
    
    @Override
    public BaseDrawable[] render(int mapX, int mapY, int frame)
    {
        final TextLabel text = DrawablePool.getInstance().obtainLabel();
        final ImageDrawable arrestImg = DrawablePool.getInstance().obtainImage();
        
        // The name is green only when the NPC has a non-blank function and is one of ten kinds;
        // otherwise it is yellow.
        if (!StringUtils.isBlank(this.npc.function)
            && (this.npc.isDefend() || this.npc.isEscape() || this.npc.isIcc() || this.npc.isMrw()
                || this.npc.isMaw() || this.npc.isCc() || this.npc.isYw() || this.npc.isMr()
                || this.npc.isTgt() || this.npc.isZhs()))
        {
            text.setFont(ColoredTextLabel.GREEN);
        }
        else
        {
            text.setFont(ColoredTextLabel.YELLOW);
        }
        
        text.setText(this.npc.name);
        text.x = this.posX - mapX;
        text.y = this.posY - mapY - this.offsetY;
        text.align = 5;
        
        // Kinds are tested in a fixed order and the first match picks the icon. It is centred on
        // the sprite, and its bottom sits at posY + 5 - offsetY - 16 in screen space. Example:
        // posX 300, mapX 100 and width 24 give x 188; posY 400, mapY 200, offsetY 80 and height 20
        // give y 89.
        if (this.npc.isDefend())
        {
            arrestImg.set(normalIcon, this.posX - mapX - normalIcon.width / 2, this.posY + 5
                - mapY - this.offsetY - 16 - normalIcon.height, frame);
        }
        else if (this.npc.isEscape())
        {
            arrestImg.set(creditIcon, this.posX - mapX - creditIcon.width / 2, this.posY + 5
                - mapY - this.offsetY - 16 - creditIcon.height, frame);
        }
        else if (this.npc.isIcc())
        {
            arrestImg.set(commerceIcon, this.posX - mapX - commerceIcon.width / 2, this.posY
                + 5 - mapY - this.offsetY - 16 - commerceIcon.height, frame);
        }
        else if (npc.isMrw())
        {
            arrestImg.set(rewardIcon, this.posX - mapX - rewardIcon.width / 2, this.posY + 5
                - mapY - this.offsetY - 16 - rewardIcon.height, frame);
        }
        else if (npc.isMaw())
        {
            arrestImg.set(arrestIcon, this.posX - mapX - arrestIcon.width / 2, this.posY + 5
                - mapY - this.offsetY - 16 - arrestIcon.height, frame);
        }
        else if (actionAnims != null && actionIndex > 0 && actionIndex <= actionAnims.length)
        {
            actionAnims[actionIndex - 1]
                .draw(this.posX - mapX, this.posY - mapY - this.offsetY - 16, frame, arrestImg);
        }
        
        BaseDrawable[] parts = super.render(mapX, mapY, frame);
        if (cachedParts == null)
        {
            // Two extra slots are reserved: the marker image, then the name label.
            cachedParts = new BaseDrawable[parts.length + 1 + 1];
        }
        
        int i = 0;
        for (; i < parts.length; ++i)
        {
            cachedParts[i] = parts[i];
        }
        cachedParts[i] = arrestImg;
        cachedParts[i + 1] = text;
        return cachedParts;
    }
    
    @Override
    public void update()
    {
        super.update();
        if (actionAnims != null)
        {
            if (actionIndex > 0 && actionIndex <= actionAnims.length)
            {
                // Only the selected state animator advances, so the others stay on their current
                // frame.
                actionAnims[actionIndex - 1].tick();
            }
        }
    }
    
    @Override
    public void refresh()
    {
        super.refresh();
        // This logs after the parent has released the body animators.
        LogUtil.debug("StoneLog", npc.name + " gc");
    }
}
