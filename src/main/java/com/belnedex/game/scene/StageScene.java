package com.belnedex.game.scene;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.util.Log;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.ColoredTextLabel;
import com.belnedex.base.texture.Font;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.net.Vector2D;
import com.belnedex.game.action2.GameAction;
import com.belnedex.game.action2.MoveAction;
import com.belnedex.game.action2.TalkAction;
import com.belnedex.net.req.boss.BossInfoReq;
import com.belnedex.net.req.boss.BossUpgradeReq;
import com.belnedex.net.req.faction.FactionBidReq;
import com.belnedex.net.req.faction.FactionQuitReq;
import com.belnedex.net.req.battle2.NidRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

import java.util.LinkedList;
import java.util.List;

/**
 * 英雄精灵
 */
public final class StageScene extends RoleSprite {

	/**
	 * mainSprite marks the destination tile and queueSprite is the badge shown while actions are
	 * queued. bubbleSprite and wingSprite are overlays drawn on the hero while showBubble or
	 * showSecondary is set.
	 */
	Animator mainSprite;
	Animator queueSprite;
	Animator bubbleSprite;
	Animator wingSprite;

	/**
	 * lastTileX/Y hold the pixel coordinates of the path's last tile (tile index × 32). When they
	 * fall in the hero's current tile, hasMoved() is false and the marker is hidden.
	 */
	int lastIndex = -1;
	int lastTileX;
	int lastTileY;


	LinkedList pathQueue;

	String playerName;
	private static StageScene instance;


	boolean showBubble = false;
	boolean collecting = false;
	boolean collectDone = false;

	ElapsedTimer collectTimer;

	CollectObjectSprite collectMission;

	public static int sharedFlag = 0;
	

	MapController owner;

	/**
	 * This zero-length array serves only as the monitor for pathQueue, shared by update(),
	 * getQueue() and setPathQueue().
	 */
	private byte[] queueLock = new byte[0];
	Font textPaint = new Font(Color.YELLOW, Color.BLACK, GameConfig.textSizeSmall);


	PlayerProvider taskManager;
	TaskProvider taskProvider;

	Listener listener;
	NidRequest reqUpdate;
	FactionBidReq reqSend;
	BossUpgradeReq reqBoss;
	FactionQuitReq reqFetch;
	BossInfoReq reqCollect;

	boolean showSecondary = false;

	public boolean enabled = false;

	Animator[][] playerSprites;
	AnimationInfo playerModel;

	Animator[][] partnerSprites;
	AnimationInfo partnerModel;

	static TextureEntry vipBadge;
	static TextureEntry levelUpImage;
	static TextureEntry vipNumImage;
	static int vipDigitWidth, vipDigitHeight;
	static TextureEntry collectBgImage;
	static TextureEntry collectRateImage;
	int vipNumber;

	public RoleInfo statsA;
	public RoleInfo statsB;



	static TextureEntry moreImage;

	long rebornStartTime;
	long rebornDuration = -1;

	long fwarStartTime;
	long fwarDuration = -1;

	boolean rebornActive = false;
	Rect rebornBounds = new Rect();

	boolean fwarActive = false;

