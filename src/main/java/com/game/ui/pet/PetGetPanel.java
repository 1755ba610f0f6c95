/*
 * Runs a 20-slot prize wheel in a popup. showFete repeats the reward list of an item id to fill 20
 * slots, draws each slot's icon in its quality style, shows the dialog and posts the shared
 * PetGetRunnable on the main thread. On each tick that runnable calls advanceSlot, which moves a
 * "selected" image around the overlay views in activeSlots. A positive rewardId makes the runnable
 * work out a stopping step from slotIndex, stepsDone, stepsTotal and pendingRewardId, fields it
 * reads and writes directly. showFete must run before advanceSlot, because it is the only shown
 * code that fills activeSlots.
 */
package com.game.ui.pet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ListHolder;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;

import java.util.ArrayList;

public final class PetGetPanel {

	/**
	 * Points to the most recently constructed panel.
	 */
	public static PetGetPanel instance;
	/**
	 * The next slot to highlight. advanceSlot moves it up to 20 and then wraps it to 0.
	 */
	public int slotIndex;
	/**
	 * Ticks taken since the stopping distance was fixed.
	 */
	int stepsDone;
	/**
	 * Ticks needed to stop; 0 means the wheel is still spinning freely.
	 */
	int stepsTotal;
	BitmapDrawable flowerBackground;
	/**
	 * The reward to land on. The runnable starts aiming for it only once it is greater than 0.
	 */
	int rewardId;
	ImageView[] slotViews = new ImageView[20];
	public int lastSlot = -1;
	/**
	 * Overlay views that carry the moving highlight; showFete fills them from secondaryIcons.
	 */
	public ImageView[] activeSlots = new ImageView[20];
	int pendingFlag = 0;
	/**
	 * Icon bitmap for each slot, indexed like rewardList.
	 */
	Bitmap[] slotBitmaps = new Bitmap[20];
	/**
	 * Quality grade for each slot, taken from equipment or consumable data.
	 */
	int[] slotValues = new int[20];
	/**
	 * Reward ids for the 20 slots; showFete rebuilds it on each call.
	 */
	ArrayList rewardList = new ArrayList();
	ImageView[] primaryIcons = new ImageView[20];
	ImageView[] secondaryIcons = new ImageView[20];
	/**
	 * -1 means no stop is pending. Otherwise the runnable turns it into a step count on its next
	 * tick and then resets it.
	 */
	int pendingRewardId = -1;
	/**
	 * 领取奖励主对话框
	 */
	NoticePopup dialog = new NoticePopup(R.layout.petgetxlayout, GameActivity.instance);
	/**
	 * Field initializers run in textual order, so dialog already exists when its root view is read
	 * here.
	 */
	View rootView = dialog.getRootView();
	CButton closeButton;
	CButton startButton;
	CTextView titleView;
	CTextView smallTitleView;
	ImageView itemIcon;
	CTextView itemNameView;
	ImageView iconView1;
	ImageView iconView2;
	ImageView iconView3;
	ImageView iconView4;
	ImageView iconView5;
	ImageView iconView6;
	ImageView iconView7;
	ImageView iconView8;
	ImageView iconView9;
	ImageView iconView10;
	ImageView iconView11;
	ImageView iconView12;
	ImageView iconView13;
	ImageView iconView14;
	ImageView iconView15;
	ImageView iconView16;
	ImageView iconView17;
	ImageView iconView18;
	ImageView iconView19;
	ImageView iconView20;
	ImageView flowerBgView;
	ImageView altIconView1;
	ImageView iconView22;
	ImageView iconView33;
	ImageView iconView44;
	ImageView iconView55;
	ImageView iconView66;
	ImageView iconView77;
	ImageView iconView88;
	ImageView iconView99;
	ImageView iconView101;
	ImageView iconView111;
	ImageView iconView121;
	ImageView iconView131;
	ImageView iconView141;
	ImageView iconView151;
	ImageView iconView161;
	ImageView iconView171;
	ImageView iconView181;
	ImageView iconView191;
	ImageView iconView201;

	Runnable refreshTask;

