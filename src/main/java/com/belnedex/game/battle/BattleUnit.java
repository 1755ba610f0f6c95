/*
 * Draws and animates one battle combatant as a sprite: a body animator plus two optional overlay
 * animators per state, an HP status bar, an optional fusion icon, a skill text and a timed speech
 * bubble. The three Animator arrays are indexed by state 0 to 4; setState restarts the action
 * states 1 to 3 with BattleUnitListener, which on finish returns the unit to state 0, or to 4 when
 * hp is 0 or less. update moves the current state's body animator and copies its frame index into
 * the overlays, and render turns the result into an array of pooled drawables. Positions come from
 * the static name tables through setName or reset, and several textures are static and shared by
 * every unit.
 */
package com.belnedex.game.battle;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameApp;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.anim.BattleListener;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.StatusBarDrawable;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.config.CountInfo;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;

public final class BattleUnit extends GameSprite
{

    /**
     * Shared by the action animators in setState; its onFinish picks the follow-up state from hp.
     */
    BattleListener listener;
    /**
     * One animator per state, indexed 0 to 4; fightersAlt and fightersAlt2 are overlay layers that
     * update keeps on the same frame index.
     */
    public Animator fighters[];
    Animator fightersAlt[];
    Animator fightersAlt2[];
    /**
     * Unloaded with GameApp.unloadAsync in init.
     */
    public TextureEntry avatar;
    /**
     * With attackLevel it selects the fusion icon in getFusionImage; 0 shows no icon unless
     * attackLevel is 5.
     */
    public int attackType;
    public int attackLevel;

	/**
	 * Loads the three fusion textures into static fields on first use, then picks one: type 0
	 * gives texture 3 at level 5 and texture 1 otherwise, type 2 gives texture 2, and type 1 or
	 * any other value gives texture 1. For example type 2 at level 1 returns petFusionImg2.
	 */
	private static TextureEntry getFusionImage (int type, int level) {
		if (petFusionImg1 == null) {
			petFusionImg1 = BitmapUtils
					.loadTextureFromPath(("petfusionpijie1.png"),
							null);
		}

		if (petFusionImg2 == null) {
			petFusionImg2 = BitmapUtils
					.loadTextureFromPath(("petfusionpijie2.png"),
							null);
		}
		if (petFusionImg3 == null) {
			petFusionImg3 = BitmapUtils
					.loadTextureFromPath(("petfusionpijie3.png"),
							null);
		}

		TextureEntry image = null;
		switch(type) {
			case 0:
				if(level == 5) {
					image = petFusionImg3;
				} else {
                    image = petFusionImg1;
                }
				break;
			case 1:
				image = petFusionImg1;
				break;
			case 2:
				image = petFusionImg2;
				break;
			default:
				image = petFusionImg1;
				break;
		}

		return image;
	}
    public AnimationInfo effectOne;
    public AnimationInfo effectTwo;
    public AnimationInfo effectThree;
    /**
     * Drawn by the status bar; reset and BattleUnitListener treat 0 or less as dead and choose
     * state 4.
     */
    public int hp;
    public int maxHp;
    public int height;
    public int width;
    /**
     * Passed with hp, height and width to the StatusBarDrawable in render.
     */
    public int scale;
    public int nameIndex;
    public String unitName;
    public int level;
    public String text;
    public int skillLevel;
    /**
     * Row of the position tables used by reset, so it must be 0 or 1.
     */
    public int group;
    /**
     * Index into the animator arrays, 0 to 4: update uses tick() for 0 and advance() for the
     * others, setState restarts 1 to 3, and 4 holds its last frame once paused.
     */
    public int state;
    public int modelId;
    public int weaponModelId;
    /**
     * Bubble text set by setMessage and cleared by update once messageDuration seconds have passed
     * since messageTime.
     */
    private String message;
    private long messageTime;
    private int messageDuration;
    public int extraModelId;
    public CountInfo unitInfo;
    public int energy;
    public int frame;
    public int duration;

