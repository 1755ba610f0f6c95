/*
 * Draws a player hero: the body from the base class, a white name label, a VIP badge and number,
 * and two overlay models called level and extra. The overlays follow the body animator's frame so
 * they move with it. The constructor loads the base and level models and the shared VIP textures.
 * reloadLevel and reloadExtra queue tasks that later clear the overlay and load the new one.
 * markActive stamps the current frame count, and update hides the sprite when no stamp has arrived
 * for 3600 frames.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameLogic;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.PlayerInfo;
import com.belnedex.utils.BitmapUtils;

/**
 * 游戏VIP英雄对象
 */
public final class VipSprite extends RoleSprite
{
    /**
     * Both textures are shared by every instance. The digit texture is a strip of ten equal cells,
     * so a width of 200 gives digitWidth 20.
     */
    static TextureEntry vipIcon;
    static TextureEntry vipNumIcons;
    static int digitWidth;
    static int digitHeight;
    
    /**
     * Both overlay grids are indexed like the body as [direction][walk, wait], but their animators
     * are built at load time without a prepareFrame step, so refresh does not release them.
     */
    Animator[][] levelFrames;
    AnimationInfo levelModel;
    
    Animator[][] extraFrames;
    AnimationInfo extraModel;
    
    BaseDrawable[] drawBuffer;
    
    BaseDrawable[] shadowBuffer2;
    
    /**
     * This holds the frame count at the last markActive.
     */
    long lastTime;
    public int level;
    
    String vipText;
    int vipNum;
    
    public VipSprite(final GameDataReader reader, final PlayerInfo vipInfo)
    {
        // The base model loads all directions and both animation kinds. The level overlay is then
        // loaded from its own model id.
        super.loadDefaultModel(reader, vipInfo.modelId);
        loadLevelModel(reader, vipInfo.levelModelId);
        level = vipInfo.level;
        
        vipText = vipInfo.name;
        vipNum = vipInfo.vipLevel;
        if (vipIcon == null)
        {
            vipIcon = BitmapUtils.loadTextureFromPath("vip_v.png", null);
        }
        if (vipNumIcons == null)
        {
            vipNumIcons = BitmapUtils.loadTextureFromPath("vip_num.png", null);
            digitWidth = vipNumIcons.width / 10;
            digitHeight = vipNumIcons.height;
            
        }
        
        markActive();
    }
    
    @Override
    public void init()
    {
        // After the parent releases, both overlay grids are released and the buffers and name are
        // dropped.
        super.init();
        if (levelFrames != null)
        {
            for (int i = 0; i < levelFrames.length; i++)
            {
                for (int j = 0; j < levelFrames[i].length; j++)
                {
                    if (levelFrames[i][j] != null)
                    {
                        levelFrames[i][j].release();
                    }
                }
            }
            levelFrames = null;
        }
        if (extraFrames != null)
        {
            for (int i = 0; i < extraFrames.length; i++)
            {
                for (int j = 0; j < extraFrames[i].length; j++)
                {
                    if (extraFrames[i][j] != null)
                    {
                        extraFrames[i][j].release();
                    }
                }
            }
            extraFrames = null;
        }
        drawBuffer = null;
        shadowBuffer2 = null;
        vipText = null;
    }
    
    public void reloadLevel(final int spriteModelId)
    {
        // The level overlay is swapped later by a GameLogic command, not during this call.
        GameLogic.getInstance().addCommand(new ReloadLevelTask(this, spriteModelId));
    }
    
    protected void loadLevelModel(final GameDataReader reader, final int modelId)
    {
        // If the id is not found, nothing is built and the existing frames stay, so
        // ReloadLevelTask clears them first.
        levelModel = reader.loadSpriteModel(modelId);
        if (levelModel != null)
        {
            levelFrames = new Animator[4][2];
            for (int i = 0; i < levelModel.walkAnmIds.length; i++)
            {
                if (levelModel.walkAnmIds[i] > 0)
                {
                    levelFrames[i][0] =
                        new Animator(reader.loadAnimation(levelModel.walkAnmIds[i]));
                }
                if (levelModel.waitAnmIds[i] > 0)
                {
                    levelFrames[i][1] =
                        new Animator(reader.loadAnimation(levelModel.waitAnmIds[i]));
                }
            }
        }
    }
    