	private StageScene(GameDataReader dataReader, MapController owner) {
		// getInstance() returns the most recently constructed StageScene. The public constructor
		// assigns it again after loading the model.
		instance = this;
		
		mainSprite = new Animator(dataReader.loadAnimation(6911));
		queueSprite = new Animator(dataReader.loadAnimation(9008));
		bubbleSprite = new Animator(dataReader.loadAnimation(9009));
		wingSprite = new Animator(dataReader.loadAnimation(9017));
		
		statsB = TaskProvider.getInstance().task;
		bubbleSprite.listener = new OnHookTimer(this);

		playerName = GameState.getDisplayName();
		this.owner = owner;

		taskProvider = TaskProvider.getInstance();
		int level = taskProvider.task.level;
		Log.i("Upbefore", level + "");

		listener = new VipStateCallback(this);
		TaskProvider.getInstance().requestTask();
		TaskProvider.getInstance().addListener(listener);

		// These textures are static, so they are loaded only while still null and are shared by
		// every instance.
		if (levelUpImage == null) {
			levelUpImage = BitmapUtils.loadTextureFromPath("levelup.png", null);
		}

		if (collectBgImage == null) {
			collectBgImage = BitmapUtils.loadTextureFromPath("collectbg.png", null);
		}

		if (collectRateImage == null) {
			collectRateImage = BitmapUtils.loadTextureFromPath("collectrate.png", null);
		}

		if (moreImage == null) {
			moreImage = BitmapUtils.loadTextureFromPath("morep.png", null);
		}

		this.reqUpdate = new NidRequest(new WarSuccessCallback(this));
		this.reqSend = new FactionBidReq(new BuffCallback(this));
		this.reqBoss = new BossUpgradeReq(new BossReviveCallback(this));
		this.reqFetch = new FactionQuitReq(new WarReviveCallback(this));

		this.reqCollect = new BossInfoReq(new ResponseHandler(this));
	}

	public StageScene(GameDataReader dataReader, int modelId, MapController owner) {
		this(dataReader, owner);
		super.loadDefaultModel(dataReader, modelId);
		instance = this;
		
		loadPlayerModel(dataReader, 999999);

		taskManager = PlayerProvider.getInstance();
		taskManager.addListener(new OuterRefreshCallback(this));
		taskManager.requestPlayer();

		if (vipBadge == null) {
			vipBadge = BitmapUtils.loadTextureFromPath("vip_v.png", null);
		}

		if (vipNumImage == null) {
			vipNumImage = BitmapUtils.loadTextureFromPath("vip_num.png", null);
			// vip_num.png is a strip of ten equal digit cells, so a 200-pixel-wide strip gives
			// 20-pixel digits.
			vipDigitWidth = vipNumImage.width / 10;
			vipDigitHeight = vipNumImage.height;
		}
	}

	private void scheduleModelLoad(int level) {
		GameLogic.getInstance().addCommand(new LevelLoadTask(this, level));
	}

	void loadPlayerModel(GameDataReader dataReader, int modelId) {
		this.playerModel = dataReader.loadSpriteModel(modelId);

		// When the requested model does not exist, fall back to the base model for the login code
		// and guide step.
		if (this.playerModel == null) {
			this.playerModel = dataReader.loadSpriteModel(GangUtil.getGangBaseId(GameState.getLoginCode(), GameState.guideStep));
		}

		this.playerSprites = new Animator[4][2];

		// Rows are directions and columns 0/1 are walk/wait, indexed by animFrame in render().
		// walkAnmIds may have at most four entries, and waitAnmIds needs at least as many. Ids of
		// zero or less leave the slot null, which render() skips.
		for (int i = 0; i < this.playerModel.walkAnmIds.length; i++) {
			if (this.playerModel.walkAnmIds[i] > 0)
				this.playerSprites[i][0] = new Animator(dataReader.loadAnimation(this.playerModel.walkAnmIds[i]));
			if (this.playerModel.waitAnmIds[i] > 0)
				this.playerSprites[i][1] = new Animator(dataReader.loadAnimation(this.playerModel.waitAnmIds[i]));
		}
	}

