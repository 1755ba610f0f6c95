/*
 * Drives the equipment strengthen screen: thirteen equip slots, a detail area for the chosen slot,
 * and a start button that upgrades it. onStarted must run before open(), since it builds the
 * dialog, finds every view and creates both requests. Clicking a slot sets selected and sends an
 * info request; StrengthenRequestCallback and StrengthenResultTask then fill level, limits and
 * needGold from the reply. Start goes through StrengthenStartListener and plays the wow animation.
 * StrengthenEquipCallback and StrengthenSuccessTask then update gold, nextLevels and the prop list
 * and call refreshEquipList(2). All helpers read and write this panel's package-private fields
 * directly.
 */
package com.belnedex.ui.strengthen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.upgrade.StrengthenMsgReq;
import com.belnedex.net.req.upgrade.StrengthenReq;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LoginUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.List;

public final class StrengthenPanel extends ToggleTask implements View.OnClickListener{
	/**
	 * Holds the most recently constructed panel.
	 */
	static StrengthenPanel instance;
	Context context;
	public View tagView;
	
	/**
	 * Slot views by slot index 0 to 12. onStarted fills them, and onClick maps the same view ids
	 * to the same indexes, so the two orders must stay in step.
	 */
	CImageView[] slots = new CImageView[13];
	/**
	 * Equipped item per slot index, or null when nothing is worn there; rebuilt by
	 * refreshEquipList. After an info or strengthen reply, the selected entry's price holds the
	 * break count and sellPrice the break item id.
	 */
	ItemInfo[] equips = new ItemInfo[13];
	// level each slot should show at least after a successful strengthen
	int[] nextLevels = new int[13];
	// maps an equip position (1-based) to its slot index
	int[] slotOrder = {3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11};
	/**
	 * Index of the chosen slot, or -1 when none is chosen; every callback indexes equips with it
	 * when its reply arrives.
	 */
	int selected = -1;
	/**
	 * Written from the info reply's tipLevel.
	 */
	int tipLevel = 0;
	/**
	 * Scratch bitmap overwritten by each refreshSlot call, so it only ever holds the last icon
	 * drawn.
	 */
	Bitmap iconBitmap;
	public PopupPanel dialog;
	RadioButton enhanceRadio;
	CButton closeButton;
	CImageView selectedIcon;
	ImageView roleShow;
	ImageView rotateImage;
	RelativeLayout bgLayout;
	RelativeLayout strengthenBg;
	RelativeLayout selectedLayout;
	/**
	 * Break-limit notice, created lazily by StrengthenStartListener on first use and reused
	 * afterwards; both its confirm and cancel buttons dismiss it.
	 */
	NoticePopup noticeDialog;
	TextView maxLevelText;
	TextView limitLevelText;
	TextView needText;
	TextView myGoldText;
	CButton startButton;
	View.OnClickListener startListener;
	CTextView attackText;
	GridView tipsGrid;
	StrengthenPropAdapter propAdapter;
	ImageView wowShow;
	AnimationDrawable wowAnimation;
	View rootView;
	
	/**
	 * Sends the actual strengthen; its replies go to StrengthenEquipCallback.
	 */
	StrengthenReq strengthenRequest;
	/**
	 * Fetches strengthen info for the selected equip; its replies go to StrengthenRequestCallback.
	 */
	StrengthenMsgReq infoRequest;
	Animation rotateAnim;
	/**
	 * Raw list of ItemInfo taken from PlayerProvider's players; entries may be null and are
	 * skipped.
	 */
	List items;
	/**
	 * level, maxLevel and limitLevel come from the last info or strengthen reply;
	 * StrengthenStartListener compares level with both limits before sending.
	 */
	int level;
	int maxLevel;
	int limitLevel;
	/**
	 * Local copy of the gold. open() loads it from the player status and each successful
	 * strengthen reduces it by needGold, so the shown gold changes without waiting for fresh
	 * status.
	 */
	long myGold;
	/**
	 * Gold cost of the next strengthen from the last reply; subtracted from myGold on success.
	 */
	long needGold;
	