	public PetGetPanel() {
		dialog.setBackgroundDrawable(new BitmapDrawable(GameActivity.instance
				.getResources()));
		closeButton = (CButton) rootView.findViewById(R.id.petgetx_close);
		startButton = (CButton) rootView.findViewById(R.id.start_fete);
		titleView = (CTextView) rootView.findViewById(R.id.petgetx_title);
		smallTitleView = (CTextView) rootView.findViewById(R.id.smalltitle);
		itemIcon = (ImageView) rootView.findViewById(R.id.itemicon);
		itemNameView = (CTextView) rootView.findViewById(R.id.itemname);
		iconView1 = (ImageView) rootView.findViewById(R.id.icon1);
		iconView2 = (ImageView) rootView.findViewById(R.id.icon2);
		iconView3 = (ImageView) rootView.findViewById(R.id.icon3);
		iconView4 = (ImageView) rootView.findViewById(R.id.icon4);
		iconView5 = (ImageView) rootView.findViewById(R.id.icon5);
		iconView6 = (ImageView) rootView.findViewById(R.id.icon6);
		iconView7 = (ImageView) rootView.findViewById(R.id.icon7);
		iconView8 = (ImageView) rootView.findViewById(R.id.icon8);
		iconView9 = (ImageView) rootView.findViewById(R.id.icon9);
		iconView10 = (ImageView) rootView.findViewById(R.id.icon10);
		iconView11 = (ImageView) rootView.findViewById(R.id.icon11);
		iconView12 = (ImageView) rootView.findViewById(R.id.icon12);
		iconView13 = (ImageView) rootView.findViewById(R.id.icon13);
		iconView14 = (ImageView) rootView.findViewById(R.id.icon14);
		iconView15 = (ImageView) rootView.findViewById(R.id.icon15);
		iconView16 = (ImageView) rootView.findViewById(R.id.icon16);
		iconView17 = (ImageView) rootView.findViewById(R.id.icon17);
		iconView18 = (ImageView) rootView.findViewById(R.id.icon18);
		iconView19 = (ImageView) rootView.findViewById(R.id.icon19);
		iconView20 = (ImageView) rootView.findViewById(R.id.icon20);
		flowerBgView = (ImageView) rootView
				.findViewById(R.id.petgetx_flowerbg);
		altIconView1 = (ImageView) rootView.findViewById(R.id.icon1_1);
		iconView22 = (ImageView) rootView.findViewById(R.id.icon22);
		iconView33 = (ImageView) rootView.findViewById(R.id.icon33);
		iconView44 = (ImageView) rootView.findViewById(R.id.icon44);
		iconView55 = (ImageView) rootView.findViewById(R.id.icon55);
		iconView66 = (ImageView) rootView.findViewById(R.id.icon66);
		iconView77 = (ImageView) rootView.findViewById(R.id.icon77);
		iconView88 = (ImageView) rootView.findViewById(R.id.icon88);
		iconView99 = (ImageView) rootView.findViewById(R.id.icon99);
		iconView101 = (ImageView) rootView.findViewById(R.id.icon101);
		iconView111 = (ImageView) rootView.findViewById(R.id.icon111);
		iconView121 = (ImageView) rootView.findViewById(R.id.icon121);
		iconView131 = (ImageView) rootView.findViewById(R.id.icon131);
		iconView141 = (ImageView) rootView.findViewById(R.id.icon141);
		iconView151 = (ImageView) rootView.findViewById(R.id.icon151);
		iconView161 = (ImageView) rootView.findViewById(R.id.icon161);
		iconView171 = (ImageView) rootView.findViewById(R.id.icon171);
		iconView181 = (ImageView) rootView.findViewById(R.id.icon181);
		iconView191 = (ImageView) rootView.findViewById(R.id.icon191);
		iconView201 = (ImageView) rootView.findViewById(R.id.icon201);
		// Index m in primaryIcons and index m in secondaryIcons are treated as the same slot: the
		// first shows the reward icon and the second carries the highlight.
		this.primaryIcons = new ImageView[] { this.iconView1, this.iconView2,
				this.iconView3, this.iconView4, this.iconView5, this.iconView6,
				this.iconView7, this.iconView8, this.iconView9, this.iconView10,
				this.iconView11, this.iconView12, this.iconView13,
				this.iconView14, this.iconView15, this.iconView16,
				this.iconView17, this.iconView18, this.iconView19,
				this.iconView20 };
		this.secondaryIcons = new ImageView[] { this.altIconView1,
				this.iconView22, this.iconView33, this.iconView44,
				this.iconView55, this.iconView66, this.iconView77,
				this.iconView88, this.iconView99, this.iconView101,
				this.iconView111, this.iconView121, this.iconView131,
				this.iconView141, this.iconView151, this.iconView161,
				this.iconView171, this.iconView181, this.iconView191,
				this.iconView201 };
		instance = this;

		// One runnable per panel; showFete posts this same instance.
		this.refreshTask = new PetGetRunnable(this);
	}