	/**
	 * 按当前衣服（槽位4）和武器（槽位1）刷新外观模型
	 */
	void refreshEquipment() {
		// Slot 4 sets the body model and slot 1 the weapon layer. Guide step 1 picks the primary
		// model and any other step the secondary one. The VIP level task is posted on every call,
		// even when nothing changed.
		EquipInfo clothes = taskManager.findPlayerById(4);
		EquipInfo weapon = taskManager.findPlayerById(1);
		int vipLevel = taskManager.getExp();
		GameLogic.getInstance().addCommand(new WingModelLoadTask(this, vipLevel));

		if (clothes != null) {
			int model;
			if (GameState.guideStep == 1) {
				model = clothes.primaryModel;
			} else {
				model = clothes.secondaryModel;
			}
			// Clothes switch the body model at once, while weapons load through a command queued
			// on GameLogic. Both are skipped when that id is already loaded.
			if (model != this.model.id) {
				changeModel(model);
				if (GameConfig.debugMode) {
					MessageUtils.showToast("player's clocher changed\n model" + this.model.id + ">>" + model, 0, 0);
					LogUtil.info("StoneLog", "player's clocher changed model" + this.model.id + ">>" + model);
				}
			}
		}

		if (weapon != null) {
			int model;
			if (GameState.guideStep == 1) {
				model = weapon.primaryModel;
			} else {
				model = weapon.secondaryModel;
			}
			if (model != playerModel.id) {
				if (GameConfig.debugMode) {
					MessageUtils.showToast("player's weapon changed\n model" + playerModel.id + ">>" + model, 0, 0);
					LogUtil.info("StoneLog", "player's weapon changed model" + playerModel.id + ">>" + model);
				}
				scheduleModelLoad(model);
			}
		} else {
			// With no weapon equipped, a load with this fixed id is still queued.
			scheduleModelLoad(123456789);
		}
	}

	void loadPartnerModel(GameDataReader dataReader, int modelId) {
		this.partnerModel = dataReader.loadSpriteModel(modelId);

		// A missing partner model falls back to this fixed model id.
		if (this.partnerModel == null) {
			this.partnerModel = dataReader.loadSpriteModel(322401);
		}

		this.partnerSprites = new Animator[4][2];

		for (int i = 0; i < this.partnerModel.walkAnmIds.length; i++) {
			if (this.partnerModel.walkAnmIds[i] > 0)
				this.partnerSprites[i][0] = new Animator(dataReader.loadAnimation(this.partnerModel.walkAnmIds[i]));
			if (this.partnerModel.waitAnmIds[i] > 0)
				this.partnerSprites[i][1] = new Animator(dataReader.loadAnimation(this.partnerModel.waitAnmIds[i]));
		}
	}

	/**
	 * 为所有收集该物品的任务条件增加数量，不超过所需数量
	 */
	static void addCollectProgress(int itemId, int amount) {
		// Every item condition matching itemId is raised and then clamped to required. There is no
		// lower bound, so a negative amount lowers the count. Listeners are notified once,
		// including when a matching count was already full.
		List quests = MapProvider.getInstance().map.finishedQuests;
		boolean changed = false;
		for (int i = 0; i < quests.size(); i++) {
			Quest quest = (Quest) quests.get(i);
			if (quest.steps != null && quest.steps.length > 0) {
				for (int j = 0; j < quest.steps.length; j++) {
					if (quest.steps[j].condition instanceof ItemCondition) {
						ItemCondition condition = (ItemCondition) quest.steps[j].condition;
						if (condition.propId == itemId) {
							condition.current += amount;
							if (condition.current >= condition.target) {
								condition.current = condition.target;
							}
							changed = true;
						}
					}
				}
			}
		}
		if (changed) {
			MapProvider.getInstance().notifyListeners();
		}
	}

	public static StageScene getInstance() {
		return instance;
	}

	public BaseDrawable setTarget(int offX, int offY) {
		DrawablePool pool = DrawablePool.getInstance();
		ImageDrawable image = null;

		// Returns null once the hero stands on the destination tile, so no marker is drawn.
		if (hasMoved()) {
			image = pool.obtainImage();
			mainSprite.draw(lastTileX - offX, lastTileY - offY, image);
		}
		return image;
	}

	protected void advancePath() {
		// Releases the weapon layer; render() draws no weapon until loadPlayerModel runs again.
		this.playerModel = null;

		if (this.playerSprites != null) {
			for (int i = 0; i < this.playerSprites.length; i++) {
				for (int j = 0; j < this.playerSprites[i].length; j++) {
					if (this.playerSprites[i][j] != null)
						this.playerSprites[i][j].release();
				}
			}

			this.playerSprites = null;
		}
	}

	@Override
	public void init() {
		super.init();

		// renderParts is cleared so the next render() allocates a fresh array.
		advancePath();
		renderParts = null;
		cachedParts = null;

		playerName = null;
		mainSprite.release();
		queueSprite.release();
		bubbleSprite.release();
		wingSprite.release();
	}