    /**
     * Allocates five-slot animator arrays, one slot per state, and loads the shared dialog
     * textures only while the static fields are still null, so later units reuse them.
     */
    public BattleUnit()
    {
        state = 0;
        width = 30;
        fighters = new Animator[5];
        fightersAlt = new Animator[5];
        fightersAlt2 = new Animator[5];
        listener = new BattleUnitListener(this);
        messageTime = -1L;
        messageDuration = -1;
        duration = 150;
        weaponModelId = 0;
        if (dialogBg == null)
            dialogBg = BitmapUtils.loadTextureFromPath("fightDialogbg.png", null);
        if (fightDialogImg == null)
            fightDialogImg = BitmapUtils.loadTextureFromPath("fightDialog1.png", null);


    }

    /**
     * A one-character name is searched in unitNames[0] and any other in unitNames[1], and its
     * position in that row is returned. For example "C" gives 2 and "C1" gives 2, while a name in
     * neither row gives -1. A null name throws on length().
     */
    public static int indexOfName(String name) {
        int index = 0;
        if (name.length() == 1) {
            for (String str : unitNames[0]) {
                if (name.equals(str)) {
                    return index;
                }
                index++;
            }
        } else {
            for (String str : unitNames[1]) {
                if (name.equals(str)) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Releases every non-null animator and unloads the avatar, then nulls the arrays and clears
     * the attack, text and effect fields. The animator arrays must be assigned again before render
     * runs, since render indexes fighters directly.
     */
    @Override
    public final void init() {
        if (fighters != null) {
            for (Animator animator : fighters) {
                if (animator != null) {
                    animator.release();
                }
            }
        }
        if (fightersAlt != null) {
            for (Animator animator : fightersAlt) {
                if (animator != null) {
                    animator.release();
                }
            }
        }
        if (fightersAlt2 != null) {
            for (Animator animator : fightersAlt2) {
                if (animator != null) {
                    animator.release();
                }
            }
        }
        if (avatar != null)
            GameApp.unloadAsync(avatar);
        avatar = null;
        fighters = null;
        fightersAlt = null;
        fightersAlt2 = null;
        unitName = null;
        text = null;
        attackType = 0;
        attackLevel = 0;
        effectOne = null;
        effectTwo = null;
        effectThree = null;
    }

    @Override
    public final void prepareFrame()
    {
    }

    /**
     * Only states 1, 2 and 3 attach the shared listener and restart their animator, so that slot
     * must hold one; any other value is just stored.
     */
    public final void setState(int newState) {
        state = newState;
        switch(state)
        {
        default:
            break;
        case 1:
        case 2:
        case 3:
            fighters[state].listener = listener;
            fighters[state].restart();
            break;
        }
    }

    /**
     * The bubble lasts 5 seconds, because update compares the time since messageTime with
     * messageDuration times 1000 milliseconds. avatarImage is static, so each call replaces the
     * avatar that every unit draws in its bubble; a null or empty path loads M_5103001.png
     * instead.
     */
    public final void setMessage(String msg, String ava) {
        message = msg;
        messageDuration = 5;
        messageTime = System.currentTimeMillis();
        if (ava != null && ava.length() > 0)
            avatarImage = BitmapUtils.loadTextureFromPath(ava, null);
        else {
            LogUtil.warn("StoneLog", "avatar M_" + level + ".png is not exist, use default avatar M_5103001.png");
            avatarImage = BitmapUtils.loadTextureFromPath("M_5103001.png", null);
        }
    }

    /**
     * Returns null for an invisible unit, otherwise 9 fixed slots plus one per message line: 0 to
     * 2 for the body and overlay layers, 3 the status bar, 4 the fusion icon, 5 the skill text, 6
     * to 8 the bubble background, avatar and name, and 9 onward the lines. Slots whose part is
     * absent stay null. The layout argument is not read.
     */
    @Override
    public final  BaseDrawable[] render(int x, int y, int layer) {

        if (!isVisible())
            return null;
        // The message is cut into 10-character lines, rounding up: 23 characters give 23 / 10 + 1
        // = 3 lines, while 20 give exactly 2.
        int lineCount=0;
        if (message!=null) {
            if (message.length()%10>0)
                lineCount=message.length()/10+1;
            else
                lineCount=message.length()/10;
        }

        BaseDrawable arrBaseDrawable[] = new BaseDrawable[9+lineCount];
        String lines[];
        int off=0;
        // The body's frame index also indexes the overlays' offsetX flags; update copies it into
        // the overlays so their frames line up.
        int frameIndex = fighters[state].frameIndex;
        ImageDrawable bodyImage = DrawablePool.getInstance().obtainImage();
        ImageDrawable altImage = DrawablePool.getInstance().obtainImage();
        ImageDrawable alt2Image = DrawablePool.getInstance().obtainImage();
        if (fighters[state] != null) {
            // Once the state-4 animation is paused, the final frame, frameCount - 1, is drawn
            // every time.
            if (state == 4 && fighters[4].isPaused())
                fighters[state].draw(x, y, fighters[state].frameCount - 1, -1, true, bodyImage);
            else
                fighters[state].draw(x, y, bodyImage);
        }
        if (fightersAlt[state] != null) {
            if (state == 4 && fighters[4].isPaused())
                fightersAlt[state].draw(x, y, fightersAlt[state].frameCount - 1, -1, true, altImage);
            else
                fightersAlt[state].draw(x, y, altImage);
        }
        // An offsetX flag of 1 on the overlay's current frame puts the overlay in slot 0 and the
        // body in slot 1; otherwise the body comes first. Without an overlay the body alone fills
        // slot 0 and slot 1 stays null.
        if (fightersAlt[state] != null) {
            if (fightersAlt[state].data.offsetX[frameIndex] == 1) {
                if (fightersAlt[state] != null) {
                    arrBaseDrawable[0] = altImage;
                }
                arrBaseDrawable[1] = bodyImage;
            } else {
                if (fightersAlt[state] != null) {
                    arrBaseDrawable[0] = bodyImage;
                }
                arrBaseDrawable[1] = altImage;
            }
        } else {
            arrBaseDrawable[0] = bodyImage;
        }
        if (fightersAlt2[state] != null) {
            if (state == 4 && fighters[4].isPaused()) {
                fightersAlt2[state].draw(x, y, fightersAlt2[state].frameCount - 1, -1, true, alt2Image);
            } else {
                fightersAlt2[state].draw(x, y, alt2Image);
            }
        }
        // The second overlay takes slot 2 whenever it exists, whatever its offsetX flag.
        if (fightersAlt2[state] != null) {
            if (fightersAlt2[state].data.offsetX[frameIndex] == 1) {
                if (fightersAlt2[state] != null) {
                    arrBaseDrawable[2] = alt2Image;
                }
            } else {
                if (fightersAlt2[state] != null) {
                    arrBaseDrawable[2] = alt2Image;
                }
            }
        }
        // The bar sits at (x, y - offsetY); its getSize() is the offset that every element placed
        // above it adds.
        arrBaseDrawable[3] = new StatusBarDrawable(x, (y - offsetY), (hp), height, width, (scale), (byte)0);
        ImageDrawable fusionImage = DrawablePool.getInstance().obtainImage();
        // A non-zero attackType always shows an icon, while type 0 shows one only at level 5. The
        // icon goes at x - 50, 30 above the bar, and off takes its width so the skill text starts
        // right after it.
        if (attackType != 0) {
            fusionImage.set(getFusionImage(attackType, attackLevel), x - 50, y - offsetY - arrBaseDrawable[3].getSize() - 30);
            off = getFusionImage(attackType, attackLevel).width;

        } else {
        	if(attackType == 0 && attackLevel == 5) {
        		off = getFusionImage(attackType, attackLevel).width;
        		fusionImage.set(getFusionImage(attackType, attackLevel), x - 50, y - offsetY - arrBaseDrawable[3].getSize() - 30);
        	}
        }

        // Slot 4 always holds a pooled image, even when no icon was set on it.
        arrBaseDrawable[4] = fusionImage;
        if (text != null) {
            // A 4 dp gap, converted to pixels, between the status bar and the skill text.
            int hv = (int)DeviceInfo.dpToPx(4F);
            // Without an icon the text is a ColoredTextLabel at x. With one, it is a pooled label at x
            // - 50 + off.
            if (off == 0) {
                arrBaseDrawable[5] = new ColoredTextLabel(text, x, (y - offsetY) - arrBaseDrawable[3].getSize() - hv , ColoredTextLabel.forIndex((skillLevel)), (byte)0);
            } else {
                TextLabel label = DrawablePool.getInstance().obtainLabel();
                label.set(text, x - 50 + off, y - offsetY - arrBaseDrawable[3].getSize() - hv, ColoredTextLabel.forIndex(skillLevel));
                arrBaseDrawable[5] = label;
            }
        }
        if (message != null) {
            ImageDrawable dialogImage = DrawablePool.getInstance().obtainImage();
            // The bubble background is centred on x and lifted 74 above the bar; the avatar shares
            // its top-left corner, and the labels start right of the avatar's width.
            dialogImage.set(dialogBg, x - dialogBg.width / 2, y - offsetY - arrBaseDrawable[3].getSize() - 4 - 70);
            arrBaseDrawable[6] = dialogImage;
            ImageDrawable avatarDrawable = DrawablePool.getInstance().obtainImage();
            avatarDrawable.set(avatarImage, x - dialogBg.width / 2, y - offsetY - arrBaseDrawable[3].getSize() - 4 - 70);
            arrBaseDrawable[7] = avatarDrawable;
            TextLabel nameLabel = DrawablePool.getInstance().obtainLabel();
            // The bubble's first label shows the unit's text field in yellow, set half the bubble
            // height below a point 105 above the bar.
            nameLabel.set(text, x - dialogBg.width / 2 + avatarImage.width, y - offsetY - arrBaseDrawable[3].getSize() - 4 - 105 + (dialogBg.height/2), ColoredTextLabel.YELLOW_TEXT);
            arrBaseDrawable[8] = nameLabel;
            // split the message into lines of at most 10 characters
            lines = new String[lineCount];
            // The last line takes the remainder: with 15 characters, i = 1 gives 14 < 20, so
            // substring(10, 15); earlier lines take exactly 10 characters.
            for (int i = 0; i < lineCount; i++) {
                if (message.length()-1 < i*10+10)
                    lines[i] = message.substring(i*10,message.length());
                else
                    lines[i] = message.substring(i*10,i*10+10);
                if (lineCount == 1) {
                    TextLabel lineLabel = DrawablePool.getInstance().obtainLabel();
                    lineLabel.set(lines[i], x - dialogBg.width / 2 + avatarImage.width, y - offsetY - arrBaseDrawable[3].getSize() - 4 - 75 + (dialogBg.height/2), ColoredTextLabel.WHITE_TEXT);
                    arrBaseDrawable[9+i] = lineLabel;
                }
                // Lines are 20 apart; with a single line i is 0, so both branches place it at the
                // same spot.
                if (lineCount > 1) {
                    TextLabel lineLabel = DrawablePool.getInstance().obtainLabel();
                    lineLabel.set(lines[i], x - dialogBg.width / 2 + avatarImage.width, y - offsetY - arrBaseDrawable[3].getSize() - 4 - 75 + (dialogBg.height/2) + i*20, ColoredTextLabel.WHITE_TEXT);
                    arrBaseDrawable[9+i] = lineLabel;
                }
            }

        }
        return arrBaseDrawable;
    }

    /**
     * Total duration of the animator for the given state index; that slot must hold an animator.
     */
    public final long getElapsed(int index)
    {
        return fighters[index].totalDuration();
    }

    /**
     * Places the unit from the row chosen by name length, shifted 54 left and 30 up for row 0 and
     * 54 right and 30 down for row 1. For example "C" gives (308 - 54, 516 - 30) = (254, 486). An
     * unknown name gives index -1, and the array access throws.
     */
    public final void setName(String name)
    {
        int i = indexOfName(name);
        if (name.length() == 1) {
            posX = xPositions[0][i]-54;
            posY = yPositions[0][i]-30;
        } else {
            posX = xPositions[1][i]+54;
            posY = yPositions[1][i]+30;
        }
    }

    /**
     * Draws at the sprite's own posX and posY.
     */
    public final BaseDrawable[] renderAtPosition()
    {
        return render(posX, posY, -1);
    }

    static TextureEntry dialogBg;
    static TextureEntry avatarImage;


    static TextureEntry petFusionImg1;
    static TextureEntry petFusionImg2;
    static TextureEntry petFusionImg3;
    static TextureEntry fightDialogImg;

    /**
     * Returns just the two layer slots of the current state, ordered by the same offsetX rule as
     * render. Before that it syncs the body and first overlay, but only when the state is not 4
     * and the state-4 animator is not paused, so fighters[4] must exist.
     */
    public final  BaseDrawable[] renderOverlay() {
        int posx = posX;
        int posy = posY;
        if (!isVisible())
            return null;
        BaseDrawable arrBaseDrawable[] = new BaseDrawable[2];
        int frameIndex = fighters[state].frameIndex;
        ImageDrawable bodyImage = DrawablePool.getInstance().obtainImage();
        ImageDrawable altImage = DrawablePool.getInstance().obtainImage();
        DrawablePool.getInstance().obtainImage();
        if (fighters[state] != null && state != 4 && !fighters[4].isPaused())
            fighters[state].syncFrame();
        if (fightersAlt[state] != null && state != 4 && !fighters[4].isPaused())
            fightersAlt[state].syncFrame();
        if (fightersAlt[state] != null) {
            if (fightersAlt[state].data.offsetX[frameIndex] == 1) {
                if (fightersAlt[state] != null) {
                    arrBaseDrawable[0] = altImage;
                }
                arrBaseDrawable[1] = bodyImage;
            } else {
                if (fightersAlt[state] != null) {
                    arrBaseDrawable[0] = bodyImage;
                }
                arrBaseDrawable[1] = altImage;
            }
        } else {
            arrBaseDrawable[0] = bodyImage;
        }
        return arrBaseDrawable;
    }

    /**
     * State 0 uses tick(), states 1 to 3 use advance(), and state 4 advances until its animator
     * pauses. In each case the overlays copy the body's frameIndex so all layers show the same
     * frame. The bubble is dropped once more than messageDuration seconds have passed, for example
     * 5001 ms after setMessage with the default 5.
     */
    @Override
    public final void update()
    {
        if (state == 0) {
            if(fighters != null && fighters[state] != null)
                fighters[state].tick();
            if (fightersAlt != null && fightersAlt[state] != null)
                fightersAlt[state].frameIndex = fighters[state].frameIndex;
            if (fightersAlt2 != null && fightersAlt2[state] != null)
                fightersAlt2[state].frameIndex = fighters[state].frameIndex;
        }
        if (state == 4) {
            if (fighters == null || fighters[state] == null)
                return;
            if (!fighters[state].isPaused()) {
                if (fighters != null && fighters[state] != null)
                    fighters[state].advance();
                if (fightersAlt != null && fightersAlt[state] != null)
                    fightersAlt[state].frameIndex = fighters[state].frameIndex;
                if (fightersAlt2 != null && fightersAlt2[state] != null)
                    fightersAlt2[state].frameIndex = fighters[state].frameIndex;
            }
        } else if (state != 0) {
            if (fighters != null && fighters[state] != null)
                fighters[state].advance();
            if (fightersAlt[state] != null)
                fightersAlt[state].frameIndex = fighters[state].frameIndex;
            if (fightersAlt2[state] != null)
                fightersAlt2[state].frameIndex = fighters[state].frameIndex;
        }
        if (message != null && (System.currentTimeMillis() - messageTime > (long)(messageDuration * 1000))) {
            message = null;
        }
    }

    /**
     * Uses unitName and group to put the unit on its slot, then picks the resting state from hp: 0
     * or less gives 4, otherwise 0. For example group 1 with "B1" gives (265, 281). The state is
     * set directly, so no animator restarts.
     */
    public final void reset()
    {
        nameIndex = indexOfName(unitName);
        setPosition(xPositions[group][nameIndex], yPositions[group][nameIndex]);
         if (hp <= 0) {
             state = 4;
         } else {
             state = 0;
         }
    }

    @Override
    public final void refresh()
    {
    }

    // index 0: single-letter names, index 1: names with a "1" suffix
    public static final int xPositions[][] = {
    {149, 227, 308, 231, 310, 389, 390},
    {347, 265, 179, 265, 185, 103, 106}};
    /**
     * Column j of both position tables belongs to the name at unitNames[row][j].
     */
    public static final int yPositions[][] = {
    {596, 551, 516, 644, 599, 556, 648},
    {232, 281, 323, 188, 236, 280, 162}};
    public static final String unitNames[][] = {{"A", "B", "C", "D", "E", "F", "G"},
    {"A1", "B1", "C1", "D1", "E1", "F1", "G1"}};

}
