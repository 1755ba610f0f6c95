/*
 * Runs one scene map at a time. loadMap reads the map data and builds sprites for the hero, pet,
 * scene objects, mission monsters, other players, masks and reborn objects, then files them into
 * allUnits, updateUnits, priorityUnits, secondaryUnits and the ID-keyed SparseArrays. Each frame,
 * updateAllUnits advances every sprite under syncLock and fires the action of whatever the hero
 * walks into or reaches after a tap. collectRenderables culls sprites against the camera and
 * appends their drawables in layer order. Entry points such as interceptTouch, onMonsterSpawn and
 * queueCleanup only queue a command on GameLogic. initScene must run before loadMap, because
 * loadMap places the hero and pet that initScene creates.
 */
package com.belnedex.game.action;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameApp;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.base.TouchEvent;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.base.texture.ResManager;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.game.action2.GameAction;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.config.LightMonsterInfo;
import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.config.NameInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.config.TaskInfo;
import com.belnedex.game.config.data.stage.ConfigInfo;
import com.belnedex.game.config.data.stage.SpriteInfo;
import com.belnedex.game.config.data.stage.StageConfig;
import com.belnedex.game.model.provider.EquipProvider;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.junior.TaskBoxView;
import com.belnedex.game.net.AstarFinderPool;
import com.belnedex.game.net.Camera;
import com.belnedex.game.net.MapGrid;
import com.belnedex.game.net.MaskSprite;
import com.belnedex.game.net.SceneMap;
import com.belnedex.game.scene.BuffSprite;
import com.belnedex.game.scene.CollectObjectSprite;
import com.belnedex.game.scene.EffectSprite;
import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.scene.NpcSprite;
import com.belnedex.game.scene.NpcStatusSprite;
import com.belnedex.game.scene.ObjectSprite;
import com.belnedex.game.scene.PlayerRebornSprite;
import com.belnedex.game.scene.RebornTimerSprite;
import com.belnedex.game.scene.RoleSprite;
import com.belnedex.game.scene.StageScene;
import com.belnedex.game.scene.VipSprite;
import com.belnedex.game.scene.WeaponSprite;
import com.belnedex.net.req.FightReq;
import com.belnedex.net.req.IdStatePairs;
import com.belnedex.net.req.MailRequest;
import com.belnedex.net.req.MapData;
import com.belnedex.net.req.MapNode;
import com.belnedex.net.req.NodeListReq;
import com.belnedex.net.req.PlayerInfo;
import com.belnedex.net.req.RecordRequest;
import com.belnedex.net.req.MapInfoReq;
import com.belnedex.net.req.battle.BattleStartReq;
import com.belnedex.net.req.boss.BossFightReq;
import com.belnedex.uc.R;
import com.belnedex.ui.activity.boss.BossPanel;
import com.belnedex.ui.arrest.ArrestPanel;
import com.belnedex.ui.arrest.RewardThatScreen;
import com.belnedex.ui.base.PopupWindowManager;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.ui.commerce.CommerceView;
import com.belnedex.ui.cycletask.CycleTaskView;
import com.belnedex.ui.faction.FactionMissionDialog;
import com.belnedex.ui.guide.NoticeManager;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.ui.popup.MapNamePopup;
import com.belnedex.ui.trader.TraderShopWindow;
import com.belnedex.utils.ArrayUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.GeometryUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MapUtils;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * 地圖執行期控制器。
 *
 * <p>此類別同時承擔：</p>
 * <p>1. 地圖資源的載入與釋放</p>
 * <p>2. 角色、NPC、怪物、採集物等場景物件的更新與渲染</p>
 * <p>3. 玩家輸入分派、場景切換、戰場狀態同步</p>
 */
public final class MapController {
	public static boolean sharedFlag = false;
	static boolean staticFlag = false;

	/** 地圖背景音樂。*/
	public BackgroundMusic cacheSaver;

	/**
	 * Pool taken from DrawablePool.getInstance(); collectRenderables obtains a fresh ImageDrawable
	 * from it each frame for the tap marker and the faction effect.
	 */
	DrawablePool bitmapCache;

	/**
	 * 玩家可視區域。
	 *
	 * <p>此座標表示世界座標系中的攝影機起點。</p>
	 */
	public Camera viewport;

	/** 點擊目標位置特效。*/
	Animator mapEffect;
	/** 跨盟活動特效。*/
	Animator factionEffect;

	/** 當前地圖的底圖、碰撞格與遮罩資料。*/
	SceneMap mapData;

	/** 當前地圖標識。*/
	int currentMapId;

	/**
	 * Tile pair that moveHeroToReturnTile moves the hero and pet to before re-clamping the camera.
	 */
	int returnTileX;
	int returnTileY;

	/**
	 * Built in initScene with ServerDataCallback; requestRanking sends its record query.
	 */
	public RecordRequest serverRequest;

	/** 跟隨主角的寵物。*/
	public EffectSprite heroPet;

	/**
	 * Built in initScene; requestMapInfo uses it to ask for data on the current map ID.
	 */
	NodeListReq rankingRequest;

	/** 尋路器。*/
	public AstarFinderPool mapRenderer;

	/** 地圖資訊。*/
	LoginInfo2 mapInfo;

	/** 主角。*/
	StageScene hero;

	MapInfoReq mapLoader;

	public TaskBoxView playerState;

	public TraderShopWindow tradeView;

	RewardThatScreen shopView;

	MapNamePopup loadingDialog;

	ArrestPanel dialogView;

	CycleTaskView guildView;

	FactionMissionDialog bossView;

	/** 主角上一次更新時的座標。*/
	int heroTileX;
	/**
	 * Both hold hero.posX and hero.posY pixel values, not tile indexes. updateAllUnits compares
	 * them with the hero's position so the trigger scan runs only on frames where the hero has
	 * moved.
	 */
	int heroTileY;

	/** 本幀在攝影機內的 allUnits 索引。*/
	int[] visibleIndexes = new int[300];

	/**
	 * Number of valid entries in visibleIndexes for the current frame. It is reset to zero in each
	 * collectRenderables call.
	 */
	int visibleCount = 0;

	/** 其他玩家，以玩家 ID 為鍵。*/
	SparseArray playerUnits = new SparseArray();

	/** 場景 NPC，以物件 ID 為鍵。*/
	SparseArray monsterUnits = new SparseArray();

	/** 可與主角碰撞觸發的物件。*/
	ArrayList dynamicUnits = new ArrayList();

	/** 可被點擊的物件，以物件 ID 為鍵。*/
	SparseArray objectUnits = new SparseArray();

	/** 戰場刷新出的 buff 物件。*/
	ArrayList tempUnits = new ArrayList();

	/**
	 * Faction-war stronghold sprites keyed by SpriteInfo.posX. loadHerbs fills it, and
	 * refreshHerbs looks entries up by the same key, so loadHerbs has to run first.
	 */
	SparseArray herbUnits = new SparseArray();

	/** 任務怪，以怪物 ID 為鍵。*/
	SparseArray bountyUnits = new SparseArray();

	/** 繪製排序方式。*/
	Comparator unitComparator = new UnitOrderComparator();

	public Context context;

	/** 主要的場景物件清單。*/
	ArrayList allUnits;

	/** 需要逐幀檢查的物件清單。*/
	ArrayList updateUnits;

	/** 繪製在其他物件之下的物件。*/
	ArrayList priorityUnits;

	/** 繪製在其他物件之上的物件。*/
	ArrayList secondaryUnits;

	/**
	 * Set only through setSyncLocked by pauseMap and resumeMap. While it is true, updateAllUnits
	 * does nothing and interceptTouch reports every event as unhandled.
	 */
	private boolean syncLocked = false;

	/** 跨盟活動的全螢幕特效是否顯示中。*/
	boolean popupShown = false;

	public boolean firstDialog = true;

	public boolean firstShop = true;

	boolean hasPopup = false;

	byte[] byteArray = new byte[0];

	PopupWindowS popupWindow;

	/** 按下時選中的物件。*/
	GameSprite chooseSprite;

	/** 放開時確定要走向的物件。*/
	GameSprite attackTarget;

	/** 上一次已觸發的物件。*/
	GameSprite lastTarget;

	BuffSprite selectedUnit;

	/**
	 * Throttle timestamp shared by cleanupIdleUnits and collectRenderables. Cleanup runs only when
	 * more than 15 000 ms have passed since this value.
	 */
	long lastGcTime;

	/**
	 * Boss-exit runnable kept between onBossState calls until GameLogic is in mode 1, when it is
	 * posted and cleared.
	 */
	Runnable exitTask;

	boolean dailyBossActive = false;

	boolean bossFlag = false;

	/**
	 * Starts at Long.MAX_VALUE, so now minus this value is negative and the 60-second daily-boss
	 * timeout in updateAllUnits cannot fire until the field is given a real time.
	 */
	long lastBossTime = Long.MAX_VALUE;

	/** 主角重置位置的格子座標。*/
	int minLevel = 11;