    @Override
    public BaseDrawable[] render(final int mapX, final int mapY, final int frame)
    {
        final TextLabel text = DrawablePool.getInstance().obtainLabel();
        text.setFont(ColoredTextLabel.WHITE);
        text.setText(vipText);
        text.x = this.posX - mapX;
        text.y = this.posY - mapY - this.offsetY;
        text.align = 5;
        
        BaseDrawable[] parts = super.render(mapX, mapY, frame);
        // 武器、阴影、角色
        BaseDrawable weapon = parts[0];
        BaseDrawable shadow = parts[1];
        BaseDrawable player = parts[2];
        // Nine slots when the parent returns three: 0 weapon, 1 shadow, 2 and 3 body and level
        // image, 4 name, 5 VIP icon, 6 and 7 digits, 8 extra model. Slots 3 and 8 hold an image only
        // when the matching frame exists.
        if (drawBuffer == null)
        {
            drawBuffer = new BaseDrawable[parts.length + 1 + 1 + 1 + 1 + 1 + 1];
        }
        
        drawBuffer[0] = weapon;
        drawBuffer[1] = shadow;
        drawBuffer[2] = player;
        drawBuffer[4] = text;
        drawBuffer[3] = null;
        drawBuffer[8] = null;
        
        // The overlays are drawn at the body animator's frame index, so the level and extra images
        // show the same frame as the body.
        Animator animator = animations[direction][animFrame];
        
        // 等级模型
        int frameIndex = animator.frameIndex;
        ImageDrawable img2 = DrawablePool.getInstance().obtainImage();
        ImageDrawable extraImg = DrawablePool.getInstance().obtainImage();
        if (levelFrames != null && levelFrames[direction][animFrame] != null)
        {
            levelFrames[direction][animFrame].draw(this.posX - mapX, this.posY - mapY, frameIndex,
                -1, false, img2);
            
            // 武器排序
            if (frameIndex < levelFrames[direction][animFrame].data.offsetX.length
                && levelFrames[direction][animFrame].data.offsetX[frameIndex] == 1)
            {
                drawBuffer[2] = img2;
                drawBuffer[3] = player;
            }
            else
            {
                drawBuffer[2] = player;
                drawBuffer[3] = img2;
            }
        }
        
        // 附加模型
        if (this.extraFrames != null && this.extraFrames[direction][animFrame] != null)
        {
            this.extraFrames[direction][animFrame].draw(this.posX - mapX, this.posY - mapY,
                frameIndex, -1, false, extraImg);
            
            if (frameIndex < this.extraFrames[direction][animFrame].data.offsetX.length)
            {
                int[] offsets = this.extraFrames[direction][animFrame].data.offsetX;
            }
            
            // The extra image always occupies slot 8.
            drawBuffer[8] = extraImg;
        }
        
        // 渲染vip
        ImageDrawable vipImg = DrawablePool.getInstance().obtainImage();
        ImageDrawable vipNumImg0 = DrawablePool.getInstance().obtainImage();
        ImageDrawable vipNumImg1 = DrawablePool.getInstance().obtainImage();
        drawBuffer[5] = vipImg;
        drawBuffer[6] = vipNumImg0;
        drawBuffer[7] = vipNumImg1;
        // One or two digits are drawn, placed so that icon plus digits end at the label's left
        // edge. Example: label left 100, icon width 30, digitWidth 20, vipNum 12 put the icon at
        // 35 (5 px in, as the hero's badge) and the digits at 60 and 80. At zero or below the
        // three images stay unset.
        if (vipNum > 0)
        {
            int vipTextX = text.getLeft();
            int vipTextY = text.y;
            
            int vipIconX = vipTextX - (vipIcon.width + (vipNum >= 10 ? 2 : 1) * digitWidth);
            int vipIconY = vipTextY - vipIcon.height;
            
            vipImg.set(vipIcon, vipIconX + 5, vipIconY, vipIconX + 5 + vipIcon.width, vipTextY,
                frame);
            
            // vip文字结束
            int vipNumX = vipIconX + vipIcon.width;
            // Each decimal digit selects its cell in the strip. With digitWidth 20, digit '1'
            // crops x from 20 to 40.
            char[] nums = String.valueOf(vipNum).toCharArray();
            vipNumImg0.set(vipNumIcons, digitWidth * (nums[0] - '0'), 0, digitWidth
                * (nums[0] - '0' + 1), vipNumIcons.height, vipNumX, vipTextY - digitHeight, vipNumX
                + digitWidth, vipTextY, frame);
            // vip数字0结束
            vipNumX += digitWidth;
            // The second digit is drawn only when vipNum is 10 or more.
            if (vipNum >= 10)
            {
                vipNumImg1.set(vipNumIcons, digitWidth * (nums[1] - '0'), 0, digitWidth
                    * (nums[1] - '0' + 1), vipNumIcons.height, vipNumX, vipTextY - digitHeight,
                    vipNumX + digitWidth, vipTextY, frame);
            }
        }
        
        return drawBuffer;
    }
    