	/**
	 * Draws one slot view: sets its count from the item, picks an icon and applies the quality
	 * style. The icon comes from the item's ResInfo; if that is missing or loads as null, a 48x48
	 * placeholder is painted instead. With dimmed set, style 10 is passed in place of the item's
	 * quality.
	 */
	private void refreshSlot(CImageView slot, ItemInfo item, boolean dimmed) {
		slot.setCount(item);
		int quality = 0;
		if(null != item) {
			quality = item.quality;
			ResInfo res = DataManager.getResInfo(item.resId);
			if (res == null) {
				iconBitmap = null;
			} else {
				iconBitmap = BitmapUtils.loadDensityBitmap(res.getIconFileName());
			}
			// Placeholder is a yellow circle of radius 20 centred at (24, 24), with the icon file
			// name drawn in red only when a ResInfo exists.
			if (iconBitmap == null) {
				iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(iconBitmap);
				canvas.drawColor(Color.TRANSPARENT);
				Paint paint = new Paint();
				paint.setColor(Color.YELLOW);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawCircle(24, 24, 20, paint);

				paint.setColor(Color.RED);
				paint.setTextSize(15);
				if (res != null) {
					canvas.drawText(res.getIconFileName(), 5, 30, paint);
				}
			}
		} else {
			// An empty slot shows itembg.png with quality 0.
			iconBitmap = BitmapUtils.loadDensityBitmap("itembg.png");
		}
		
		GameConfig.setQualityStyle(dimmed ? 10 : quality, slot, null, iconBitmap);
	}
	
	/**
	 * Redraws all 13 slots, dimming only the one at index selected; -1 dims none.
	 */
	private void refreshSlots(int selected) {
		for (int i = 0; i < equips.length; i++) {
			if (selected == i) {
				refreshSlot(slots[i], equips[i], true);
			} else {
				refreshSlot(slots[i], equips[i], false);
			}
		}
	}
	
	/**
	 * Only stores the context and root view; the dialog and its views are built later, in
	 * onStarted.
	 */
	public StrengthenPanel(View rootView, Context context) {
		instance = this;
		this.context = context;
		// findViewWithTag matches with equals, so the view's tag must be the Integer 6.
		this.tagView = rootView.findViewWithTag(6);
		this.rootView = rootView;
		TeachMission mission = TeachConst.getMission(4);
		mission.setStep(0, null);
	}
	
	/**
	 * Called from open() and StrengthenDialog.show. StrengthenNoticeCallback clears both
	 * backgrounds to resource 0, so they must be set again before each show.
	 */
	final void setBackgrounds() {
		bgLayout.setBackgroundResource(R.drawable.attributesbg);
		strengthenBg.setBackgroundResource(R.drawable.socialcontent);
	}
	
	/**
	 * Rebuilds equips from the player's item list. If a slot is selected, refreshes its detail
	 * area and re-requests its strengthen info. open() passes 1 for a plain reload;
	 * StrengthenSuccessTask passes 2.
	 */
	public final void refreshEquipList(int code) {
		// Clear first, so a slot whose item has left the list ends up null instead of keeping its
		// old entry.
		for (int i=0; i<equips.length; i++) {
			equips[i] = null;
		}
		items = PlayerProvider.getInstance().players;
		GameDataReader confReader = new GameDataReader();
		for (int i=0; i<items.size(); i++) {
			ItemInfo entity = (ItemInfo) items.get(i);
			if (entity == null) {
				continue;
			}
			// Items without equip config are not equipment and are skipped.
			EquipInfo info = confReader.loadEquipInfo(entity.resId);
			if (info != null) {
				// info.slot is 1-based and must lie in 1..13. For example, slot 1 gives
				// slotOrder[0] = 3, the weapon view, and slot 4 gives slotOrder[3] = 4, the jacket
				// view. A later item with the same slot replaces an earlier one.
				int index = slotOrder[info.slot - 1];
				equips[index] = (ItemInfo)items.get(i);
				// Only after a strengthen (code 2), and only for the selected slot, the level is
				// raised to nextLevels, never lowered. For example, after strengthening level 5,
				// nextLevels is 6: a stale 5 shows as 6, while 7 stays 7. The entry is the same
				// object held in PlayerProvider's list, so the change is visible there too.
				if (code==2 && index==selected) {
					if (equips[index].level<nextLevels[index]) {
						equips[index].level = nextLevels[index];
					}
				}
			}
		}
		// Closed only after the loop, because every loadEquipInfo call uses this reader.
		confReader.close();
		// Skips the detail refresh when no slot has been clicked yet (selected is -1).
		if (selected >= 0 && selected < 13) {
			refreshSlot(selectedIcon, equips[selected], false);
			if (null != equips[selected]) {
				int id = GameState.cachedIdA;
				String name = GameState.cachedNameB;
				// Asks again for the selected equip's info so the detail area matches the reloaded
				// item; the reply comes back through StrengthenRequestCallback.
				infoRequest.sendStrengthenMsg(id, name, equips[selected].id);
				
				selectedLayout.setVisibility(View.VISIBLE);
				tipsGrid.setVisibility(View.VISIBLE);
				
				// The rotation is loaded once and reused; the linear interpolator keeps its speed
				// constant.
				if (rotateAnim == null){
					rotateAnim = AnimationUtils.loadAnimation(context, R.anim.strengthen_rotate);
				}
				LinearInterpolator lin = new LinearInterpolator();
				rotateAnim.setInterpolator(lin);
				rotateImage.setAnimation(rotateAnim);
			} else {
				needText.setText("");
				tipsGrid.setVisibility(View.GONE);
				selectedLayout.setVisibility(View.GONE);
			}
		}
		// All slots are redrawn last, so the dimmed selection matches the rebuilt equips.
		refreshSlots(selected);
	}

