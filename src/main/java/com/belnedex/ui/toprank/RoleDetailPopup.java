/*
 * Shows another player's details in a centered popup with a role tab (a background chosen by group
 * and sex, attribute values and 13 equipment slots) and a pet tab (a six-slot lineup and team
 * power). requestRoleData stores the id in socialId and sends a player-info request and an
 * element-list request; switching to the pet tab sends a third request, and the constructor hands
 * this popup to each request's handler. The static showRoleInfo, showEquips and showPetLineup take
 * the popup as an argument and fill its views from a RoleInfo, from equipList, and from a
 * key-to-id map matched against teamData. equipItems and instance are static, so the most recently
 * built popup holds the shared equipment slot views.
 */
package com.belnedex.ui.toprank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.pet.ImageSlot;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.LayoutData;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.ElementListRequest;
import com.belnedex.net.req.game.PlayerInfoRequest;
import com.net.req.pet.PetStoneLogReq;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.EquipItem;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.StringUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoleDetailPopup extends PopupWindowS implements View.OnClickListener {
	/**
	 * Set by the constructor and by showAtAnchor; closeWindow clears it only while it still points
	 * to the closing popup, so an older popup closing late cannot clear a newer one.
	 */
	private static RoleDetailPopup instance;
	private View anchorView;
	Context context;
	private View contentView;
	private RelativeLayout contentLayout;
	private RelativeLayout roleLayout;
	private RelativeLayout petLayout;
	RadioButton roleRadio;
	RadioButton petRadio;
	LinearLayout attrHeroLayout;
	TextView unameView;
	TextView levelView;
	TextView idView;
	TextView swordView;
	TextView pValueView;
	TextView hValueView;
	TextView iValueView;
	TextView mValueView;
	TextView sValueView;
	TextView lValueView;
	TextView hitValueView;
	TextView pAtkValueView;
	TextView mAtkValueView;
	TextView dValueView;
	TextView cValueView;
	TextView pdValueView;
	TextView cdValueView;
	TextView mdValueView;
	TextView ddValueView;
	/**
	 * The lineup arrays are indexed 0 to 5 in the same order as the keys A to F handled by
	 * showPetLineup.
	 */
	ImageView[] petImages = new ImageView[6];
	ImageSlot[] petSlots = new ImageSlot[6];
	Bitmap[] petBitmaps = new Bitmap[6];
	int[] petIds = new int[6];
	/**
	 * refreshPetSlots uses this image for a slot whose y is not positive, one per position in the
	 * same 0 to 5 order as petImages.
	 */
	String[] petIconNames = { "lineup_foward_left.png", "lineup_foward_middle.png", "lineup_foward_right.png",
			"lineup_back_left.png", "lineup_back_middle.png", "lineup_back_right.png" };
	/**
	 * Static and refilled in each constructor, so the slots point at the views of the most
	 * recently built popup; showEquips works on these shared references.
	 */
	public static EquipItem[] equipItems = new EquipItem[13];
	LayoutData teamData;
	RoleInfo roleInfo;
	private CButton closeButton;
	private CButton confirmButton;
	Bitmap currentBitmap;
	RelativeLayout exchangeBg;
	/**
	 * The index is an equipment part minus one and the value is an equipItems index, e.g. part 1
	 * gives 3 and part 5 gives 7. Each of 0 to 12 appears once, so no two parts share a slot, and
	 * a part outside 1 to 13 would index out of bounds.
	 */
	int[] equipSlotMap = new int[] { 3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11 };
	/**
	 * Raw list of ItemInfo that showEquips walks and modifies in place.
	 */
	ArrayList equipList = new ArrayList();
	/**
	 * Stays -1 until requestRoleData stores the viewed player's id; showRoleInfo, showEquips and
	 * the pet request all read it.
	 */
	int socialId = -1;
	StringBuilder teamKeys = new StringBuilder();
	int layoutWidth;
	CTextView petTeamSwordView;
	TextView currentNumsView;
	TextView limitNumsView;
	private PlayerInfoRequest roleRequest;
	private ElementListRequest socialRequest;
	private PetStoneLogReq petListRequest;

	public RoleDetailPopup(View anchor, Context context) {
		super(context);
		this.instance = this;
		this.context = context;
		this.anchorView = anchor;

		this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		this.focusable = true;
		this.background = new BitmapDrawable();

		this.setContentView(LayoutInflater.from(this.context).inflate(R.layout.toprank_role_detail, null));

		this.contentView = super.contentView;

		this.closeButton = (CButton) this.contentView.findViewById(R.id.bt_close);
		this.confirmButton = (CButton) this.contentView.findViewById(R.id.button1);
		this.exchangeBg = (RelativeLayout) this.contentView.findViewById(R.id.exchangebg);
		this.roleRadio = (RadioButton) this.contentView.findViewById(R.id.rb_role);
		this.petRadio = (RadioButton) this.contentView.findViewById(R.id.rb_pet);
		this.contentLayout = (RelativeLayout) this.contentView.findViewById(R.id.contentlayout);
		this.roleLayout = (RelativeLayout) this.contentView.findViewById(R.id.role_layout);
		this.petLayout = (RelativeLayout) this.contentView.findViewById(R.id.pet_layout);
		this.attrHeroLayout = (LinearLayout) this.contentView.findViewById(R.id.attr_herolayout);
		this.unameView = (TextView) this.contentView.findViewById(R.id.role_uname);
		this.levelView = (TextView) this.contentView.findViewById(R.id.role_level);
		this.idView = (TextView) this.contentView.findViewById(R.id.role_id);
		this.swordView = (TextView) this.contentView.findViewById(R.id.role_sword);
		this.pValueView = (TextView) this.contentView.findViewById(R.id.role_pvalue);
		this.hValueView = (TextView) this.contentView.findViewById(R.id.role_hvalue);
		this.iValueView = (TextView) this.contentView.findViewById(R.id.role_ivalue);
		this.mValueView = (TextView) this.contentView.findViewById(R.id.role_mvalue);
		this.sValueView = (TextView) this.contentView.findViewById(R.id.role_svalue);
		this.lValueView = (TextView) this.contentView.findViewById(R.id.role_lvalue);
		this.hitValueView = (TextView) this.contentView.findViewById(R.id.role_hitvalue);
		this.pAtkValueView = (TextView) this.contentView.findViewById(R.id.role_patkvalue);
		this.mAtkValueView = (TextView) this.contentView.findViewById(R.id.role_matkvalue);
		this.dValueView = (TextView) this.contentView.findViewById(R.id.role_dvalue);
		this.cValueView = (TextView) this.contentView.findViewById(R.id.role_cvalue);
		this.pdValueView = (TextView) this.contentView.findViewById(R.id.role_pdvalue);
		this.cdValueView = (TextView) this.contentView.findViewById(R.id.role_cdvalue);
		this.mdValueView = (TextView) this.contentView.findViewById(R.id.role_mdvalue);
		this.ddValueView = (TextView) this.contentView.findViewById(R.id.role_ddvalue);
		RoleDetailPopup.equipItems[0] = (EquipItem) this.contentView.findViewById(R.id.equit0);
		RoleDetailPopup.equipItems[1] = (EquipItem) this.contentView.findViewById(R.id.equit1);
		RoleDetailPopup.equipItems[2] = (EquipItem) this.contentView.findViewById(R.id.equit2);
		RoleDetailPopup.equipItems[3] = (EquipItem) this.contentView.findViewById(R.id.equit3);
		RoleDetailPopup.equipItems[4] = (EquipItem) this.contentView.findViewById(R.id.equit4);
		RoleDetailPopup.equipItems[5] = (EquipItem) this.contentView.findViewById(R.id.equit5);
		RoleDetailPopup.equipItems[6] = (EquipItem) this.contentView.findViewById(R.id.equit6);
		RoleDetailPopup.equipItems[7] = (EquipItem) this.contentView.findViewById(R.id.equit7);
		RoleDetailPopup.equipItems[8] = (EquipItem) this.contentView.findViewById(R.id.equit8);
		RoleDetailPopup.equipItems[9] = (EquipItem) this.contentView.findViewById(R.id.equit9);
		RoleDetailPopup.equipItems[10] = (EquipItem) this.contentView.findViewById(R.id.equit10);
		RoleDetailPopup.equipItems[11] = (EquipItem) this.contentView.findViewById(R.id.equit11);
		RoleDetailPopup.equipItems[12] = (EquipItem) this.contentView.findViewById(R.id.equit12);
		this.petTeamSwordView = (CTextView) this.contentView.findViewById(R.id.pet_team_sword);
		this.currentNumsView = (TextView) this.contentView.findViewById(R.id.current_nums);
		this.limitNumsView = (TextView) this.contentView.findViewById(R.id.limit_nums);
		this.petImages[0] = (ImageView) this.contentView.findViewById(R.id.pet_a);
		this.petImages[1] = (ImageView) this.contentView.findViewById(R.id.pet_b);
		this.petImages[2] = (ImageView) this.contentView.findViewById(R.id.pet_c);
		this.petImages[3] = (ImageView) this.contentView.findViewById(R.id.pet_d);
		this.petImages[4] = (ImageView) this.contentView.findViewById(R.id.pet_e);
		this.petImages[5] = (ImageView) this.contentView.findViewById(R.id.pet_f);

		// Must come after every findViewById call, since bindListeners uses the buttons, radios,
		// exchangeBg and petImages.
		this.bindListeners();

		this.roleRequest = new PlayerInfoRequest(new ConfigResponseHandler(this));

		this.socialRequest = new ElementListRequest(new PetResponseHandler(this));

		this.petListRequest = new PetStoneLogReq(new RankResponseHandler(this));
	}

	/**
	 * Keys "A" to "F" map to slots 0 to 5. Every slot is first reset to width -1, so keys missing
	 * from the map leave empty slots. teamKeys records the present keys in order, e.g. "ACF".
	 * Values must be Integer. roleInfo must already be set, and teamData too for pet ids.
	 */
	static void showPetLineup(RoleDetailPopup popup, Map map) {
		// Fresh ImageSlot objects on each call, so no image, id or quality from an earlier lineup
		// carries over.
		for (int i = 0; i < popup.petSlots.length; i++) {
			popup.petSlots[i] = new ImageSlot();
			popup.petSlots[i].width = -1;
		}
		popup.teamKeys = new StringBuilder();
		if (map.containsKey("A")) {
			popup.teamKeys.append("A");
			popup.fillPetSlot(((Integer) map.get("A")).intValue(), 0);
		}
		if (map.containsKey("B")) {
			popup.teamKeys.append("B");
			popup.fillPetSlot(((Integer) map.get("B")).intValue(), 1);
		}
		if (map.containsKey("C")) {
			popup.teamKeys.append("C");
			popup.fillPetSlot(((Integer) map.get("C")).intValue(), 2);
		}
		if (map.containsKey("D")) {
			popup.teamKeys.append("D");
			popup.fillPetSlot(((Integer) map.get("D")).intValue(), 3);
		}
		if (map.containsKey("E")) {
			popup.teamKeys.append("E");
			popup.fillPetSlot(((Integer) map.get("E")).intValue(), 4);
		}
		if (map.containsKey("F")) {
			popup.teamKeys.append("F");
			popup.fillPetSlot(((Integer) map.get("F")).intValue(), 5);
		}
		// The team power shown comes from roleInfo, not from the fight values stored in the slots.
		int teamPower = popup.roleInfo.teamPower;
		popup.petTeamSwordView.setText(Html.fromHtml(String.format(popup.context.getString(R.string.team_sword),
				Integer.valueOf(teamPower))));
		// Draws only after all six slots are prepared, so keys absent from the map fall back to
		// placeholders.
		popup.refreshPetSlots();
	}

	/**
	 * Stores the pet id in y and the slot in x. For a pet id found in teamData.entries with iconId
	 * above 0, it sets a 43dp icon, the quality in index, the entry position in width and fight in
	 * height; if nothing matches, image stays unset and width keeps -1. E.g. id 10000 lies outside
	 * the role range because the bounds are strict, so it is searched among the entries.
	 */
	final void fillPetSlot(int petId, int slot) {
		this.petSlots[slot].y = petId;
		this.petSlots[slot].x = slot;
		// ids in this range stand for the player's own role, not a pet
		if ((petId < 2000000) && (petId > 10000)) {
			this.petSlots[slot].image = BitmapUtils.scaleBitmap(
					BitmapUtils.loadBitmap(getIconName(GangUtil.getGangId(this.roleInfo.group, this.roleInfo.sex))),
					(int) DeviceInfo.dpToPx(44.0F), (int) DeviceInfo.dpToPx(44.0F));
		} else {
			List infos = teamData.entries;
			// The loop does not break, so if several entries share the id, the last one wins.
			for (int m = 0; m < infos.size(); m++) {
				if ((petId == ((PetInfo) infos.get(m)).id) && (((PetInfo) infos.get(m)).iconId > 0)) {
					this.petSlots[slot].image = BitmapUtils.scaleBitmap(
							BitmapUtils.loadBitmap(getIconName(((PetInfo) infos.get(m)).iconId)), (int) DeviceInfo.dpToPx(43f),
							(int) DeviceInfo.dpToPx(43f));
					this.petSlots[slot].index = ((PetInfo) infos.get(m)).quality;
					this.petSlots[slot].width = m;
					this.petSlots[slot].height = ((PetInfo) infos.get(m)).fight;
				}
			}
		}
	}

	/**
	 * First clears all 13 slots and binds each to socialId, so slots with no item end up empty;
	 * then places each item of equipList by its equipment part. E.g. an item whose EquipInfo.slot
	 * is 5 gets the name "e7" through equipSlotMap and is shown in equipItems[7].
	 */
	static void showEquips(RoleDetailPopup popup) {
		int i = 0;
		for (int slot = 0; slot < equipItems.length; slot++) {
			equipItems[slot].getThreeStory().setBackgroundResource(0);
			equipItems[slot].setItemData((ItemInfo) null, slot);
			equipItems[slot].setPid(popup.socialId);
		}
		GameDataReader database = new GameDataReader();
		for (; i < popup.equipList.size(); i++) {
			EquipInfo equipInfo = database.loadEquipInfo(((ItemInfo) popup.equipList.get(i)).resId);
			ItemInfo item = (ItemInfo) popup.equipList.get(i);
			// These fields are written into the ItemInfo objects held by equipList, so the list
			// keeps the changed values.
			item.count = 1;
			int part = equipInfo.slot;
			// the equipment part decides which slot the item is shown in
			item.name = "e" + popup.equipSlotMap[part - 1];
			item.slot = 2;
			String position = item.name;
			if (position.indexOf("e") != -1) {
				// Strips the "e" to recover the slot index built above.
				int index = Integer.valueOf(position.replace("e", ""));
				equipItems[index].setItemData(item, -1);
			} else if (!StringUtils.isBlank(position)) {
				throw new RuntimeException("item Illegal\n" + item.toString());
			}
		}
		database.close();
	}

	/**
	 * Does nothing for a null info. Groups 1, 2 and 3 choose the background by sex, 0 for female
	 * and any other value for male; any other group leaves the existing background. The id line
	 * shows popup.socialId rather than a field of info, so requestRoleData must have run first.
	 * Attack ranges are written as min--max, e.g. 120--150.
	 */
	static void showRoleInfo(RoleDetailPopup popup, RoleInfo info) {
		if (info != null) {
			if (info.group == 1) {
				if (info.sex == 0) {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_army_female);
				} else {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_army_male);
				}
			}
			if (info.group == 2) {
				if (info.sex == 0) {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_taoist_female);
				} else {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_taoist_male);
				}
			}
			if (info.group == 3) {
				if (info.sex == 0) {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_swords_female);
				} else {
					popup.attrHeroLayout.setBackgroundResource(R.drawable.role_swords_male);
				}
			}
			popup.unameView.setText(MarkupRenderer.toSpannable(info.name));
			popup.idView.setText(Html.fromHtml(String.format(popup.context.getString(R.string.social_id),
					Integer.valueOf(popup.socialId))));
			popup.levelView.setText(Html.fromHtml(String.format(popup.context.getString(R.string.attr_lv),
					Integer.valueOf(info.level))));
			popup.swordView.setText(String.valueOf(info.swordValue));
			popup.pValueView.setText(String.valueOf(info.pValue));
			popup.hValueView.setText(String.valueOf(info.hValue));
			popup.iValueView.setText(String.valueOf(info.iValue));
			popup.mValueView.setText(String.valueOf(info.mValue));
			popup.sValueView.setText(String.valueOf(info.sValue));
			popup.lValueView.setText(String.valueOf(info.life));
			popup.hitValueView.setText(String.valueOf(info.hit));
			popup.pAtkValueView.setText(String.valueOf(info.minPhysAttack) + "--"
					+ String.valueOf(info.maxPhysAttack));
			popup.mAtkValueView.setText(String.valueOf(info.minMagicAttack) + "--"
					+ String.valueOf(info.maxMagicAttack));
			popup.dValueView.setText(String.valueOf(info.miss));
			popup.cValueView.setText(String.valueOf(info.cValue));
			popup.pdValueView.setText(String.valueOf(info.physDefence));
			popup.cdValueView.setText(String.valueOf(info.cdValue));
			popup.mdValueView.setText(String.valueOf(info.magicDefence));
			popup.ddValueView.setText(String.valueOf(info.ddValue));
		}
	}

	/**
	 * E.g. icon id 12 gives "M_12.png"; used both for pet icons and, through the gang id, for the
	 * role's own icon.
	 */
	private static String getIconName(int iconId) {
		return "M_" + iconId + ".png";
	}

	private void bindListeners() {
		this.closeButton.setOnClickListener(new CloseClickListener3(this));
		this.confirmButton.setOnClickListener(new ControllerRefreshListener(this));

		// With mode UNSPECIFIED, the measured width is exchangeBg's natural width. It is taken
		// before the popup is shown and later used as the tab slide distance.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		this.exchangeBg.measure(widthSpec, heightSpec);
		this.layoutWidth = this.exchangeBg.getMeasuredWidth();
		// Clicked before the tab listeners are attached, so it only checks the role radio;
		// petListRequest does not exist yet at this point.
		this.roleRadio.performClick();

		this.roleRadio.setOnClickListener(new ControllerFirstTabListener(this));

		this.petRadio.setOnClickListener(new ControllerSecondTabListener(this));

		for (int k = 0; k < this.petImages.length; k++) {
			this.petImages[k].setOnTouchListener(new TouchGuard());
			this.petImages[k].setOnClickListener(this);
		}

	}

	@Override
	public final void onClick(View view) {
	}

	/**
	 * For each of the six slots, a slot with a positive y uses its loaded image with its quality
	 * as style, otherwise the position's placeholder with style 0. A pet id that matched no entry
	 * still has y above 0, so its unset image is passed on. visible forces style 10 in either
	 * case.
	 */
	final void refreshPetSlots() {
		for (int i = 0; i < 6; i++) {
			ImageView view = this.petImages[i];
			ImageSlot slot = this.petSlots[i];
			int n;
			if (slot.y > 0) {
				n = slot.index;
				this.currentBitmap = slot.image;
			} else {
				this.currentBitmap = BitmapUtils.loadDensityBitmap(this.petIconNames[i]);
				n = 0;
			}
			if (slot.visible) {
				n = 10;
			}
			GameConfig.setQualityStyle(n, view, null, this.currentBitmap);
		}
	}

	/**
	 * Centered on the anchor's window. instance is set again because closeWindow may have cleared
	 * it, and the role radio is clicked so its tab listener runs on every show.
	 */
	public final void showAtAnchor() {
		super.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
		RoleDetailPopup.instance = this;
		if (this.roleRadio != null)
			this.roleRadio.performClick();
	}

	/**
	 * socialId is stored before sending because the display code and the later pet-tab request
	 * read it. Both requests carry the cached values from GameState plus the id.
	 */
	public final void requestRoleData(int i) {
		this.socialId = i;
		this.roleRequest.requestPlayerInfoById(GameState.cachedIdA, GameState.cachedNameB, i);
		this.socialRequest.requestElementByPid(GameState.cachedIdA, GameState.cachedNameB, i);
	}

	public final void closeWindow() {
		this.dismiss();
		if (RoleDetailPopup.instance == this)
			RoleDetailPopup.instance = null;
	}

	/**
	 * The offset exchangeBg was last moved to: 0 after the role tab, layoutWidth after the pet
	 * tab; each switch starts its animation from here.
	 */
	private int lastLayoutWidth = 0;

	/**
	 * Tab 0 is role, tab 1 is pet; other values do nothing.
	 * Selecting the pet tab sends a new pet request every time.
	 */
	public final void switchTab(int tabIndex) {
		if (tabIndex == 0) {
			this.contentLayout.setBackgroundResource(R.drawable.rolebg);
			if (!this.roleRadio.isChecked())
				this.roleRadio.setChecked(true);
			if (this.roleLayout.getVisibility() != View.VISIBLE)
				this.roleLayout.setVisibility(View.VISIBLE);
			if (this.petLayout.getVisibility() != View.GONE)
				this.petLayout.setVisibility(View.GONE);
			// With layoutWidth 120, going from the pet tab to the role tab passes 120 and 1, then
			// resets the offset to 0.
			ViewUtil.animateTranslate(exchangeBg, lastLayoutWidth, 1);
			lastLayoutWidth = 0;
		}
		if (tabIndex == 1) {
			this.contentLayout.setBackgroundResource(R.drawable.socialcontent);
			// Sent before the layouts change and even when the pet tab is already shown, using
			// socialId, which is -1 if requestRoleData has not run.
			this.petListRequest.sendPetStone(GameState.cachedIdA, GameState.cachedNameB, this.socialId);
			if (!this.petRadio.isChecked())
				this.petRadio.setChecked(true);
			if (this.petLayout.getVisibility() != View.VISIBLE)
				this.petLayout.setVisibility(View.VISIBLE);
			if (this.roleLayout.getVisibility() != View.GONE)
				this.roleLayout.setVisibility(View.GONE);
			// E.g. with layoutWidth 120, coming from the role tab passes 0 and 123, and 120 is
			// remembered as the new offset.
			ViewUtil.animateTranslate(exchangeBg, lastLayoutWidth, this.layoutWidth + 3);
			lastLayoutWidth = this.layoutWidth;
		}
	}
}