    public void reloadExtra(final int spriteModelId)
    {
        // The extra overlay is swapped later by a GameLogic command, not during this call.
        GameLogic.getInstance().addCommand(new ReloadExtraTask(this, spriteModelId));
    }
    
    protected void loadExtraModel(final GameDataReader reader, final int modelId)
    {
        // As with the level model, a missing id leaves the existing frames unchanged, and
        // ReloadExtraTask clears them first.
        extraModel = reader.loadSpriteModel(modelId);
        if (extraModel != null)
        {
            extraFrames = new Animator[4][2];
            for (int i = 0; i < extraModel.walkAnmIds.length; i++)
            {
                if (extraModel.walkAnmIds[i] > 0)
                {
                    extraFrames[i][0] =
                        new Animator(reader.loadAnimation(extraModel.walkAnmIds[i]));
                }
                if (extraModel.waitAnmIds[i] > 0)
                {
                    extraFrames[i][1] =
                        new Animator(reader.loadAnimation(extraModel.waitAnmIds[i]));
                }
            }
        }
    }
    
    // 记录活动时间并设为可见
    public void markActive()
    {
        
        lastTime = DeviceInfo.getFrameCount();
        this.visible = true;
    }
    
    @Override
    public void update()
    {
        
        {
            // 长时间没有活动认为该玩家不在可显示范围
            if (DeviceInfo.getFrameCount() - lastTime > (30 * 60 * 2))
            {
                this.visible = false;
                return;
            }
            else
            {
                super.update();
            }
        }
    }
    
    protected void clearLevel()
    {
        // This releases the level overlay; afterwards getLevelId returns 0 and render skips slot
        // 3.
        this.levelModel = null;
        if (levelFrames != null)
        {
            for (int i = 0; i < levelFrames.length; i++)
            {
                for (int j = 0; j < levelFrames[i].length; j++)
                {
                    if (levelFrames[i][j] != null)
                    {
                        levelFrames[i][j].release();
                    }
                }
            }
            levelFrames = null;
        }
    }
    
    protected void clearExtra()
    {
        // This releases the extra overlay; afterwards getExtraId returns 0 and slot 8 stays null.
        this.extraModel = null;
        if (extraFrames != null)
        {
            for (int i = 0; i < extraFrames.length; i++)
            {
                for (int j = 0; j < extraFrames[i].length; j++)
                {
                    if (extraFrames[i][j] != null)
                    {
                        extraFrames[i][j].release();
                    }
                }
            }
            extraFrames = null;
        }
    }
    
    public int getLevelId()
    {
        // Returns 0 when no level model is loaded, as getExtraId does.
        return levelModel == null ? 0 : levelModel.id;
    }
    
    public int getExtraId()
    {
        return extraModel == null ? 0 : extraModel.id;
    }
    
}
