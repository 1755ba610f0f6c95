/*
 * Base class for characters that walk on a map of 32-pixel tiles. loadModel stores frame data for
 * four directions, each with a walk and a wait animation. prepareFrame turns that data into
 * animators, and refresh or init release them again. requestPath asks an A* pool, whose callback
 * hands the node list to setPath. Each update then steps toward the current node's centre while
 * the shared move timer is expired, advances to the next node, and pulls followers along a trail
 * of recorded positions. render draws the animator for the current direction and walk or wait
 * frame.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.game.base.GameLogic;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.net.AstarFinderPool;
import com.belnedex.game.net.PathCallback;
import com.belnedex.game.net.Vector2D;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GeometryUtils;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class RoleSprite extends GameSprite
{
    /**
     * This shadow texture is shared by all role sprites and loaded the first time getShadow runs.
     */
    private static TextureEntry shadowImage;
    
    public static final int[] frameCounts = new int[]
    {
        2, 2, 0, 0, 1, 1, 3, 3,
    };
    
    /**
     * 跟player移动同步
     */
    static ElapsedTimer moveTimer = new ElapsedTimer(2L);
    
    /**
     * These are two breadcrumbs: [0] is the last recorded position and [1] the one before it, with
     * -1 meaning not yet recorded. update shifts them when the sprite strays more than 48 pixels
     * (Manhattan) from [0]. Followers steer toward [1].
     */
    public int lastX[] = new int[]
    {
        -1, -1
    };
    public int lastY[] = new int[]
    {
        -1, -1
    };
    
    /**
     * Animators are indexed as [direction 0..3][0 walk, 1 wait] and built by prepareFrame from
     * animParts. animParts holds the loaded frame data and survives refresh.
     */
    Animator[][] animations;
    FrameAnimInfo[][] animParts;
    
    /**
     * Direction ranges from 0 to 3 and is set by setTarget from the movement angle. animFrame
     * selects the walk (0) or wait (1) row.
     */
    int direction = 3;
    int animFrame = 1;
    int targetX; // 移动的目标
    int targetY;
    LinkedList path;
    public AnimationInfo model;
    protected ArrayList followers;
    /**
     * This flag blocks a new path request while one is pending. requestPath sets it, and only
     * RolePathCallback clears it.
     */
    boolean pathRequested = false;
    /**
     * The same arrays are returned on every render or getShadow call, so their contents change on
     * the next call.
     */
    private BaseDrawable[] partsBuffer = new BaseDrawable[3];
    private BaseDrawable[] shadowBuffer = new BaseDrawable[1];
    PathCallback pathListener;
    
    public RoleSprite()
    {
        super();
        direction = 3;
        animFrame = 1;
        
        pathListener = new RolePathCallback(this);
    }
    
    public static void tick()
    {
        // 连续不断移动
        if (moveTimer.isExpired())
        {
            // The timer restarts only after it has reported expiry, which gives the step rhythm
            // that update waits on.
            moveTimer.reset(2);
        }
    }
    
    public final void changeModel(final int modelId)
    {
        // 避免重复加载
        if (model != null && modelId == model.id)
        {
            return;
        }
        GameLogic.getInstance().addCommand(new SpriteModelTask(this, modelId));
    }
    
    public final void setDirection(final int direction)
    {
        // Any value outside 0..3 falls back to 3, the same facing set in the constructor.
        if (direction >= 0 && direction <= 3)
        {
            this.direction = direction;
        }
        else
        {
            this.direction = 3;
        }
    }
    
    @Override
    public void init()
    {
        this.path = null;
        // This releases the animators and the model; the buffers and breadcrumbs are nulled below.
        clearAnimations();
        if (path != null)
        {
            path.clear();
        }
        this.path = null;
        partsBuffer = null;
        shadowBuffer = null;
        if (followers != null)
        {
            followers.clear();
        }
        lastX = null;
        lastY = null;
    }
    
    public final void requestPath(final AstarFinderPool astarPool, final int x, final int y)
    {
        if (!this.pathRequested)
        {
            pathRequested = true;
            if (astarPool != null)
            {
                // The start tile is the pixel position divided by 32, so posX 100 gives column 3.
                // x and y are passed through unchanged, in the same tile units.
                astarPool.findPath((int) Math.ceil((double) (this.posX / 32)),
                    (int) Math.ceil((double) (this.posY / 32)), x, y, pathListener);
            }
        }
    }
    
    public final void addFollower(final RoleSprite player)
    {
        if (followers == null)
        {
            followers = new ArrayList();
        }
        this.followers.add(player);
    }
    
    protected void setPath(final LinkedList point)
    {
        // A null path means the search was blocked: the sprite stays where it is, shows the wait
        // frame and aims at its own position.
        if (point == null)
        {
            // 被阻停止,地点不变
            super.setPosition(this.posX, this.posY);
            animFrame = 1;
            targetX = posX;
            targetY = posY;
        }
        if (path != null)
        {
            path.clear();
        }
        path = point;
        // advancePath removes the first node before targeting, so a fresh path begins from its
        // second node.
        advancePath();
    }
    
    private boolean advancePath()
    {
        if (path == null || (path.isEmpty()))
        {
            animFrame = 1;
            return false;
        }
        else
        {
            // The first node is taken to be the tile already occupied: the start tile on a new
            // path, or the tile just reached. If nothing follows, walking stops.
            path.removeFirst();
            if (path.peek() == null)
            {
                animFrame = 1;
                return false;
            }
            else
            {
                // The next node's tile centre becomes the target. Tile (3,5) gives pixel
                // (112,176).
                setTarget(((Vector2D) path.getFirst()).getX() * 32 + 16, ((Vector2D) path.getFirst())
                    .getY() * 32 + 16);
                return true;
            }
        }
    }
    
    private void setTarget(final int x, final int y)
    {
        // An unchanged target leaves direction and animFrame as they are.
        if (this.targetX == x && this.targetY == y)
        {
            return;
        }
        this.targetX = x;
        this.targetY = y;
        // 按角度确定朝向
        double angle = GeometryUtils.angleBetween(posX, posY, this.targetX, this.targetY);
        if (angle < 90)
        {
            direction = 2;
        }
        else if (angle < 180)
        {
            direction = 0;
        }
        else if (angle < 270)
        {
            direction = 1;
        }
        else
        {
            direction = 3;
        }
        animFrame = 0;
    }
    
    protected final int loadModel(final GameDataReader reader, final int modelId,
        final int type, final int animType)
    {
        // Frame data is reloaded only when the id differs from the loaded model.
        if (this.model == null || modelId != this.model.id)
        {
            this.model = reader.loadSpriteModel(modelId);
            if (this.model == null)
            {
                LogUtil.error("RoleSprite", " setSpriteModel >> modelId " + modelId
                    + " is not exist! start to use default model 22201");
                // A missing model is replaced by model 22201. Its id is what gets returned, so
                // callers can store the id actually loaded.
                this.model = reader.loadSpriteModel(22201);
            }
            // type restricts loading to one direction row (-1 loads all), and animType picks walk
            // (0), wait (1) or both (-1). Ids of 0 or below leave the slot null. Example: type 2
            // with animType 1 fills only animParts[2][1].
            animParts = new FrameAnimInfo[4][2];
            for (int i = 0; i < this.model.walkAnmIds.length; i++)
            {
                if (type != -1 && type != i)
                {
                    continue;
                }
                if (animType == -1 || animType == 0)
                {
                    if (this.model.walkAnmIds[i] > 0)
                    {
                        animParts[i][0] = reader.loadAnimation(this.model.walkAnmIds[i]);
                    }
                }
                
                if (animType == -1 || animType == 1)
                {
                    if (this.model.waitAnmIds[i] > 0)
                    {
                        animParts[i][1] = reader.loadAnimation(this.model.waitAnmIds[i]);
                    }
                }
            }
            
            // The model's kind and count fields become the drawing offsets; offsetY is how far the
            // name labels in subclasses sit above posY.
            this.offsetX = this.model.kind;
            this.offsetY = this.model.count;
            return this.model.id;
        }
        // If the model is already loaded, the requested id is returned unchanged.
        return modelId;
    }
    
    protected final int loadDefaultModel(final GameDataReader gameDataReader, final int modelId)
    {
        return loadModel(gameDataReader, modelId, -1, -1);
    }
    
    protected final void clearAnimations()
    {
        // Only the model and the animators are dropped; animParts is left as it is.
        this.model = null;
        if (animations != null)
        {
            for (int i = 0; i < animations.length; i++)
            {
                for (int j = 0; j < animations[i].length; j++)
                {
                    if (animations[i][j] != null)
                    {
                        animations[i][j].release();
                    }
                }
            }
            animations = null;
        }
    }
    
    @Override
    public BaseDrawable[] render(final int mapX, final int mapY, final int frame)
    {
        // With no animator for the current direction and frame, all three slots are returned as
        // null.
        if (animations == null || animations[direction][animFrame] == null)
        {
            // 不渲染任何内容
            for (int i = 0; i < partsBuffer.length; i++)
            {
                partsBuffer[i] = null;
            }
        }
        else
        {
            ImageDrawable playerImg = DrawablePool.getInstance().obtainImage();
            animations[direction][animFrame].draw(this.posX - mapX, this.posY - mapY, frame,
                playerImg);
            
            // 武器+总渲染参数，阴影在底层
            partsBuffer[0] = null;
            partsBuffer[1] = null;
            partsBuffer[2] = playerImg;
        }
        
        return partsBuffer;
    }
    
    @Override
    public void setPosition(final int x, final int y)
    {
        // setPosition is a teleport: walking stops, the path is emptied, and each follower is
        // placed on the same spot through its own setPosition, which moves its followers as well.
        super.setPosition(x, y); // 移动到obj
        this.targetX = x;
        this.targetY = y;
        this.animFrame = 1;
        if (this.path != null)
        {
            this.path.clear();
        }
        if (followers != null)
        {
            Iterator it = followers.iterator();
            while (it.hasNext())
            {
                RoleSprite sprite = (RoleSprite) it.next();
                if (sprite != null)
                {
                    sprite.setPosition(this.posX, this.posY);
                }
            }
        }
    }
    
    @Override
    public void update()
    {
        /* Move player */
        if (this.targetX != this.posX || this.targetY != this.posY)
        {
            // Each sprite moves at most one step per expiry of the shared timer.
            if (moveTimer.isExpired())
            {
                // Integer division gives a step of 7 pixels along the unit vector toward the
                // target.
                int speed = 120 / 16;
                // 使用勾股定理算斜边
                double distance = 0;
                int distanceX = this.targetX - this.posX;
                int distanceY = this.targetY - this.posY;
                // 增量
                int differenceX, differenceY;
                differenceX = Math.abs(this.targetX - this.posX);
                differenceY = Math.abs(this.targetY - this.posY);
                
                // Example: from (0,0) to (30,40) the distance is 50, so the direction is (0.6,
                // 0.8) and a step adds 4.2 and 5.6.
                distance = Math.sqrt(Math.pow(differenceX, 2) + Math.pow(differenceY, 2));
                double moveX = distanceX / distance;
                double moveY = distanceY / distance;
                
                // The axis with the larger remaining distance decides arrival. Passing the target
                // on that axis snaps to the target and moves on to the next path node. The
                // differences are computed before moving, so exactly one of the four branches
                // steps per call.
                if (this.targetX > this.posX)
                {
                    if (differenceX >= differenceY)
                    {
                        this.posX += speed * moveX;
                        this.posY += speed * moveY;
                        if (this.posX >= this.targetX)
                        {
                            this.posX = this.targetX;
                            this.posY = this.targetY;
                            advancePath();
                        }
                    }
                }
                else
                {
                    if (differenceX >= differenceY)
                    {
                        this.posX += speed * moveX;
                        this.posY += speed * moveY;
                        if (this.posX <= this.targetX)
                        {
                            this.posX = this.targetX;
                            this.posY = this.targetY;
                            advancePath();
                        }
                    }
                }
                
                if (this.targetY > this.posY)
                {
                    if (differenceX < differenceY)
                    {
                        this.posX += speed * moveX;
                        this.posY += speed * moveY;
                        if (this.posY >= this.targetY)
                        {
                            this.posX = this.targetX;
                            this.posY = this.targetY;
                            advancePath();
                        }
                    }
                }
                else
                {
                    if (differenceX < differenceY)
                    {
                        this.posX += speed * moveX;
                        this.posY += speed * moveY;
                        if (this.posY <= this.targetY)
                        {
                            this.posX = this.targetX;
                            this.posY = this.targetY;
                            advancePath();
                        }
                    }
                }
            }
        }
        
        /* Animate */
        if (animations != null && animations[direction][animFrame] != null)
        {
            animations[direction][animFrame].tick();
        }
        // Example: with breadcrumb (100,100) and the sprite at (130,125), the Manhattan distance
        // is 55, which is over 48, so the breadcrumbs shift.
        if ((Math.abs(this.posX - this.lastX[0]) + Math.abs(this.posY - this.lastY[0])) > 48)
        {
            this.lastX[1] = this.lastX[0];
            this.lastY[1] = this.lastY[0];
            this.lastX[0] = this.posX;
            this.lastY[0] = this.posY;
        }
        
        if (followers == null)
        {
            return;
        }
        
        // Followers form a chain in list order. Each one chases the member before it, and only
        // when it is more than 48 pixels behind and that member has two breadcrumbs. It aims at
        // the older breadcrumb, which keeps a gap between them.
        RoleSprite player = this;//主动跟随目标
        int i = 0;
        do
        {
            RoleSprite cPlayer = (RoleSprite) followers.get(i);//从动目标
            if ((Math.abs(player.posX - cPlayer.posX) + Math.abs(player.posY - cPlayer.posY)) > 48)
            {
                if (player.lastX[1] != -1 && player.lastY[1] != -1)
                {
                    //从动跟随移动
                    cPlayer.setTarget(player.lastX[1], player.lastY[1]);
                }
            }
            player = cPlayer;
            i++;
        }
        while (i < followers.size());
    }
    
    public final void setTile(final int x, final int y)
    {
        // Places the sprite on a tile centre: tile (2,3) becomes (80,112). Unlike setPosition,
        // this neither moves followers nor changes animFrame.
        super.setPosition(x * 32 + 16, y * 32 + 16);
        targetX = this.posX;
        targetY = this.posY;
        if (path != null)
        {
            path.clear();
        }
    }
    
    public final void resetFrame()
    {
        animFrame = 1;
    }
    
    @Override
    public void prepareFrame()
    {
        // prepareFrame does nothing if the animators already exist, or if loadModel has not yet
        // filled animParts.
        if (this.animations != null)
        {
            return;
        }
        else
        {
            if (this.animations != null)
            {
                for (int i = 0; i < this.animations.length; i++)
                {
                    for (int j = 0; j < this.animations[i].length; j++)
                    {
                        if (this.animations[i][j] != null)
                        {
                            this.animations[i][j].release();
                        }
                    }
                }
                this.animations = null;
            }
            if (this.animParts == null)
            {
                return;
            }
            
            // Each animator is built only where the model lists an id above 0 and the frame data
            // was actually loaded, so rows skipped by loadModel's filters stay null.
            this.animations = new Animator[4][2];
            for (int i = 0; i < this.model.walkAnmIds.length; i++)
            {
                if (this.model.walkAnmIds[i] > 0 && this.animParts[i][0] != null)
                {
                    this.animations[i][0] = new Animator(this.animParts[i][0]);
                }
                if (this.model.waitAnmIds[i] > 0 && this.animParts[i][1] != null)
                {
                    this.animations[i][1] = new Animator(this.animParts[i][1]);
                }
            }
        }
    }
    
    public final BaseDrawable[] getShadow(final int mapX, final int mapY)
    {
        if (shadowImage == null)
        {
            shadowImage = BitmapUtils.loadTextureFromPath("shadow.png", null);
        }
        ImageDrawable shadow = DrawablePool.getInstance().obtainImage();
        // The shadow is centred on the sprite's position relative to the map origin.
        shadow.set(shadowImage, this.posX - mapX - shadowImage.width / 2, this.posY - mapY
            - shadowImage.height / 2);
        shadowBuffer[0] = shadow;
        return shadowBuffer;
    }
    
    @Override
    public void refresh()
    {
        // This releases the animators under the sprite's lock. animParts and the model are kept,
        // so a later prepareFrame can rebuild without reading data again.
        synchronized (this)
        {
            if (this.animations != null)
            {
                for (int i = 0; i < this.animations.length; i++)
                {
                    Animator[] animatorRow = this.animations[i];
                    if (animatorRow == null)
                    {
                        continue;
                    }
                    for (int j = 0; j < animatorRow.length; j++)
                    {
                        if (animatorRow[j] != null)
                        {
                            animatorRow[j].release();
                        }
                    }
                }
                this.animations = null;
            }
        }
    }
}