	public void startReborn(long duration) {
		this.rebornDuration = duration;
		this.rebornStartTime = System.currentTimeMillis();
		this.rebornActive = true;
	}

	GameSprite scriptTask;

	public void setScriptTask(GameSprite task) {
		this.scriptTask = task;
	}

	public void sendStageRequest(BuffSprite sprite) {
		this.reqSend.sendFactionBid(GameState.cachedIdA, GameState.cachedNameB, sprite.buffInfo.configId);
	}

	public void startCollectMission(CollectObjectSprite collect) {
		// Null missionIds collects with no mission, and the first step found incomplete also
		// starts collecting. If every step found is complete, only a toast is shown. An empty
		// array, or ids with no step, leave flag at -1 and nothing happens. A non-item condition
		// is logged but still checked.
		int flag = -1;
		if (collect.missionIds == null) {
			flag = StageScene.FLAG_COLLECT_NOMISSION;
		} else {
			for (int i = 0; i < collect.missionIds.length; i++) {
				QuestStep step = (QuestStep) MapProvider.getInstance().sparseRegions.get(collect.missionIds[i]);
				if (step != null) {
					if (!(step.condition instanceof ItemCondition))
						LogUtil.error("CollectSprite", "collect object mission ids error,  error value > " + step.condition.id);
					if (!step.isComplete()) {
						flag = FLAG_COLLECT_RUN;
						break;
					} else {
						flag = FLAG_COLLECT_ISOVER;
					}
				}
			}
		}

		if (flag == StageScene.FLAG_COLLECT_NOMISSION || flag == StageScene.FLAG_COLLECT_RUN) {
			collectMission = collect;
			collecting = true;
			// The timer is reused between collections and restarted with this object's duration.
			if (this.collectTimer == null) {
				this.collectTimer = new ElapsedTimer(collectMission.objectInfo.time);
			} else {
				this.collectTimer.reset(collectMission.objectInfo.time);
			}

		} else if (flag == StageScene.FLAG_COLLECT_ISOVER) {
			MessageUtils.showToast("You have collected enough", 0, 0);
		}
	}

	public void setPlayerName(String name) {
		this.playerName = name;
	}

	@Override
	public void setPath(LinkedList path) {
		// Path changes are ignored while collecting, so the hero stays put until collection ends.
		if (!collecting) {
			super.setPath(path);
			if (this.path != null && !path.isEmpty()) {
				Vector2D last = (Vector2D) path.getLast();
				if (last != null) {
					// Tile to pixel: tile (3, 5) becomes (96, 160). The marker animation restarts
					// for each new destination.
					this.lastTileX = last.getX() * 32;
					this.lastTileY = last.getY() * 32;
					if (this.mainSprite != null) {
						this.mainSprite.restart();
					}
				}
			}
		}
	}

	/**
	 * renderParts is the same array on every call, so callers must use it before the next
	 * render(). Every slot is written, or cleared, on each call.
	 */
	BaseDrawable[] renderParts;
	BaseDrawable[] cachedParts;

	/**
	 * These are slot indices into renderParts. The array has 16 entries, so 15 is the highest
	 * usable index.
	 */
	static final int PART_ROLE_A = 0;
	static final int PART_ROLE_S = 1;
	static final int PART_ROLE_PET = 2;
	static final int PART_ROLE_WING = 3;
	static final int PART_ROLE_NAME = 4;
	static final int PART_ROLE_HP_BACK = 5;
	static final int PART_ROLE_HP_FRONT = 6;
	static final int PART_COLLECT_NAME = 7;
	static final int PART_COLLECT_NOTE = 8;

	static final int PART_VIP = 9;
	static final int PART_VIP_W1 = 10;
	static final int PART_VIP_W2 = 11;

	static final int PART_REBORN_BACK = 12;
	static final int PART_REBORN_TEXT = 13;

	static final int PART_LOOGYSQ = 14;
	static final int PART_LOOGY = 15;