	/**
	 * Starts the one-shot wow animation and makes start unclickable while the request is pending.
	 * WowHideTask, StrengthenResetTask or StrengthenNoticeCallback makes it clickable again.
	 */
	protected final void playWowAnimation() {
		startButton.setClickable(false);
		wowShow.setVisibility(View.VISIBLE);
		// The image drawable must be an AnimationDrawable; open() sets it from
		// R.anim.strengthen_wow.
		wowAnimation = (AnimationDrawable)wowShow.getDrawable();
		// One-shot, so the animation stops on its last frame instead of looping.
		wowAnimation.setOneShot(true);
		wowAnimation.start();
	}

	/**
	 * Builds the dialog, looks up every view and creates both request objects. These fields stay
	 * null until this runs, so open(), onClick and every callback depend on it running first.
	 */
	@Override
	public final void onStarted() {
		this.dialog = new StrengthenDialog(this, context, rootView);
		// On the dialog's event, StrengthenNoticeCallback drops the wow drawable and backgrounds
		// and re-enables start.
		dialog.addListener(new StrengthenNoticeCallback(this));
		dialog.setContentLayout(R.layout.strengthenlayout);
		
		closeButton = (CButton) dialog.findView(R.id.strengthen_close);
		enhanceRadio = (RadioButton) dialog.findView(R.id.strengthen_enhance);
		selectedIcon = (CImageView) dialog.findView(R.id.strengthen_selected);
		tipsGrid = (GridView) dialog.findView(R.id.strengthen_tips_props);
		maxLevelText = (TextView) dialog.findView(R.id.strengthen_maxlv);
		limitLevelText = (TextView) dialog.findView(R.id.strengthen_limitelv);
		needText = (TextView) dialog.findView(R.id.strengthen_need);
		startButton = (CButton) dialog.findView(R.id.strengthen_start);
		myGoldText = (TextView) dialog.findView(R.id.strengthen_mygold);
		attackText = (CTextView) dialog.findView(R.id.role_sword);
		rotateImage = (ImageView) dialog.findView(R.id.strengthen_rotate);
		selectedLayout = (RelativeLayout) dialog.findView(R.id.strengthen_selected_show);
		roleShow = (ImageView) dialog.findView(R.id.role_show);
		
		// The role view's background is left untouched when no icon resource is found (0).
		int resid = GangUtil.getRoleIconRes(GameState.getLoginCode(), GameState.guideStep);
		if (resid != 0) {
			roleShow.setBackgroundResource(resid);
		}
		
		// The index order here defines the slot indexes used by equips, slotOrder and onClick.
		slots[0] = (CImageView)dialog.findView(R.id.strengthen_shoulderpad);
		slots[1] = (CImageView)dialog.findView(R.id.strengthen_cap);
		slots[2] = (CImageView)dialog.findView(R.id.strengthen_cuff);
		slots[3] = (CImageView)dialog.findView(R.id.strengthen_weapon);
		slots[4] = (CImageView)dialog.findView(R.id.strengthen_jacket);
		slots[5] = (CImageView)dialog.findView(R.id.strengthen_glove);
		slots[6] = (CImageView)dialog.findView(R.id.strengthen_shoes);
		slots[7] = (CImageView)dialog.findView(R.id.strengthen_pants);
		slots[8] = (CImageView)dialog.findView(R.id.strengthen_waistband);
		slots[9] = (CImageView)dialog.findView(R.id.strengthen_earrings);
		slots[10] = (CImageView)dialog.findView(R.id.strengthen_necklace);
		slots[11] = (CImageView)dialog.findView(R.id.strengthen_bracelet);
		slots[12] = (CImageView)dialog.findView(R.id.strengthen_ring);
		
		wowShow = (ImageView) dialog.findView(R.id.strengthen_wow_show);
		bgLayout = (RelativeLayout) dialog.findView(R.id.bglayout);
		strengthenBg = (RelativeLayout) dialog.findView(R.id.strengthen_bg);
		propAdapter = new StrengthenPropAdapter(context);
		tipsGrid.setAdapter(propAdapter);

		enhanceRadio.setChecked(true);
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new StrengthenCloseListener(this));
		