	/**
	 * The highlight moves one slot per call. From 19, slotIndex becomes 20. The next call wraps it
	 * to 0 and highlights slot 0 without advancing, and the call after that highlights slot 0
	 * again and moves on to 1, so slot 0 stays lit for two ticks.
	 */
	public final void advanceSlot() {
		if (this.slotIndex > 19) {
			this.slotIndex = 0;
			this.activeSlots[19].setImageResource(0);
			this.activeSlots[this.slotIndex]
					.setImageResource(R.drawable.selected);
		} else if (this.slotIndex == 0) {
			this.activeSlots[19].setImageResource(0);
			this.activeSlots[this.slotIndex]
					.setImageResource(R.drawable.selected);
			this.slotIndex++;
		} else {
			this.activeSlots[this.slotIndex - 1].setImageResource(0);
			this.activeSlots[this.slotIndex]
					.setImageResource(R.drawable.selected);
			this.slotIndex++;
		}
	}

	/**
	 * 开始收花界面
	 * @param resId
	 */
	public final void showFete(int resId) {
		// Clears all wheel state so that a second call starts from slot 0 in free spin.
		this.rewardList.clear();
		this.slotIndex = 0;

		this.stepsDone = 0;
		this.stepsTotal = 0;
		this.lastSlot = -1;
		this.pendingRewardId = -1;
		// Removes any highlight left from the previous spin.
		for (int i = 0; i < this.secondaryIcons.length; i++) {
			this.secondaryIcons[i].setImageResource(0);
		}
		
		GameDataReader dr = new GameDataReader();
		
		// An empty list makes 20 / l throw ArithmeticException.
		ListHolder lh = dr.loadRewardList(resId);
		int l = lh.items.size();
		// 把奖励列表重复填满20个格子
		for (int i = 0; i < 20 / l; i++) {
			for (int j = 0; j < l; j++) {
				this.rewardList.add((Integer) lh.items.get(j));
			}
		}
		for (int j = 0; j < 20 % l; j++) {
			this.rewardList.add((Integer) lh.items.get(j));
		}
		for (int n = 0; n < this.rewardList.size(); n++) {
			this.slotBitmaps[n] = BitmapUtils.loadDensityBitmap(DataManager
					.getResInfo(((Integer) this.rewardList
							.get(n)).intValue()).getIconFileName());
			// Kinds that pass isValidGrade read their quality from equipment data; all others read
			// it from consumable data.
			if(ResInfo.isValidGrade(DataManager
							.getResInfo(((Integer) this.rewardList
									.get(n)).intValue()).kind)){
				EquipInfo ei = dr.loadEquipInfo(((Integer) this.rewardList
						.get(n)).intValue());
				this.slotValues[n] = ei.quality;
			}else{
				ItemTemplate ei = dr.loadConsumableInfo(((Integer) this.rewardList
						.get(n)).intValue());
				this.slotValues[n] = ei.quality;
			}
			
		}
		// The reader is closed before any view is styled; a new one is opened below for the item
		// itself.
		dr.close();
		
		// Only the reward icons get a quality style here; the overlays stay empty until
		// advanceSlot marks them.
		for (int m = 0; m < this.primaryIcons.length; m++) {
			this.activeSlots[m] = this.secondaryIcons[m];
			GameConfig.setQualityStyle(this.slotValues[m], this.primaryIcons[m], null, this.slotBitmaps[m]);
		}

		dr=new GameDataReader();
		// The central item is always read as a consumable.
		ItemTemplate cit=dr.loadConsumableInfo(resId);
		dr.close();

		this.itemNameView.setText(cit.name);
		Bitmap  itemIconBitmap=BitmapUtils.loadDensityBitmap(DataManager.getResInfo(resId).getIconFileName());
		this.flowerBackground = BitmapUtil.loadBitmapDrawable("fetefruitebg.png");
		this.flowerBgView.setBackgroundDrawable(this.flowerBackground);
		GameConfig.setQualityStyle(cit.quality, this.itemIcon, this.itemNameView, itemIconBitmap);
		// A new close listener is attached on each call.
		this.closeButton.setOnClickListener(new PetGetCloseListener(this));
		this.dialog.showAt(this.rootView);
		// Starts the free spin; the runnable keeps scheduling itself from then on.
		ContextUtil.postOnMainThread(this.refreshTask);
	}
}