	static final int FLAG_COLLECT_RUN = 1;
	static final int FLAG_COLLECT_NOMISSION = 0;
	static final int FLAG_COLLECT_ISOVER = 2;

	@Override
	public BaseDrawable[] render(int offX, int offY, int opacity) {
		DrawablePool pool = DrawablePool.getInstance();
		TextLabel text = pool.obtainLabel();

		ImageDrawable line1 = pool.obtainImage();
		ImageDrawable line2 = pool.obtainImage();
		ImageDrawable line3 = pool.obtainImage();

		BaseDrawable[] sup = super.render(offX, offY, opacity);

		BaseDrawable roleA = sup[PART_ROLE_A];
		BaseDrawable roleS = sup[PART_ROLE_S];
		BaseDrawable pet = sup[PART_ROLE_PET];

		text.setFont(ColoredTextLabel.WHITE);
		text.setText(playerName);
		text.x = this.posX - offX;
		text.y = this.posY - offY - this.offsetY;
		text.align = 5;

		if (renderParts == null) {
			renderParts = new BaseDrawable[16];
		}

		int border = PART_LOOGY;

		renderParts[PART_ROLE_PET] = pet;
		renderParts[PART_ROLE_WING] = null;
		renderParts[border] = null;

		// Weapon and partner layers are drawn only when the body has a frame for the current
		// direction and animFrame, and they reuse that frame index.
		if (animations != null && animations[direction][animFrame] != null) {

			int i = animations[direction][animFrame].frameIndex;

			ImageDrawable ypart = pool.obtainImage();
			ImageDrawable pt = pool.obtainImage();

			if (playerSprites != null) {
				if (playerSprites[direction][animFrame] != null) {

					playerSprites[direction][animFrame].draw(this.posX - offX, this.posY - offY, i, -1, false, ypart);

					int[] flags = playerSprites[direction][this.animFrame].data.offsetX;

					// Per-frame flag 1 puts the weapon in the pet slot and the pet in the wing
					// slot. Flag 0, or a frame index beyond the flags array, swaps them back and
					// so changes their order in the array.
					if (i < flags.length && flags[i] == 1) {
						renderParts[PART_ROLE_PET] = ypart;
						renderParts[PART_ROLE_WING] = pet;
					} else {
						renderParts[PART_ROLE_PET] = pet;
						renderParts[PART_ROLE_WING] = ypart;

					}

				}
			}

			if (partnerSprites != null) {
				if (partnerSprites[direction][this.animFrame] != null) {

					partnerSprites[direction][this.animFrame].draw(this.posX - offX, this.posY - offY, i, -1, false, pt);

					int[] flags = partnerSprites[direction][this.animFrame].data.offsetX;

					if (i < flags.length && flags[i] == 1) {
						renderParts[border] = pt;
					} else {
						renderParts[border] = pt;
					}

				}
			}

		}

		ImageDrawable collectBack = null;
		ImageDrawable collectFront = null;
		TextLabel collectText = null;

		if (collecting) {
			int x = this.posX - offX - collectBgImage.width / 2;
			int y = this.posY - offY - this.offsetY - 3;

			ElapsedTimer timer = collectTimer;
			long c = DeviceInfo.getFrameCount() - timer.startTime;
			// Progress is measured in DeviceInfo frame counts and clamped to the duration: 30 of
			// 60 frames over a 74-pixel bar gives 37 pixels.
			int w = (int) ((double) (c > timer.duration ? timer.duration : c) / timer.duration * collectBgImage.width);

			collectBack = pool.obtainImage();
			collectBack.set(collectBgImage, x, y, x + 74, y + 14, -1);

			collectFront = pool.obtainImage();
			collectFront.set(collectRateImage, 0, 0, w, collectRateImage.height, x, y, x + w, y + 14, -1);

			collectText = pool.obtainLabel();
			String countInfo = collectMission.objectInfo.message;
			collectText.set(countInfo, this.posX - offX, y - 4, this.textPaint);

			collectText.align = 5;
		}

		ImageDrawable base1 = null;

		if (showBubble) {
			base1 = pool.obtainImage();
			bubbleSprite.draw(this.posX - offX, this.posY - offY, -1, base1);
		}

		// When bubble and wing are both shown, the wing drawable takes the slot.
		if (showSecondary) {
			base1 = pool.obtainImage();
			wingSprite.draw(this.posX - offX, this.posY - offY, -1, base1);
		}

		ImageDrawable vip = null;

		if (enabled) {
			vip = pool.obtainImage();
		}

		// reborn
		ImageDrawable re1 = null;
		TextLabel re2 = null;

		if (rebornActive && owner.isDailyBoss()) {
			int y = this.posY - offY - this.offsetY - 3;
			re2 = pool.obtainLabel();
			re1 = pool.obtainImage();
			String ti = TimeFormatUtils.formatMinutesSeconds(rebornDuration - (System.currentTimeMillis() - rebornStartTime));
			re2.set(ti, this.posX - offX, y - 24, textPaint);
			re2.align = 5;

			// The hit area sits right of the countdown and is sized like moreImage. The viewport
			// offset moves it into screen coordinates, so onRebornTap can test raw tap points.
			rebornBounds.left = re2.getRight() + owner.viewport.x;
			rebornBounds.top = (int) (y - 24 - textPaint.getLineHeight() * DeviceInfo.scaleY) + owner.viewport.y;
			rebornBounds.right = rebornBounds.left + moreImage.width;
			rebornBounds.bottom = rebornBounds.top + moreImage.height;

			re1.set(moreImage, re2.getRight(), (int) (re2.y - textPaint.getLineHeight() * DeviceInfo.scaleY));
		}
		// faction war reborn
		if (fwarActive && owner.isFactionWarring()) {
			int y = this.posY - offY - this.offsetY - 3;
			re2 = pool.obtainLabel();
			re1 = pool.obtainImage();
			String ti = TimeFormatUtils.formatMinutesSeconds(fwarDuration - (System.currentTimeMillis() - fwarStartTime));
			re2.set(ti, this.posX - offX, y - 24, textPaint);
			re2.align = 5;

			rebornBounds.left = re2.getRight() + owner.viewport.x;
			rebornBounds.top = (int) (y - 24 - textPaint.getLineHeight() * DeviceInfo.scaleY) + owner.viewport.y;
			rebornBounds.right = rebornBounds.left + moreImage.width;
			rebornBounds.bottom = rebornBounds.top + moreImage.height;

			re1.set(moreImage, re2.getRight(), (int) (re2.y - textPaint.getLineHeight() * DeviceInfo.scaleY));

		}
		renderParts[PART_ROLE_A] = roleA;
		renderParts[PART_ROLE_S] = roleS;
		renderParts[PART_ROLE_NAME] = text;
		renderParts[PART_ROLE_HP_BACK] = collectBack;
		renderParts[PART_ROLE_HP_FRONT] = collectFront;
		renderParts[PART_COLLECT_NAME] = collectText;
		renderParts[PART_COLLECT_NOTE] = base1;
		renderParts[PART_VIP] = line1;
		renderParts[PART_VIP_W1] = line2;
		renderParts[PART_VIP_W2] = line3;

		renderParts[PART_REBORN_BACK] = vip;
		renderParts[PART_REBORN_TEXT] = re2;
		renderParts[PART_LOOGYSQ] = re1;

		// At most two VIP digits are drawn. bit reserves room for one or two digit cells, so the
		// badge and digits sit just left of the name.
		if (vipNumber > 0) {
			int X = text.getLeft();
			int bit = vipDigitWidth;

			if (vipNumber >= 10)
				bit *= 2;
			else
				bit *= 1;

			int width = vipBadge.width;

			X = X - (width + bit);

			line1.set(vipBadge, X + 5, text.y - vipBadge.height, X + 5 + vipBadge.width, text.y, -1);

			X += vipBadge.width;

			char[] array = String.valueOf(vipNumber).toCharArray();

			TextureEntry t = vipNumImage;

			// Subtracting 48 turns the character into its digit, which selects the source cell:
			// VIP 12 reads cells 1 and 2.
			line2.set(t, (array[0] - 48) * vipDigitWidth, 0, (array[0] - 48) * vipDigitWidth + vipDigitWidth, t.height, X, text.y - t.height, X + vipDigitWidth, text.y, -1);
			X += vipDigitWidth;

			if (vipNumber >= 10) {
				line3.set(t, (array[1] - 48) * vipDigitWidth, 0, (array[1] - 48) * vipDigitWidth + vipDigitWidth, t.height, X, text.y - t.height, X + vipDigitWidth, text.y, -1);
			}

		}

		return renderParts;
	}