	/**
	 * Together with minLevel this is used by updateViewport as the tile (x, y) for the hero and
	 * pet, so the pair means tile (11, 51) with the defaults.
	 */
	int maxLevel = 51;

	boolean factionFlag = false;

	boolean factionWarring = false;

	public boolean factionStartPending = false;

	/**
	 * Starts at Long.MAX_VALUE, like lastBossTime. checkFactionStart sets it to the current time,
	 * and that starts the 60-second countdown that updateAllUnits checks before calling
	 * startFactionWar.
	 */
	long lastFactionTime = Long.MAX_VALUE;

	/**
	 * Gate on FightReq in onUnitTap: a request is sent only while this is false, and that method
	 * sets it to true after sending.
	 */
	boolean portalSent = false;

	/**
	 * Monitor shared by updateAllUnits and setSyncLocked. Pausing therefore waits for a frame
	 * update that is in progress before the flag changes.
	 */
	Object syncLock = new Object();

	/**
	 * Registers this object as the static instance. The most recently built controller wins.
	 */
	public MapController(Context context) {
		instance = this;
		this.context = context;
		this.bitmapCache = DrawablePool.getInstance();
		this.allUnits = new ArrayList();
		this.updateUnits = new ArrayList();
		this.priorityUnits = new ArrayList();
		this.secondaryUnits = new ArrayList();
		this.viewport = new Camera(this.context);

		// Queues a ReturnTask on GameLogic as soon as the controller exists, before initScene has
		// built the hero.
		GameLogic.getInstance().addCommand(new ReturnTask(this));
	}

	/**
	 * Entry point that lets other classes push a TimedTask onto the same GameLogic command queue
	 * the controller uses.
	 */
	public static void postTask(TimedTask task) {
		GameLogic.getInstance().addCommand(task);
	}

	/**
	 * 處理按下與放開：選中物件、走向物件，或直接走向點擊位置。
	 */
	static void onTouch(MapController controller, TouchEvent event) {
		// Only press (action 0) and release (action 1) are handled, and only while a map is
		// loaded. A press always drops the previous walk target first.
		if (controller.mapData != null && (event.action == 0 || event.action == 1)) {
			if (event.action == 0) {
				controller.attackTarget = null;
			}
			// Converts the screen point to world pixels: the scaled screen offset is added to the
			// camera origin held in viewport.
			int x = (int) (controller.viewport.x + DeviceInfo.scaleWidth((float) event.screenX));
			int y = (int) (controller.viewport.y + DeviceInfo.scaleHeight(event.screenY));
			// During a daily boss or faction war, a release that the hero's reborn tap handler
			// accepts ends processing here, with only chooseSprite cleared.
			if ((!controller.dailyBossActive || event.action != 1 || !controller.hero.onRebornTap(x, y))
					&& (!controller.factionWarring || event.action != 1 || !controller.hero.onFwarRebornTap(x, y))) {
				RoleSprite touched = null;
				// Scans from the last entry down, so the highest-indexed object whose box contains
				// the point wins. The box spans x from posX - offsetX / 1.5 to that value plus
				// offsetX, and y from posY - offsetY to posY. For example, offsetX 48 gives x from
				// posX - 32 to posX + 16.
				for (int i = controller.objectUnits.size() - 1; i >= 0; i--) {
					GameSprite s = (GameSprite) controller.objectUnits.valueAt(i);
					if (s.isVisible() && x >= s.posX - s.offsetX / 1.5 && x <= s.posX - s.offsetX / 1.5 + s.offsetX
							&& y >= s.posY - s.offsetY && y <= s.posY) {
						touched = (RoleSprite) s;
						break;
					}
				}
				// A press on an object only records it in chooseSprite. Walking starts only if the
				// release lands on that same object.
				if (touched != null) {
					LogUtil.debug(String.valueOf(event.action), x + "," + y);
					if (event.action == 0) {
						controller.lastTarget = null;
						controller.attackTarget = null;
						controller.chooseSprite = touched;
						return;
					}
					if (event.action == 1 && touched == controller.chooseSprite) {
						controller.attackTarget = controller.chooseSprite;
						// No path is requested when the hero already overlaps the target;
						// updateAllUnits then fires the target's action on its next arrival check.
						// posX / 32 is integer division, so posX 100 asks for tile 3.
						if (!isOverlapping(controller.attackTarget, controller.hero)) {
							controller.hero.requestPath(controller.mapRenderer,
									(int) Math.ceil(controller.attackTarget.posX / 32),
									(int) Math.ceil(controller.attackTarget.posY / 32));
						}
						controller.chooseSprite = null;
						if (controller.attackTarget instanceof NpcStatusSprite
								&& ((NpcStatusSprite) controller.attackTarget).npc.id == 4101001) {
							NoticeManager notice = NoticeManager.instance;
						}
						return;
					}
				}
				// Clears the hero's action queue before any plain map walk.
				controller.openMenu((LinkedList) null);
				// A walk to the tapped tile is requested only on release, with no object held from
				// the press, and when the hero's own tile is in range of blockIds and not equal to
				// the map's blockId value.
				if (controller.mapData != null && controller.mapData.blockIds != null && event.action == 1
						&& controller.chooseSprite == null) {
					int row = (int) Math.ceil(controller.hero.posY / 32);
					int col = (int) Math.ceil(controller.hero.posX / 32);
					if (row < controller.mapData.blockIds.length && col < controller.mapData.blockIds[0].length
							&& controller.mapData.blockIds[row][col] != controller.mapData.blockId) {
						controller.lastTarget = null;
						controller.attackTarget = null;
						controller.hero.requestPath(controller.mapRenderer, (int) Math.ceil(x / 32),
								(int) Math.ceil(y / 32));
					}
				}
			}
			// Reached on every handled press or release that did not return early, so a selection
			// never outlives one gesture.
			controller.chooseSprite = null;
		}
	}

	static void releaseFarUnits(MapController controller, Camera viewport) {
		controller.cleanupIdleUnits(viewport, false);
	}

	static void detachUnit(MapController controller, GameSprite s) {
		controller.removeUnit(s);
	}

	/**
	 * 依伺服器資料更新 NPC 狀態，未列出的 NPC 狀態歸零。
	 */
	static void applyNpcStates(MapController controller, IdStatePairs pairs) {
		// A null pairs argument leaves every NPC state unchanged.
		int i = 0;
		if (pairs != null) {
			// Every NPC in monsterUnits is reset to state 0 first, so an NPC missing from the
			// server list ends at 0. ids and states are read as parallel arrays by index.
			for (int j = 0; j < controller.monsterUnits.size(); j++) {
				((NpcStatusSprite) controller.monsterUnits.get(controller.monsterUnits.keyAt(j))).setState(0);
			}
			for (; i < pairs.ids.length; i++) {
				NpcStatusSprite npc = (NpcStatusSprite) controller.monsterUnits.get(pairs.ids[i]);
				if (npc != null) {
					npc.setState(pairs.states[i]);
				}
			}
		}
	}