		// Each slot gets a TouchGuard and this panel as its click listener, so onClick handles
		// every slot.
		for (int i=0; i<slots.length; i++) {
			slots[i].setOnTouchListener(new TouchGuard());
			slots[i].setOnClickListener(this);
		}

		startListener = new StrengthenStartListener(this);
		startButton.setOnTouchListener(new TouchGuard());
		startButton.setOnClickListener(startListener);
		
		// Each callback keeps this panel and reads selected only when its reply arrives, not when
		// the request is sent.
		infoRequest = new StrengthenMsgReq(new StrengthenRequestCallback(this));
		strengthenRequest = new StrengthenReq(new StrengthenEquipCallback(this));
	}

	/**
	 * Shows the dialog and refreshes it from current provider data: attack from the task, gold
	 * into myGold, the wow drawable restored, then the equips reloaded with code 1. Status and
	 * task must already be loaded, since their fields are read without null checks.
	 */
	@Override
	public final void open() {	
		super.open();
		dialog.requestShow();
		setBackgrounds();

		StatusInfo playerInfo = StatusProvider.getInstance().status;
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		attackText.setText(String.valueOf(roleInfo.swordValue));
		myGold = playerInfo.gold;
		myGoldText.setText(String.valueOf(myGold));
		// Reinstalls the animation drawable that StrengthenNoticeCallback cleared;
		// playWowAnimation's cast to AnimationDrawable needs it.
		wowShow.setImageResource(R.anim.strengthen_wow);
		refreshEquipList(1);
	}

	@Override
	public final void onRun() {
		tagView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onStop() {
		tagView.setVisibility(View.GONE);
	}
	
	/**
	 * Maps a slot view id to its index, in the same order onStarted filled slots. Any other id
	 * sets -1, and nothing further happens.
	 */
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.strengthen_shoulderpad : selected = 0; break;
		case R.id.strengthen_cap : selected = 1; break;
		case R.id.strengthen_cuff : selected = 2; break;
		case R.id.strengthen_weapon : selected = 3; break;
		case R.id.strengthen_jacket : selected = 4; break;
		case R.id.strengthen_glove : selected = 5; break;
		case R.id.strengthen_shoes : selected = 6; break;
		case R.id.strengthen_pants : selected = 7; break;
		case R.id.strengthen_waistband : selected = 8; break;
		case R.id.strengthen_earrings : selected = 9; break;
		case R.id.strengthen_necklace : selected = 10; break;
		case R.id.strengthen_bracelet : selected = 11; break;
		case R.id.strengthen_ring : selected = 12; break;
		default: selected = -1; break;
		}

		if (selected >= 0 && selected < 13) {
			refreshSlot(selectedIcon, equips[selected], false);
			if (null != equips[selected]) {
				refreshSlots(selected);
				selectedLayout.setVisibility(View.VISIBLE);
				tipsGrid.setVisibility(View.VISIBLE);
				// The spinner stays up until StrengthenRequestCallback dismisses it, on success or
				// failure.
				LoginUtil.showProgress((Activity)context, R.string.netting);
				int id = GameState.cachedIdA;
				String name = GameState.cachedNameB;
				infoRequest.sendStrengthenMsg(id, name, equips[selected].id);
				
				if (rotateAnim == null){
					rotateAnim = AnimationUtils.loadAnimation(context, R.anim.strengthen_rotate);
				}
				LinearInterpolator lin = new LinearInterpolator();
				rotateAnim.setInterpolator(lin);
				rotateImage.setAnimation(rotateAnim);
			} else {
				// Empty slot: the slots are still redrawn so the dimmed mark moves; then a toast
				// is shown, the need text cleared, and the detail area stopped and hidden.
				refreshSlots(selected);
				MessageUtils.showToast(R.string.strengthen_no_equipt);
				needText.setText("");
				tipsGrid.setVisibility(View.GONE);
				rotateImage.clearAnimation();
				selectedLayout.setVisibility(View.GONE);
			}
		}
	}
}