	public boolean onRebornTap(int x, int y) {
		if (rebornActive) {
			LogUtil.debug("StoneLog", rebornBounds.toString() + "    >>> " + x + "," + y);
			// rebornBounds comes from the last render(), and taps count only while the boss
			// countdown runs.
			if (rebornBounds.contains(x, y)) {

				MessageBox box = new MessageBox(GameActivity.instance);
				box.setIconType(2);
				box.setClosable(true);

				box.setMessage(Html.fromHtml(GameActivity.instance.getString(R.string.boss_rebornmsg)));

				StatusInfo data = StatusProvider.getInstance().status;

				box.addLongButton(R.string.boss_reborn_giftgold, new TransmitClickListener(this, box, data));

				box.addLongButton(R.string.boss_reborn_vipgold, new ExchangeClickListener(this, box, data));

				box.show();
				return true;
			}
		}
		return false;
	}

	@Override
	public void update() {

		// While a tutorial is active, the hero is reset every frame, which cancels any path or
		// queued action.
		if (TeachConst.curTeach != -1) {
			this.resetToPlayer();
		}

		super.update();

		if (hasMoved()) {
			this.mainSprite.tick();
		}
		if (this.pathQueue != null && this.pathQueue.size() > 0) {
			this.queueSprite.tick();
		}

		if (showBubble) {
			bubbleSprite.advance();
		}

		if (showSecondary) {
			wingSprite.advance();
		}

		// collectDone is set before the request, so the request goes out only once while the flag
		// stays set.
		if (collecting && !this.collectDone && this.collectTimer.isExpired()) {
			collectDone = true;
			this.reqUpdate.requestNid(GameState.cachedIdA, GameState.cachedNameB, collectMission.collectInfo.id);
		}

		// The lock is held because the queue can be replaced through setPathQueue() while this
		// runs.
		synchronized (this.queueLock) {

			if (this.pathQueue != null && (!this.pathQueue.isEmpty())) {
				GameAction anim = (GameAction) this.pathQueue.getFirst();

				if (!anim.done) {
					if ((anim instanceof MoveAction)) {
						MoveAction walk = (MoveAction) anim;

						// A move is finished when the hero's tile equals its target. Otherwise a
						// path is requested only if none is pending or in progress.
						if ((walk.x == this.posX / 32) && (walk.y == this.posY / 32)) {
							anim.done = true;
						} else if (!this.pathRequested && ((this.path == null) || this.path.isEmpty())) {
							this.requestPath(owner.mapRenderer, walk.x, walk.y);
						}
					}
				} else {

					this.pathQueue.removeFirst();

					anim = (GameAction) this.pathQueue.peek();

					// A talk action that becomes the head is handed to the owner and marked done
					// at once, so the next frame removes it.
					if ((anim != null) && ((anim instanceof TalkAction))) {
						TalkAction talk = (TalkAction) anim;
						this.owner.queueCleanup(talk.messageId);
						anim.done = true;
					}
				}
			}

		}

		// The countdown flags clear here once their duration has elapsed.
		if (rebornActive) {
			long c = System.currentTimeMillis() - rebornStartTime;
			if (c >= rebornDuration)
				rebornActive = false;
		}

		if (fwarActive) {
			long c = System.currentTimeMillis() - fwarStartTime;
			if (c >= fwarDuration)
				fwarActive = false;
		}

	}