	/**
	 * 依伺服器資料新增、移動或移除任務怪。
	 * 前五隻一定移動，之後隨機移動以分散負擔。
	 */
	static void updateMonsters(MapController controller, List list) {
		GameDataReader loader = new GameDataReader();
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			MissionMonsterInfo info = (MissionMonsterInfo) list.get(i);
			int state = info.status;
			// A state-1 monster not yet in bountyUnits is built now. Its mapId is overwritten with
			// the current map ID so that the mapId check in loadMonsterUnit passes.
			if (controller.bountyUnits.indexOfKey(info.monsterId) < 0 && state == 1) {
				LogUtil.error(controller, "mapid == " + info.mapId + "; mMapInfo.id == " + controller.mapInfo.id);
				info.mapId = controller.mapInfo.id;
				controller.loadMonsterUnit(loader, info);
			}
			// States 0 and 2 remove the monster. State 1 may move it. Any other state leaves it
			// untouched.
			if (state != 0 && state != 2) {
				if (state == 1) {
					// count only rises for state-1 entries and reaches 5 on the fifth one. So the
					// first four state-1 monsters always path, and from the fifth on nextInt(10) >
					// 5 holds for 6 through 9, a 40% chance per update.
					if (count < 5) {
						count++;
					}
					if (count >= 5) {
						if (DeviceInfo.random.nextInt(10) > 5) {
							NpcSprite npc = (NpcSprite) controller.bountyUnits.get(info.monsterId);
							if (npc != null) {
								npc.requestPath(controller.mapRenderer, info.posX, info.posY);
							}
						}
					} else {
						NpcSprite npc = (NpcSprite) controller.bountyUnits.get(info.monsterId);
						if (npc != null) {
							npc.requestPath(controller.mapRenderer, info.posX, info.posY);
						}
					}
				}
			} else {
				controller.removeMonsterById(info.monsterId);
			}
		}
		// One GameDataReader serves the whole batch and is closed after the loop.
		loader.close();
	}

	/**
	 * 釋放攝影機外的物件資源。
	 */
	private void cleanupIdleUnits(Camera viewport, boolean immediate) {
		long now = System.currentTimeMillis();
		// Runs at most once per 15 seconds. refreshMap sets lastGcTime to 0 to force a pass.
		if (now - lastGcTime > 15 * 1000) {
			// The test box is 608 by 928 pixels, with its corner 64 pixels left of and above the
			// camera origin; collectRenderables culls with the same box.
			int x = viewport.x - 64;
			int y = viewport.y - 64;
			for (int i = 0; i < updateUnits.size(); ++i) {
				GameSprite s = (GameSprite) updateUnits.get(i);
				if (!s.isVisible()) continue;
				// Only visible sprites outside the box are touched. immediate calls forceRefresh,
				// and otherwise refreshIfStale gets the current time to decide for itself.
				if (!GeometryUtils.rectsIntersect((int) (s.posX - s.offsetX / 1.5), s.posY - s.offsetY, s.offsetX, s.offsetY, x, y, 608, 928))
					if (immediate) s.forceRefresh();
					else s.refreshIfStale(now);
			}
			// The timestamp is taken again after the loop, so the next 15-second window starts
			// when this pass ends.
			lastGcTime = System.currentTimeMillis();
			LogUtil.debug("MapMain", "gc");
		}
	}

	/**
	 * Hides and re-inits the sprite, but removes it only from allUnits. Callers such as
	 * removeMonsterById remove it from the other lists themselves.
	 */
	void removeUnit(GameSprite s) {
		s.visible = false;
		s.init();
		boolean remove = allUnits.remove(s);
		LogUtil.info("StoneLog", remove + " delete");
	}

	/**
	 * Null drawables are dropped, so sprites may return null or arrays with null slots.
	 */
	private static void addRenderable(ArrayList out, BaseDrawable d) {
		if (d != null) out.add(d);
	}

	private static void addRenderables(ArrayList out, BaseDrawable[] ds) {
		if (ds != null) {
			for (BaseDrawable d : ds) {
				addRenderable(out, d);
			}
		}
	}

	/**
	 * Static bridge that lets helper tasks reach the private loader.
	 */
	static boolean addObjectUnit(MapController controller, GameDataReader loader, int id) {
		return controller.loadObjectUnit(loader, id);
	}

	static boolean addMonsterUnit(MapController controller, GameDataReader loader, MissionMonsterInfo monster) {
		return controller.loadMonsterUnit(loader, monster);
	}

	/**
	 * 建立主角、寵物、特效與各個網路請求。
	 */
	static void initScene(MapController controller) {
		// The loader is closed before the network requests start; everything read from it happens
		// first.
		GameDataReader loader = new GameDataReader();
		FrameAnimInfo effectInfo = loader.loadAnimation(6912);
		controller.mapEffect = new Animator(effectInfo);
		FrameAnimInfo factionInfo = loader.loadAnimation(9002);
		controller.factionEffect = new Animator(factionInfo);
		// Builds the hero and pet. loadMap adds these two objects to allUnits and places them, so
		// this method must run first.
		controller.hero = new StageScene(loader, GameState.serverPort, controller);
		controller.heroPet = new EffectSprite(loader, GameState.roleId, GameState.playerNameT);
		// The pet starts visible only when GameState.roleIndexS is 1.
		controller.heroPet.visible = GameState.roleIndexS == 1;
		controller.hero.setScriptTask(controller.heroPet);
		loader.close();
		PublicStatusCallback enterListener = new PublicStatusCallback(controller);
		controller.mapLoader = new ResetFlagsCallback(controller, enterListener);
		controller.cacheSaver = new BackgroundMusic();
		MapProvider.getInstance().requestMap();
		// The loading message is shown before the node request, and the request's callbacks
		// (ResetFlagsCallback wrapping PublicStatusCallback) receive the reply.
		LoadingPopup.getInstance().showMessage(R.string.ts_loading);
		controller.mapLoader.requestNodeAction(GameState.cachedIdA, GameState.cachedNameB, 0, -1);
		ServerDataCallback recordCallback = new ServerDataCallback(controller);
		controller.serverRequest = new RecordRequest(recordCallback);
		// View creation is posted to the main thread, while the dialogs below are built on the
		// calling thread.
		ContextUtil.postOnMainThread(new CreateViewRunnable(controller));
		controller.guildView = new CycleTaskView(GameActivity.instance.mainView, GameActivity.instance);
		controller.bossView = new FactionMissionDialog(GameActivity.instance.mainView, GameActivity.instance);
		controller.loadingDialog = new MapNamePopup(controller.context);
		NodeListCallback nodeListCallback = new NodeListCallback(controller);
		controller.rankingRequest = new NodeListReq(nodeListCallback);
		MapProvider.getInstance().addListener(new RefreshListener(controller));
	}

	/**
	 * 依伺服器資料新增或更新其他玩家。
	 * 前五位一定移動，之後隨機移動以分散負擔。
	 */
	static void updatePlayers(MapController controller, List list) {
		// count is shared by both loops over list but only rises in the second.
		int count = 0;
		GameDataReader loader = new GameDataReader();
		// The first pass creates sprites for unknown player IDs, so the lookup in the second pass
		// finds an entry for every ID in list.
		for (int i = 0; i < list.size(); i++) {
			PlayerInfo p = (PlayerInfo) list.get(i);
			if (controller.playerUnits.indexOfKey(p.id) < 0) {
				controller.loadPlayerUnit(loader, p);
			}
		}
		loader.close();
		// The second pass syncs each sprite's level overlay, body model and extra overlay, and
		// then may move it.
		for (int i = 0; i < list.size(); i++) {
			PlayerInfo p = (PlayerInfo) list.get(i);
			VipSprite sprite = (VipSprite) controller.playerUnits.get(p.id);
			// The level overlay follows "wid" as the sprite was built with it; the body follows
			// "w"; the extra overlay follows rank when it is above zero.
			if (p.levelModelId != sprite.getLevelId()) {
				sprite.reloadLevel(p.levelModelId);
			}
			if (p.modelId != sprite.model.id) {
				sprite.changeModel(p.modelId);
			}
			if (p.rank > 0 && p.rank != sprite.getExtraId()) {
				sprite.reloadExtra(p.rank);
			}
			// count is raised before the test, so the first four players always path, and from the
			// fifth on a nextInt(10) > 5 roll gives a 40% chance.
			if (count < 5) {
				count++;
			}
			if (count < 5 || DeviceInfo.random.nextInt(10) > 5) {
				sprite.requestPath(controller.mapRenderer, p.posX, p.posY);
			}
			sprite.refresh();
		}
	}

	/**
	 * Moves the hero and pet to the stored return tile and re-clamps the camera to the map's pixel
	 * size, which is mapWidth * 32 by mapHeight * 32.
	 */
	static void moveHeroToReturnTile(MapController controller) {
		controller.hero.setTile(controller.returnTileX, controller.returnTileY);
		controller.heroPet.setTile(controller.returnTileX, controller.returnTileY);
		controller.viewport.clampCamera(controller.hero.posX, controller.hero.posY,
				controller.mapData.mapWidth * 32, controller.mapData.mapHeight * 32);
	}

	/**
	 * Linear scan of allUnits that returns the first NpcStatusSprite whose npc.id matches, or
	 * null.
	 */
	public final NpcStatusSprite findNpc(int id) {
		for (int i = 0; i < allUnits.size(); i++) {
			GameSprite s = (GameSprite) allUnits.get(i);
			if (s instanceof NpcStatusSprite && ((NpcStatusSprite) s).npc.id == id) {
				return (NpcStatusSprite) s;
			}
		}
		return null;
	}

	public final void markGcTime() { lastGcTime = System.currentTimeMillis(); }

	/**
	 * 每日 Boss 進行中，當前地圖狀態變為 3 時離開。
	 */
	public final void onBossState(int mapId, int state) {
		// Acts only during a daily boss, for the current map, when the state is 3.
		if (dailyBossActive && mapId == currentMapId && state == 3) {
			if (exitTask == null) {
				exitTask = new BossOverTask(this);
			}
			// If GameLogic is not in mode 1, exitTask is kept and a later call with the same state
			// posts it.
			if (GameLogic.getInstance().mode == 1 && exitTask != null) {
				ContextUtil.postOnMainThread(exitTask);
				exitTask = null;
			}
		}
	}

	/**
	 * Appends drawables in draw order: map tiles, the hero's target marker, the tap-target effect,
	 * role shadows, the lower layer, sorted visible units, the upper layer, the hero's badge and
	 * bubble, and then the faction effect.
	 */
	public final void collectRenderables(ArrayList drawables) {
		if (mapData == null) return;

		//依繪製順序重新排序
		Collections.sort(allUnits, unitComparator);

		//取得目前地圖所需資源
		addRenderables(drawables, mapData.getDrawables(viewport.x, viewport.y));

		if (attackTarget == null)
			addRenderable(drawables, hero.setTarget(viewport.x, viewport.y));

		// visibleIndexes holds indexes into allUnits after the sort above, so the indexes only
		// hold within this call.
		visibleCount = 0;

		//繪製目標位置特效
		if (attackTarget != null || lastTarget != null) {
			GameSprite t = attackTarget != null ? attackTarget : lastTarget;
			ImageDrawable d = bitmapCache.obtainImage();
			mapEffect.draw(t.posX - viewport.x, t.posY - viewport.y, d);
			addRenderable(drawables, d);
		}

		// Same expanded camera box as cleanupIdleUnits: 608 by 928 pixels starting 64 pixels left
		// of and above viewport.
		int vx = viewport.x - 64;
		int vy = viewport.y - 64;

		if (GameConfig.isInitialized()) {
			//找出在攝影機內的物件
			for (int i = 0; i <= allUnits.size() - 1; ++i) {
				GameSprite s = (GameSprite) allUnits.get(i);

				if (!s.isVisible()) continue;

				// Masks are tested with posX as their left edge, while other sprites use posX -
				// offsetX / 1.5. Masks also get no shadow.
				if (s instanceof MaskSprite) {
					if (!GeometryUtils.rectsIntersect(s.posX, s.posY - s.offsetY, s.offsetX, s.offsetY, vx, vy, 608, 928))
						continue;
				} else {
					if (!GeometryUtils.rectsIntersect((int) (s.posX - s.offsetX / 1.5), s.posY - s.offsetY, s.offsetX, s.offsetY, vx, vy, 608, 928))
						continue;

					// Shadows of every visible role are appended before the lower layer, so they
					// sit beneath all sprites.
					if (s instanceof RoleSprite) {
						RoleSprite r = (RoleSprite) s;
						BaseDrawable[] shadow = r.getShadow(viewport.x, viewport.y);
						addRenderables(drawables, shadow);
					}
				}
				// The capacity check happens before the index is stored, for masks too.
				if (visibleCount >= visibleIndexes.length) {
					visibleIndexes = (int[]) ArrayUtils.growArray(visibleIndexes);
				}
				// Reached only by sprites that passed the cull. The array grows through
				// ArrayUtils.growArray when its 300 initial slots fill.
				visibleIndexes[visibleCount++] = i;
			}
		}

		//底層物件
		for (int i = 0; i < priorityUnits.size(); ++i) {
			GameSprite s = (GameSprite) priorityUnits.get(i);
			if (!s.isVisible()) continue;
			if (GeometryUtils.rectsIntersect((int) (s.posX - s.offsetX / 1.5), s.posY - s.offsetY, s.offsetX, s.offsetY, vx, vy, 608, 928)) {
				BaseDrawable[] ds = s.renderAt(viewport.x, viewport.y);
				addRenderables(drawables, ds);
			}
		}

		for (int i = 0; i < visibleCount; ++i) {
			int iIndex = visibleIndexes[i];
			GameSprite s = (GameSprite) allUnits.get(iIndex);
			if (!s.isVisible()) continue;
			// Selected, reached and targeted sprites are rendered the same way as the rest, at
			// their sorted position.
			if (s != chooseSprite && s != lastTarget && s != attackTarget) {
				BaseDrawable[] ds = s.renderAt(viewport.x, viewport.y);
				addRenderables(drawables, ds);
			} else {
				BaseDrawable[] ds = s.renderAt(viewport.x, viewport.y);
				addRenderables(drawables, ds);
			}
		}

		//上層物件
		for (int i = 0; i < secondaryUnits.size(); ++i) {
			GameSprite s = (GameSprite) secondaryUnits.get(i);
			if (!s.isVisible()) continue;

			if (GeometryUtils.rectsIntersect((int) (s.posX - s.offsetX / 1.5), s.posY - s.offsetY, s.offsetX, s.offsetY, vx, vy, 608, 928))
				addRenderables(drawables, s.renderAt(viewport.x, viewport.y));
		}

		if (!dailyBossActive) {
			addRenderable(drawables, hero.renderQueueBadge());
		}

		// The bubble is appended in every mode, while the queue badge is skipped during a daily
		// boss.
		addRenderable(drawables, hero.renderBubble());

		//繪製跨盟活動效果
		if (popupShown) {
			ImageDrawable d = bitmapCache.obtainImage();
			// The faction effect is drawn at a fixed screen point (250, 400), ignoring the camera.
			factionEffect.draw(250, 400, d);
			addRenderable(drawables, d);
		}

		if (!dailyBossActive) {
			// Outside a daily boss, a RefreshRoomTask is queued once 15 seconds have passed since
			// lastGcTime. Until the cleanup resets that time, each frame may queue another one.
			if ((System.currentTimeMillis() - lastGcTime) > 15 * 1000) {
				GameLogic.getInstance().addCommand(new RefreshRoomTask(this));
			}
		}
	}

	/**
	 * 設定主角的行動佇列，佇列不為空時在前面插入一個已完成的動作。
	 */
	public final void openMenu(LinkedList actions) {
		// The reference-clearing command is queued, not run, so it executes after this call
		// returns.
		queueMenu();

		// With a non-null list, a placeholder action already marked done is put at the head. A
		// null list passes straight through and clears the hero's queue.
		if (actions != null) {
			GameAction a = new PlaceholderHandler(this);
			a.done = true;
			actions.addFirst(a);
		}

		hero.setPathQueue(actions);
		((Activity) context).runOnUiThread(new NoopRunnable(this));
	}

	public final void addUnitsFromList(List units) {
		ReleaseListTask cmd = new ReleaseListTask(this, units);
		GameLogic.getInstance().addCommand(cmd);
	}

	/**
	 * 設定跨盟戰是否進行中。
	 */
	public final void setFactionWarring(boolean value) {
		LogUtil.error("StoneLog", factionWarring + " setFactionWaring " + value);
		// Main-menu visibility follows factionWarring and is changed only when the value actually
		// changes.
		if (factionWarring != value) {
			factionWarring = value;
			MainMenuView.getInstance().setMainVisible(factionWarring);
		}
	}

	/**
	 * @return 事件未被地圖接收時為 true
	 */
	public final boolean interceptTouch(TouchEvent event) {
		//暫停、採集中或有彈窗時不處理
		if (syncLocked || (hero != null && hero.isCollecting()) ||
				PopupWindowManager.getInstance().currentWindowId != -1) {
			return true;
		}

		// Action 2 is dropped, but it still counts as received because the method returns false.
		if (event.action != 2) {
			ApplyParamTask cmd = new ApplyParamTask(this, event);
			GameLogic.getInstance().addCommand(cmd);
		}

		return false;
	}

	public final void handleNetUnits(final IdStatePairs list) {
		// Unlike the queued commands, this runs through GameLogic.runSynchronized.
		GameLogic.getInstance().runSynchronized(new HandleResultRunnable(this, list));
	}

	/**
	 * 重新整理攝影機周圍的物件與地圖塊。
	 */
	public final void refreshMap() {
		// Zeroing both timestamps bypasses the 15-second throttle of cleanupIdleUnits and whatever
		// gate lastUnload controls in SceneMap.
		lastGcTime = 0L;
		cleanupIdleUnits(this.viewport, true);
		mapData.lastUnload = 0L;
		mapData.unloadFar(viewport.x, viewport.y, true);
	}

	public final void requestRanking(int targetId) {
		// playerState is marked with the target and locked before the query goes out. playerState
		// must already exist.
		playerState.missionId = targetId;
		playerState.locked = true;
		serverRequest.sendRecordQuery(GameState.cachedIdA, GameState.cachedNameB, targetId);
	}

	public final void updateUnitsFromList(List units) {
		ApplyListTask cmd = new ApplyListTask(this, units);
		GameLogic.getInstance().addCommand(cmd);
	}

	public final void setDailyBoss(boolean value) {
		LogUtil.error("StoneLog", dailyBossActive + " setDailyBoss " + value);
		// Rank visibility follows the flag on change only. The hero enters daily-boss mode only on
		// a false-to-true change.
		if (dailyBossActive != value) {
			dailyBossActive = value;
			BossPanel.getInstance().setRankVisible(dailyBossActive);
			if (value) {
				hero.enterDailyBoss();
			}
		}
	}

	public final void onMapTap(int targetId) {
		onUnitTap(targetId, null);
	}

	/**
	 * 主角到達物件後向伺服器發出對應請求。
	 */
	public final void onUnitTap(int targetId, GameSprite unit) {
		// A null unit, as sent by onMapTap, or a reborn timer sends a FightReq, and only once
		// while portalSent is false.
		if (unit == null || unit instanceof RebornTimerSprite) {
			FightReq server = new FightReq(new LoginSuccessCallback(this, unit));
			if (!this.portalSent) {
				server.requestFight(GameState.cachedIdA, GameState.cachedNameB, targetId);
				this.portalSent = true;
			}
		} else if (unit instanceof NpcSprite) {
			// For monsters, both requests are built up front, but only one is sent depending on
			// the monster type.
			MailRequest ctrol = new MailRequest(new ServerNameCallback(this, unit));

			int monsterId = ((NpcSprite) unit).getMonsterInfo().monsterId;
			int mapId = ((NpcSprite) unit).getMonsterInfo().mapId;
			int type = ((NpcSprite) unit).getMonsterInfo().type;
			BattleStartReq battleStartReq = new BattleStartReq(new NetCallback(this, monsterId, (NpcSprite) unit));
			// Type 3 monsters start a battle directly. Other types send a take request with the
			// targetId and type.
			if (type == 3) {
				battleStartReq.sendBattleStart(mapId, monsterId);
			} else {
				ctrol.sendMailTake(GameState.cachedIdA, GameState.cachedNameB, targetId, type);
			}

		} else if (unit instanceof PlayerRebornSprite) {
			// Reborn objects ask for a boss fight on the current map ID.
			new BossFightReq(new ChannelCallback(this)).requestBossFight(currentMapId);
		}
	}

	public final void onMonsterSpawn(MissionMonsterInfo info) {
		DbUpdateTask cmd = new DbUpdateTask(this, info);
		GameLogic.getInstance().addCommand(cmd);
	}

	public final void onNpcSpawn(NameInfo info) {
		ServerCommandTask cmd = new ServerCommandTask(this, info);
		GameLogic.getInstance().addCommand(cmd);
	}

	/**
	 * 依伺服器資料刷新戰場 buff 與據點狀態。
	 */
	protected final void refreshHerbs(StageConfig config) {
		//移除舊的 buff
		allUnits.removeAll(tempUnits);
		// Old buffs are removed from every list they joined and re-inited before the new set is
		// built.
		updateUnits.removeAll(tempUnits);
		dynamicUnits.removeAll(tempUnits);
		for (int i = 0; i < tempUnits.size(); i++) ((GameSprite) tempUnits.get(i)).init();
		tempUnits.clear();

		GameDataReader loader = new GameDataReader();

		ConfigInfo info;
		//載入 buff
		for (int bu : config.rewards) {
			// IDs of 5 or below are logged and skipped without a database query.
			if (bu <= 5) {
				LogUtil.error("StoneLog", "query Database fail wrong nid");
				info = null;
			} else {
				// Column posx and posy are stored in configMin and configMax, and setTile below
				// uses them as the buff's tile.
				Cursor cursor = loader.database.queryBubble(bu);
				if (cursor.moveToFirst()) {
					info = new ConfigInfo();
					info.configId = bu;
					info.configValue = cursor.getInt(cursor.getColumnIndex("stype"));
					info.configName = cursor.getString(cursor.getColumnIndex("description"));
					info.configType = cursor.getInt(cursor.getColumnIndex("modelid"));
					info.configMin = cursor.getInt(cursor.getColumnIndex("posx"));
					info.configMax = cursor.getInt(cursor.getColumnIndex("posy"));
				} else {
					info = null;
				}
				cursor.close();
			}
			if (info == null) continue;

			BuffSprite buffSprite = new BuffSprite(loader, info);
			// Each buff joins dynamicUnits as well, so the hero triggers its listener by walking
			// onto it.
			buffSprite.setTile(info.configMin, info.configMax);
			buffSprite.setListener(new SetBattleFieldTask(this, buffSprite));
			tempUnits.add(buffSprite);
			allUnits.add(buffSprite);
			updateUnits.add(buffSprite);
			dynamicUnits.add(buffSprite);
		}

		// Every stone's frameIndex is reset to 0, then set to 1 for each slot flagged 1. Slots and
		// stones are matched by posX.
		StoneManager mgr = StoneManager.getInstance();
		ArrayList<SpriteInfo> slots = config.slots;
		// 清除暫存狀態
		for (int i = 0; i < mgr.stones.size(); i++) {
			((SpriteInfo) mgr.stones.valueAt(i)).frameIndex = 0;
		}
		// 設定新狀態
		for (SpriteInfo info2 : slots) {
			if (info2.frameIndex == 1) {
				((SpriteInfo) mgr.stones.get(info2.posX)).frameIndex = 1;
			}
		}

		//更新據點狀態
		for (SpriteInfo g : config.slots) {
			// Each slot's posX must have a WeaponSprite in herbUnits. Only a changed stateCode
			// swaps the model.
			WeaponSprite target = (WeaponSprite) herbUnits.get(g.posX);
			//替換圖片
			if (target.weaponInfo.stateCode != g.stateCode) {
				target.weaponInfo.stateCode = g.stateCode;
				target.changeModel(g.resolveStateValue());
			}
		}

		loader.close();
	}

	/**
	 * 載入地圖與其上的所有物件。
	 */
	protected final void loadMap(MapData mapData) {
		// The old map is cleared and System.gc is requested before anything new is loaded.
		clearMap();
		System.gc();

		GameDataReader loader = new GameDataReader();

		mapInfo = loader.loadMapInfo(mapData.mapId);

		// A null map result closes the loader and throws a RuntimeException whose message holds
		// the map ID.
		this.mapData = MapUtils.loadMap(mapInfo.fileName);

		if (this.mapData == null) {
			loader.close();
			throw new RuntimeException(context.getResources().getString(R.string.map) + mapData.mapId + context.getResources().getString(R.string.no_exist));
		}
		// The block value is handed to MapGrid before the new pathfinder is built over blockIds.
		MapGrid.setBlockValue(this.mapData.blockId);

		// Any pathfinder from the previous map is stopped before it is replaced.
		if (mapRenderer != null)
			mapRenderer.stop();

		mapRenderer = new AstarFinderPool(this.mapData.blockIds);

		// The hero and pet are re-added at the server's tile, since clearMap emptied allUnits
		// without re-initing them.
		allUnits.add(hero);
		hero.setTile(mapData.tileX, mapData.tileY);

		allUnits.add(heroPet);
		heroPet.setTile(mapData.tileX, mapData.tileY);

		if (!hero.hasQueue()) {
			hero.resetToPlayer();
		}
		hero.resetFrame();

		// The camera is clamped before loadAround, so tiles load around the hero's final view.
		viewport.clampCamera(hero.posX, hero.posY, this.mapData.mapWidth * 32, this.mapData.mapHeight * 32);

		//地圖圖層上的物件
		for (int i = 0; i < this.mapData.drawables.size(); i++) {
			// Layer points join updateUnits now but join the draw layers only at the end of this
			// method.
			for (int j = 0; j < this.mapData.drawables.get(i).points.size(); j++) {
				updateUnits.add(this.mapData.drawables.get(i).points.get(j));
			}
		}

		// Tiles around the current camera are loaded now, and a placeholder load is queued with
		// UpdateRunnable.
		this.mapData.loadAround(viewport.x, viewport.y);

		ResManager.getInstance().loadPlaceholder(new UpdateRunnable(this, mapData));

		//場景物件
		for (MapNode node : mapData.nodes) {
			// Waypoints created here go into priorityUnits, which relocateNearMonster reads next.
			loadObjectUnit(loader, node.nodeId);
		}

		// Runs before the layer points are added to priorityUnits, so at this moment that list
		// holds only waypoints from this load.
		relocateNearMonster();

		// Entries whose mapId differs from the loaded map are rejected inside loadMonsterUnit.
		for (Object mo : mapData.objects) {
			loadMonsterUnit(loader, (MissionMonsterInfo) mo);
		}

		//地圖遮罩
		this.mapData.masks = MapUtils.loadMapMasks(mapInfo);
		// Each mask becomes a MaskSprite in allUnits so it is sorted and culled like other
		// sprites.
		if (this.mapData.masks != null) {
			for (int i = 0; i < this.mapData.masks.length; i++) {
				allUnits.add(new MaskSprite(this.mapData.masks[i]));
			}
		}

		//其他玩家
		for (PlayerInfo p : mapData.players) {
			loadPlayerUnit(loader, p);
		}

		//Boss 與復活物件
		int[] arr = loader.loadIdList(mapData.mapId);
		// Each listed ID is read from the light-monster table, and an ID without a row is logged
		// and skipped.
		if (arr != null && arr.length >= 0) {
			for (int id : arr) {
				Cursor cursor = loader.database.queryLightMonster(id);
				LightMonsterInfo info = null;
				if (cursor.moveToNext()) {
					info = new LightMonsterInfo();
					info.id = id;
					info.mapId = cursor.getInt(cursor.getColumnIndex("mapid"));
					info.mapName = cursor.getString(cursor.getColumnIndex("mapname"));
					info.posX = cursor.getInt(cursor.getColumnIndex("posx"));
					info.posY = cursor.getInt(cursor.getColumnIndex("posy"));
					info.round = cursor.getInt(cursor.getColumnIndex("round"));
					info.monsterTalk = cursor.getString(cursor.getColumnIndex("monstertalk"));
					info.modelId = cursor.getInt(cursor.getColumnIndex("modelid"));
					info.title = cursor.getString(cursor.getColumnIndex("title"));
					info.level = cursor.getInt(cursor.getColumnIndex("level"));
					info.compages = cursor.getInt(cursor.getColumnIndex("compages"));
					info.monsterName = cursor.getString(cursor.getColumnIndex("monstername"));
					info.returnTime = cursor.getInt(cursor.getColumnIndex("returntime"));
					String face = cursor.getString(cursor.getColumnIndex("face"));
					// A blank face gives direction -1. Four localized strings map to 0 through 3,
					// and any other text leaves faceDirection unchanged.
					if (StringUtils.isBlank(face)) {
						info.faceDirection = -1;
					} else {
						if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_up))) {
							info.faceDirection = 0;
						} else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_down))) {
							info.faceDirection = 1;
						} else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_up))) {
							info.faceDirection = 2;
						} else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_down))) {
							info.faceDirection = 3;
						}
					}
					info.type = cursor.getInt(cursor.getColumnIndex("type"));
				}
				cursor.close();

				if (info == null) {
					LogUtil.error("StoneLog", "LightMonsterInfo is null, id:" + id);
					continue;
				}
				// Type 100 becomes a PlayerRebornSprite, and onUnitTap answers it with a boss
				// fight request. Every other type becomes a RebornTimerSprite. Both join
				// dynamicUnits so walking onto them triggers their listener.
				if (info.type == 100) {
					final PlayerRebornSprite resplendence = new PlayerRebornSprite(loader, info);
					resplendence.setTile(info.posX, info.posY);
					resplendence.setDirection(info.faceDirection);
					resplendence.setListener(new BossRetryTask(this, resplendence));
					allUnits.add(resplendence);
					updateUnits.add(resplendence);
					dynamicUnits.add(resplendence);
				} else {
					final RebornTimerSprite repeat = new RebornTimerSprite(loader, info);
					repeat.setTile(info.posX, info.posY);
					repeat.setDirection(info.faceDirection);
					repeat.setListener(new ApplyIntTask(this, id, repeat));
					allUnits.add(repeat);
					updateUnits.add(repeat);
					dynamicUnits.add(repeat);
				}
			}
		}
		loader.close();

		//第一個圖層畫在下面，其餘畫在上面
		for (int i = 0; i < this.mapData.drawables.size(); i++) {
			// Layer 0 goes under all sprites and every later layer goes over them.
			if (i == 0) {
				for (int j = 0; j < this.mapData.drawables.get(i).points.size(); j++) {
					priorityUnits.add(this.mapData.drawables.get(i).points.get(j));
				}
			} else {
				for (int j = 0; j < this.mapData.drawables.get(i).points.size(); j++) {
					secondaryUnits.add(this.mapData.drawables.get(i).points.get(j));
				}
			}
		}

		ContextUtil.postOnMainThread(new CheckStatusRunnable(this));
	}

	/**
	 * 主角落在阻擋格時，移到傳送點旁兩格的可走位置。
	 */
	private void relocateNearMonster() {
		// Check if the hero is in collision area
		boolean result = mapData.hasBlock(hero.posX / 32, hero.posY / 32);
		// Only a hero standing on a blocked tile is moved.
		if (!result) return;//如果不在碰撞區域，則直接返回
		GameSprite npc = null;
		// At this point in loadMap every entry is a waypoint, so the loop settles on the first
		// one.
		for (int i = 0; i < priorityUnits.size(); i++) {
			npc = (GameSprite) priorityUnits.get(i);
			if (npc instanceof ObjectSprite)
				break;
		}
		if (npc == null)
			return;
		int x = 0, y = 0;
		// Tries the tile two right of the waypoint, then two left, then two below. If all three
		// are blocked, two above is used without a check. For example, a waypoint at (320, 640) is
		// tile (10, 20), so (12, 20) is tried first.
		if (!mapData.hasBlock(npc.posX / 32 + 2, npc.posY / 32)) {
			x = npc.posX / 32 + 2;
			y = npc.posY / 32;
		} else if (!mapData.hasBlock(npc.posX / 32 - 2, npc.posY / 32)) {
			x = npc.posX / 32 - 2;
			y = npc.posY / 32;
		} else if (!mapData.hasBlock(npc.posX / 32, npc.posY / 32 + 2)) {
			x = npc.posX / 32;
			y = npc.posY / 32 + 2;
		} else {
			x = npc.posX / 32;
			y = npc.posY / 32 - 2;
		}
		// Same reset as loadMap uses: place hero and pet, reset to player state if idle, reset the
		// frame, re-clamp the camera.
		hero.setTile(x, y);
		heroPet.setTile(x, y);
		if (!hero.hasQueue()) {
			hero.resetToPlayer();
		}
		hero.resetFrame();
		viewport.clampCamera(hero.posX, hero.posY, this.mapData.mapWidth * 32, this.mapData.mapHeight * 32);
	}

	/**
	 * load scene object
	 */
	private boolean loadObjectUnit(GameDataReader loader, int id) {
		// Returns true whenever the object's info is found, even when no sprite is built for it.
		boolean result = false;

		SceneObjectInfo info = loader.loadMapObject(id);
		if (info == null) {
			// The missing-object toast is suppressed during a faction war.
			if (!factionWarring) {
				MessageUtils.showToast(context.getResources().getString(R.string.map) + id + context.getResources().getString(R.string.no_exist_anyobject), Toast.LENGTH_SHORT, 0);
			}
		} else {
			// A blank function or any of the listed kinds makes a tappable NpcStatusSprite. It is
			// registered in objectUnits for taps and in monsterUnits for applyNpcStates.
			if (StringUtils.isBlank(info.function) ||
					info.isDefendOrEscape() || info.isMr() ||
					info.isIcc() || info.isMrw() ||
					info.isMaw() || info.isYw() ||
					info.isCc() || info.isZhs() || info.isTgt()) {
				NpcStatusSprite npc = new NpcStatusSprite(loader, info);
				npc.setTile(info.posX, info.posY);
				npc.setDirection(info.level);
				allUnits.add(npc);
				updateUnits.add(npc);
				objectUnits.append(info.id, npc);
				monsterUnits.put(info.id, npc);
			} else if (info.function.equals("c")) {   // load waypoints
				// A waypoint needs at least one transfer port. It goes into the lower layer and
				// dynamicUnits but not allUnits or objectUnits, so it triggers on contact and is
				// not tapped.
				TaskInfo[] task = loader.loadTransferports(info.id);
				if (task != null && task.length > 0) {
					final ObjectSprite waypoint = new ObjectSprite(loader, info, new ScreenLoadTask(this, info));
					priorityUnits.add(waypoint);
					updateUnits.add(waypoint);
					dynamicUnits.add(waypoint);
				} else {
					String errorMsg = context.getResources().getString(R.string.no_find_waypoint) + info.id;
					LogUtil.error(this.getClass().getName(), errorMsg);
					MessageUtils.showToast(errorMsg, Toast.LENGTH_SHORT, 20);
				}
			} else if ("f".equals(info.function)) {
				// Collectables are tappable but not in dynamicUnits, so only a tap leads to
				// startCollectMission in updateAllUnits.
				CollectObjectSprite collect = new CollectObjectSprite(loader, info);
				collect.setTile(info.posX, info.posY);
				allUnits.add(collect);
				updateUnits.add(collect);
				objectUnits.append(info.id, collect);
			}
			result = true;
		}
		return result;
	}

	private boolean loadMonsterUnit(GameDataReader loader, MissionMonsterInfo monster) {
		// Returns false and builds nothing when the monster belongs to another map.
		if (monster.mapId != mapInfo.id) return false;
		NpcSprite sprite = new NpcSprite(loader, monster);
		sprite.setTile(monster.posX, monster.posY);
		// 隨機方向
		sprite.setDirection(DeviceInfo.random.nextInt(4));
		sprite.setListener(new DelayedApplyTask(this, monster, sprite));
		allUnits.add(sprite);
		updateUnits.add(sprite);
		dynamicUnits.add(sprite);

		// Only type 3 monsters are indexed in bountyUnits, so updateMonsters, removeMonsterById
		// and removeBountyUnits see only that type.
		if (monster.type == 3) {
			bountyUnits.append(monster.monsterId, sprite);
		}
		return true;
	}

	/**
	 * load other player
	 */
	private boolean loadPlayerUnit(GameDataReader loader, PlayerInfo p) {
		// Each call builds a new sprite, and append replaces any earlier entry with the same ID in
		// playerUnits.
		LogUtil.info("StoneLog", "player " + p.name);
		VipSprite sprite = new VipSprite(loader, p);
		sprite.setTile(p.posX, p.posY);
		sprite.setDirection(DeviceInfo.random.nextInt(4));
		allUnits.add(sprite);
		updateUnits.add(sprite);
		playerUnits.append(p.id, sprite);
		return true;
	}

	private static boolean isOverlapping(GameSprite a, GameSprite b) {
		// Each box is offsetX wide, centred on posX, and 32 pixels tall, centred on posY. A sprite
		// at (100, 200) with offsetX 40 spans x 80 to 120 and y 184 to 216.
		if (a == null || b == null) return false;
		return GeometryUtils.rectsIntersect(a.posX - a.offsetX / 2, a.posY - 16, a.offsetX, 32,
				b.posX - b.offsetX / 2, b.posY - 16, b.offsetX, 32);
	}

	/**
	 * 每幀更新所有物件，並在主角碰到目標物件時觸發對應功能。
	 */
	public final void updateAllUnits() {
		// The unsynchronized check skips the frame cheaply, and setSyncLocked changes the flag
		// under the same lock.
		if (!syncLocked) {
			synchronized (syncLock) {
				// While the faction popup shows, only its effect advances: sprites freeze and no
				// trigger or arrival checks run.
				if (!popupShown) {
					for (int i = 0; i < allUnits.size(); i++) {
						((GameSprite) allUnits.get(i)).update();
					}
					for (int i = 0; i < priorityUnits.size(); i++) {
						((GameSprite) priorityUnits.get(i)).update();
					}
					for (int i = 0; i < secondaryUnits.size(); i++) {
						((GameSprite) secondaryUnits.get(i)).update();
					}

					// The camera follows the hero each frame, clamped to the map's pixel size.
					if (mapData != null) {
						viewport.clampCamera(hero.posX, hero.posY, mapData.mapWidth * 32, mapData.mapHeight * 32);
					}

					if (lastTarget != null) {
						mapEffect.tick();
					}

					// The trigger scan runs only on frames where the hero moved, outside a
					// tutorial (curTeach == -1) and when sceneFlag is not 1.
					if (popupShown == false && (hero.posX != heroTileX ||
							hero.posY != heroTileY)) {
						heroTileX = hero.posX;
						heroTileY = hero.posY;
						if (TeachConst.curTeach == -1) {
							if (GameState.sceneFlag != 1) {
								//找出第一個與主角重疊的可觸發物件
								GameSprite minSprite = null;
								for (GameSprite s : (ArrayList<GameSprite>) dynamicUnits) {
									if (s == null) continue;
									if (s.getRoute() != null && s.isVisible() && isOverlapping(hero, s)) {
										minSprite = s;
										break;
									}
								}
								// runRoute fires only when the overlapped object differs from the
								// hero's current script task, so standing on a trigger fires it
								// once. Leaving it sets the task to null.
								if (minSprite != null && minSprite != hero.getScriptTask()) {
									minSprite.runRoute();
								}
								hero.setScriptTask(minSprite);
							}
						}
					}

					//主角到達點擊的目標
					if (attackTarget != null && isOverlapping(hero, attackTarget)) {
						GameSprite s = attackTarget;
						// lastTarget stops the same target's action from firing twice. A tap on
						// the same object again after arrival resets lastTarget in onTouch.
						if (s == null || lastTarget != s) {
							lastTarget = s;

							if (s == null) {

							} else if (s instanceof NpcStatusSprite) {

								SceneObjectInfo info = ((NpcStatusSprite) s).npc;

								if (info.isDefendOrEscape()) {
									tradeView.open(GameState.cachedIdA, GameState.cachedNameB, info, 0);
								} else if (info.isMr()) {
									EquipProvider.getInstance().request.sendBattleResult(GameState.cachedIdA, GameState.cachedNameB);
									guildView.open();
								} else if (info.isIcc()) {
									CommerceView.instance.open();
								} else if (info.isMrw()) {
									if (firstShop) {
										shopView = new RewardThatScreen(GameActivity.instance.mainView, GameActivity.instance);
										firstShop = false;
									}
									int id = info.id;
									GameDataReader loader = new GameDataReader();
									SceneObjectInfo mo = loader.loadMapObject(id);
									loader.close();
									// The object's info is read again from the database, and the
									// shop opens only when the task level is at least that
									// object's state.
									boolean flag = TaskProvider.getInstance().task.level >= mo.state;
									if (flag) {
										shopView.targetId = info.id;
										shopView.open();
									}
								} else if (info.isMaw()) {
									// The arrest panel is built on first use only and opened on
									// the main thread.
									if (firstDialog) {
										dialogView = new ArrestPanel(GameActivity.instance.mainView, GameActivity.instance);
										firstDialog = false;
									}
									ContextUtil.postOnMainThread(new Runnable() {
										public void run() {
											dialogView.open();
										}
									});
								} else if (info.isYw()) {
									ContextUtil.postOnMainThread(new HideLoadingRunnable(this));
								} else if (info.isCc()) {
									ContextUtil.postOnMainThread(new RefreshChallengeRunnable(this));
								} else if (info.isZhs()) {
									ContextUtil.postOnMainThread(new RefreshGuessPanelRunnable(this));
								} else if (info.isTgt()) {
									FactionMissionDialog fd = bossView;
									final String nameTmp = info.remark;
									final String npcName = info.name;
									// The dialog image path is the NPC's remark plus ".png", and
									// the headline is the NPC's name.
									fd.imagePath = new StringBuilder(String.valueOf(nameTmp)).append(".png").toString();
									fd.headline = npcName;
									ContextUtil.postOnMainThread(new RefreshBossViewRunnable(this));
								} else {
									requestRanking(info.id);
								}
							} else if (s instanceof CollectObjectSprite) {
								hero.startCollectMission((CollectObjectSprite) s);
							} else if (s instanceof WeaponSprite) {
								WeaponSprite w = (WeaponSprite) s;
								// State 0 always asks to fight. States 11 and 21 ask to fight only
								// at difficulty 2, and states 12 and 22 only at difficulty 1,
								// otherwise to defend. Other states do nothing.
								int state = w.weaponInfo.stateCode;
								if (hero.isFwarActive()) {
									MessageUtils.showToast(R.string.boss_urdie);
								} else {
									StoneManager stone = StoneManager.getInstance();
									int posX = ((WeaponSprite) s).weaponInfo.posX;
									switch (state) {
										case 0:
											stone.showFightConfirm(posX);
											break;
										case 11:
										case 21:
											if (GameState.difficulty == 2)
												stone.showFightConfirm(posX);
											else stone.showDefendConfirm(posX);
											break;
										case 12:
										case 22:
											if (GameState.difficulty == 1)
												stone.showFightConfirm(posX);
											else stone.showDefendConfirm(posX);
									}
								}
							}
						}

						// Any arrival ends with the hero reset and the tap target cleared, whether
						// or not an action fired.
						hero.resetToPlayer();
						attackTarget = null;
					}

					RoleSprite.tick();
				} else {
					factionEffect.advance();
				}
				if (dailyBossActive) {//超過 60 秒結束
					// The daily boss ends 60 000 ms after lastBossTime. The method returns at
					// once, which also skips the faction check for this frame.
					if (System.currentTimeMillis() - lastBossTime > 60 * 1000) {
						setDailyBoss(false);
						GameLogic.getInstance().addCommand(new ShowLoadingTask(this));
						return;
					} else {
						// While the boss runs, an idle hero that is not reviving is sent to the
						// reborn object.
						if (!hero.hasMoved() && !hero.isRebornActive()) focusBoss();
					}
				}
				if (factionWarring) {//超過 60 秒結束
					// startFactionWar clears factionWarring, so this timeout fires only once per
					// war.
					if (System.currentTimeMillis() - lastFactionTime > 60 * 1000) {
						startFactionWar();
					}
				}
			}
		}
	}

	public final void queueMenu() {
		ClearRefsTask cmd = new ClearRefsTask(this);
		GameLogic.getInstance().addCommand(cmd);
	}

	public final void resetHeroPath() {
		hero.startFwarReborn();
		updateViewport();
	}

	public final void removeBountyUnits() {
		// Each bounty monster leaves allUnits, updateUnits and dynamicUnits and is re-inited
		// before the map is cleared.
		for (int i = 0; i < bountyUnits.size(); i++) {
			allUnits.remove(bountyUnits.valueAt(i));
			updateUnits.remove(bountyUnits.valueAt(i));
			dynamicUnits.remove(bountyUnits.valueAt(i));
			((NpcSprite) bountyUnits.valueAt(i)).init();
		}
		bountyUnits.clear();
		if (bountyUnits == null || bountyUnits.size() == 0) {
			LogUtil.error(this, "222222222222222222222");
		}
	}

	void updateViewport() {
		// minLevel and maxLevel are used here as tile x and y. The camera is clamped after the
		// move.
		hero.setTile(minLevel, maxLevel);
		heroPet.setTile(minLevel, maxLevel);
		viewport.clampCamera(hero.posX, hero.posY, mapData.mapWidth * 32, mapData.mapHeight * 32);
	}

	public final void requestMapInfo() {
		if (mapInfo == null) return;
		// Does nothing before the first map is loaded.
		rankingRequest.requestMapMid(GameState.cachedIdA, GameState.cachedNameB, mapInfo.id);
	}

	public final void pauseMap() {
		// The lock waits for any frame update in progress, and then the music pauses.
		setSyncLocked(true);

		if (cacheSaver != null) {
			cacheSaver.pause();
		}
	}

	public final void resumeMap() {
		setSyncLocked(false);
		// Music does not resume while the faction popup is shown, or when the map has no bgm file.
		if (!popupShown && !cacheSaver.isPlaying()) {
			if (mapInfo != null && mapInfo.bgmFile != null) {
				cacheSaver.play(mapInfo.bgmFile);
			}
		}
	}

	/**
	 * 查詢主角所在的格子座標。
	 */
	public final Point getHeroTile() {
		LogUtil.error("StoneLog", "mMapData.getPixelWidth()==" +
				mapData.mapWidth * 32 + "mMapData.getPixelHeight()" +
				mapData.mapHeight * 32);
		// Integer division by the 32-pixel tile size: pixel (100, 200) gives tile (3, 6).
		return new Point(hero.posX / 32, hero.posY / 32);
	}

	public final void clearSelectedUnit() {
		// Hides the selected buff and drops the reference. Nothing happens when none is selected.
		if (selectedUnit != null) {
			selectedUnit.visible = false;
			selectedUnit = null;
		}
	}

	/**
	 * 結束跨盟戰並重新載入。
	 */
	public final void startFactionWar() {
		setFactionWarring(false);
		StoneManager mgr = StoneManager.getInstance();
		// Stone state is discarded before the reload command is queued, so refreshHerbs and
		// loadHerbs start from an empty set.
		mgr.stones.clear();
		mgr.instance = null;

		GameLogic.getInstance().addCommand(new ReloadLoadingTask(this));
	}

	/**
	 * 跨盟戰開始時將主角移到起始位置並開始倒數，否則提示結束。
	 */
	public final void checkFactionStart() {
		// The pending flag is consumed once. A second call takes the end branch.
		if (factionStartPending) {
			factionStartPending = false;
			MessageUtils.showToast(context.getResources().getString(R.string.faction_start), Toast.LENGTH_SHORT, 0);
			updateViewport();
			MainMenuView.getInstance();
			// The timed dialog runs for 900 000 ms, which is 15 minutes, and receives
			// factionStartPending, which is already false here.
			MainMenuView.showTimedDialog(900000L, factionStartPending);
		} else {
			MessageUtils.showToast(context.getResources().getString(R.string.faction_end_out), Toast.LENGTH_SHORT, 4000);
			FightSyncManager.getInstance().stopSync();
			// Starts the 60-second countdown that updateAllUnits checks before calling
			// startFactionWar.
			lastFactionTime = System.currentTimeMillis();
		}
	}

	public final int getCurrentMapId() {
		return currentMapId;
	}

	/**
	 * 顯示或隱藏跨盟活動的全螢幕特效。
	 */
	public final void setPopupVisible(boolean value) {
		// popupShown is set before the window is touched, so the next frame already switches
		// updateAllUnits and collectRenderables into effect-only mode.
		this.popupShown = value;

		// The full-screen, non-focusable window is built once and reused on later calls.
		if (this.popupWindow == null) {
			this.popupWindow = new PopupWindowS(this.context);
			this.popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			this.popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			LinearLayout layout = new LinearLayout(context);
			this.popupWindow.setContentView(layout);

			this.popupWindow.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
			this.popupWindow.setFocusable(false);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		// Showing restarts the effect and attaches BattleLoadingListener. The window itself is
		// shown only if it is not already showing, and by a post to the main thread.
		if (popupShown) {
			factionEffect.restart();
			factionEffect.listener = new BattleLoadingListener(this);
			if (!popupWindow.isShowing()) {
				ContextUtil.postOnMainThread(new ShowPromptRunnable(this));
			}
		} else {
			// Hiding posts RefreshViewRunnable only when the window is showing.
			if (popupWindow.isShowing()) {
				ContextUtil.postOnMainThread(new RefreshViewRunnable(this));
			}
		}
	}

	public final void queueCleanup(int monsterId) {
		// Removal of the monster is queued as MapObjectTask and runs later on the GameLogic queue.
		MapObjectTask cmd = new MapObjectTask(this, monsterId);
		GameLogic.getInstance().addCommand(cmd);
	}

	public final boolean isDailyBoss() { return dailyBossActive; }

	public final boolean isFactionWarring() { return factionWarring; }

	public final void releaseMap() {
		// Same release as clearMap, plus stopping the pathfinder and releasing the tap-marker
		// animation.
		clearMap();

		if (this.mapRenderer != null) {
			this.mapRenderer.stop();
		}
		if (this.mapEffect != null) {
			this.mapEffect.release();
		}

		System.gc();
	}

	public final void enterMap() {
		// Starts the map music and requests map info, which both need mapInfo from a prior
		// loadMap.
		saveMapCache();
		requestMapInfo();

		LoadingPopup.getInstance().setCallback(new InputConfirmListener(this));

		if (GameState.guideFlag == 0) {
			NoticeManager instance2 = NoticeManager.instance;
		}
	}

	/**
	 * 播放當前地圖的背景音樂。
	 */
	public final void saveMapCache() {
		// If music is already playing it is released before the current map's file plays, so only
		// one track plays.
		if (!cacheSaver.isPlaying()) {
			cacheSaver.play(mapInfo.bgmFile);
		} else {
			cacheSaver.release();
			cacheSaver.play(mapInfo.bgmFile);
		}
	}

	/**
	 * 建立跨盟戰據點物件。
	 */
	public final void loadHerbs() {
		SparseArray stones = StoneManager.getInstance().stones;

		GameDataReader loader = new GameDataReader();
		// One WeaponSprite per stored stone, placed at tile (frameCount, layer) and keyed by posX
		// in both herbUnits and objectUnits, so strongholds can be tapped.
		for (int i = 0; i < stones.size(); ++i) {
			SpriteInfo s = (SpriteInfo) stones.valueAt(i);
			WeaponSprite mc = new WeaponSprite(loader, s);
			mc.setTile(s.frameCount, s.layer);

			herbUnits.append(s.posX, mc);
			allUnits.add(mc);
			updateUnits.add(mc);
			objectUnits.append(s.posX, mc);
		}
		loader.close();
	}

	public final StageScene getHero() { return hero; }

	public final LoginInfo2 getMapInfo() { return mapInfo; }

	public final ImageDrawable[] getMapBlocks() {
		// Returns the same tile drawables that collectRenderables appends, cast to
		// ImageDrawable[].
		return (ImageDrawable[]) mapData.getDrawables(viewport.x, viewport.y);
	}

	private void setSyncLocked(boolean value) {
		// Taking syncLock makes the change wait for an updateAllUnits pass in progress.
		synchronized (syncLock) {
			syncLocked = value;
		}
	}

	/**
	 * 釋放地圖資源並清空所有物件清單，主角與寵物不釋放。
	 */
	private void clearMap() {
		// Tile images are unloaded with GameApp.unloadAsync and nulled, then mask resources are
		// released.
		if (mapData != null) {
			mapData.blockIds = null;
			for (int x = 0; x < mapData.tileImages.length; x++) {
				for (int y = 0; y < mapData.tileImages[x].length; y++) {
					if (mapData.tileImages[x][y] != null) {
						GameApp.unloadAsync(mapData.tileImages[x][y]);
						mapData.tileImages[x][y] = null;
					}
				}
			}
			mapData.tileImages = null;
			if (mapData.masks != null) {
				for (int i = 0; i < mapData.masks.length; i++) {
					mapData.masks[i].release();
				}
			}
		}
		for (int i = 0; i < allUnits.size(); ++i) {
			GameSprite s = (GameSprite) allUnits.get(i);
			// The hero (StageScene) and pet (EffectSprite) are skipped because loadMap re-adds the
			// same objects.
			if (s instanceof StageScene || s instanceof EffectSprite) {
				continue;
			}
			s.init();
		}

		// Lower and upper layer sprites are re-inited before their lists are cleared, since they
		// are not in allUnits.
		allUnits.clear();
		updateUnits.clear();
		for (int i = 0; i < priorityUnits.size(); ++i) {
			((GameSprite) priorityUnits.get(i)).init();
		}
		priorityUnits.clear();

		for (int i = 0; i < secondaryUnits.size(); ++i) {
			((GameSprite) secondaryUnits.get(i)).init();
		}
		secondaryUnits.clear();

		// bountyUnits, herbUnits and tempUnits are not touched here.
		monsterUnits.clear();
		playerUnits.clear();
		objectUnits.clear();
		dynamicUnits.clear();
	}

	/** 走向最後一個復活物件。*/
	final void focusBoss() {
		GameSprite target = null;
		// Keeps the last PlayerRebornSprite found, then paths to its tile only if it is visible.
		for (GameSprite s : (ArrayList<GameSprite>) dynamicUnits) {
			if (s instanceof PlayerRebornSprite) target = s;
		}
		if (target == null || !target.isVisible()) {
			return;
		}
		hero.requestPath(mapRenderer,
				(int) Math.ceil(target.posX / 32),
				(int) Math.ceil(target.posY / 32));
	}

	/**
	 * delete bounty monster
	 */
	final void removeMonsterById(int monsterId) {
		// IDs not in bountyUnits are ignored. The key removed is taken from the sprite's own
		// monster info.
		NpcSprite npc = (NpcSprite) bountyUnits.get(monsterId);
		if (npc != null) {
			removeUnit(npc);
			updateUnits.remove(npc);
			allUnits.remove(npc);
			dynamicUnits.remove(npc);
			int monsterId1 = npc.getMonsterInfo().monsterId;
			bountyUnits.remove(monsterId1);
		}
	}

	/**
	 * Set by each constructor call and read through getInstance.
	 */
	static MapController instance;
	public static MapController getInstance() { return instance; }
}