	public boolean onFwarRebornTap(int x, int y) {
		if (fwarActive) {
			// The faction-war tap shares rebornBounds with the boss countdown.
			LogUtil.debug("StoneLog", rebornBounds.toString() + "    >>> " + x + "," + y);
			if (rebornBounds.contains(x, y)) {

				MessageBox box = new MessageBox(GameActivity.instance);
				box.setIconType(2);
				box.setClosable(true);

				box.setMessage(Html.fromHtml(GameActivity.instance.getString(R.string.fwar_rebornmsg)));

				StatusInfo data = StatusProvider.getInstance().status;

				box.addLongButton(R.string.boss_reborn_vipgold, new PromoteClickListener(this, box, data));

				box.show();
				return true;
			}
		}
		return false;
	}

	protected void clearPartnerSprites() {
		this.partnerModel = null;

		if (this.partnerSprites != null) {
			for (int i = 0; i < this.partnerSprites.length; i++) {
				for (int j = 0; j < this.partnerSprites[i].length; j++) {
					if (this.partnerSprites[i][j] != null)
						this.partnerSprites[i][j].release();
				}
			}

			this.partnerSprites = null;
		}
	}

	@Override
	public void prepareFrame() {
		super.prepareFrame();
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	public boolean hasMoved() {
		// True while the hero's tile differs from the destination tile, comparing tile indices
		// (pixels / 32).
		return ((this.posX / 32) != (this.lastTileX / 32)) || ((this.posY / 32) != (this.lastTileY / 32));
	}

	public void resetToPlayer() {
		// Puts animFrame on the wait column and moves the destination onto the current position,
		// which hides the marker.
		setPathQueue(null);
		setPath((LinkedList) null);

		this.animFrame = 1;
		this.targetX = this.posX;
		this.targetY = this.posY;

		if (this.path != null)
			this.path.clear();

		this.lastTileX = this.posX;
		this.lastTileY = this.posY;
	}

	public BaseDrawable renderQueueBadge() {
		ImageDrawable base = null;
		if (this.pathQueue != null && this.pathQueue.size() > 0) {
			base = DrawablePool.getInstance().obtainImage();
			this.queueSprite.draw(287, 90, base);
		}
		return base;
	}

	public boolean hasQueue() {
		return (this.pathQueue != null && this.pathQueue.size() > 0);
	}

	public BaseDrawable renderBubble() {
		// Built fresh each call rather than taken from DrawablePool.
		return this.showBubble ? new ImageDrawable(StageScene.levelUpImage, (byte) 0) : null;
	}

	public LinkedList getQueue() {
		LinkedList queue = null;
		synchronized (this.queueLock) {
			// Returns the live list, not a copy; only the reference read is guarded.
			queue = this.pathQueue;
		}
		return queue;
	}

	public void setPathQueue(LinkedList path) {
		synchronized (this.queueLock) {
			this.pathQueue = path;
		}
	}

	public GameSprite getScriptTask() {
		return this.scriptTask;
	}

	public boolean isCollecting() {
		return this.collecting;
	}

	@Override
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		// Placing the hero also moves the destination, so hasMoved() turns false.
		this.lastTileX = this.posX;
		this.lastTileY = this.posY;
	}

	public boolean isRebornActive() {
		return this.rebornActive;
	}

	public void stopReborn() {
		this.rebornActive = false;
	}

	/**
	 * Called when the daily boss turns active: asks the server for the boss state of this map. The
	 * reply (ResponseHandler) restarts the revive countdown with the time the server still counts.
	 */
	public void enterDailyBoss() {
		this.reqCollect.requestBossInfo(owner.getCurrentMapId());
	}

	public void startFwarReborn() {
		// The faction-war revive countdown is fixed at 30000 ms (30 s).
		this.fwarDuration = 30000;
		this.fwarStartTime = System.currentTimeMillis();
		this.fwarActive = true;
	}

	public boolean isFwarActive() {
		return this.fwarActive;
	}

	public void stopFwarReborn() {
		this.fwarActive = false;
	}

}
