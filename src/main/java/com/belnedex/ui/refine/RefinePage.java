/*
 * Drives a full-screen equipment refine popup with two tabs: a strengthen panel that shows
 * thirteen equipment slots, the chosen item, its refine cost, its success rate and an optional
 * lock item, and a bag panel backed by a BagBoard. The constructor only records the context and
 * clears two guide steps. onStarted must run before open, because it builds the dialog, looks up
 * every view, wires the click listeners and creates the three request objects that later methods
 * send through. open then shows the dialog, loads the total refine level, copper and sword value,
 * and calls reload(1), which fills slotItems from the player's item list and requests strengthen
 * data for the selected item. The static helpers showRefineInfo, showRefineResult and checkFood
 * take the page as a parameter and write values into its views, and the static instance field lets
 * other code reach the last constructed page.
 */
package com.belnedex.ui.refine;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.GangConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.BagListReq;
import com.belnedex.net.req.upgrade.RefineReq;
import com.belnedex.net.req.upgrade.StrengthenMsgReq;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.LoginUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.UiHelper;
import com.belnedex.utils.StringUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// 强化页面
public final class RefinePage extends ToggleTask {
	/**
	 * Set by the constructor to the newest page and returned by getInstance; it stays null until a
	 * page is constructed.
	 */
	static RefinePage instance;
	public PopupPanel dialog;
	public View contentView;
	View parentView;
	CButton startButton;
	CButton closeButton;
	RadioButton enhanceTab, bagTab;
	private RelativeLayout strengthenContent;
	private RelativeLayout bagContent;
	private RelativeLayout exchangeBg; // 切换背景
	private int exchangeBgWidth; // 切换背景宽度
	private int exchangeOffset = 0; // 切换偏移
	Context context;
	/**
	 * Static, so the last chosen item id outlives a page instance; updateSelection compares
	 * against it to decide whether to clear the lock checkbox.
	 */
	private static int selectedSlot = 0;// 当前选择的装备id
	/**
	 * Index into slotViews and slotItems. reload and selectItem only read slots when it is within
	 * 0 to 12, and showRefineResult treats the value 14 as a case that skips the running total and
	 * the fight-value row.
	 */
	protected int selectedSlotIndex;// 选择装备栏位
	ItemInfo selectedItem;// 选择的装备
	private AnimationDrawable loadingDrawable;
	View prevButton, nextButton;// 上一个下一个
	ImageView rotateIcon;// 旋转图标
	/**
	 * Shared scratch bitmap: setSlotImage overwrites it on every call, so it only holds the icon
	 * of the slot drawn last.
	 */
	Bitmap slotBitmap;
	private static final int SLOT_COUNT = 13;
	/**
	 * Quality code passed to GameConfig.setQualityStyle in place of the item's own quality when a
	 * slot is drawn as selected.
	 */
	private static final int COLOR_SELECT = 10;
	/**
	 * Parallel arrays indexed by slot: slotViews[k] displays slotItems[k], and onStarted fills
	 * slotViews in a fixed order in which index 3 is the weapon.
	 */
	CImageView[] slotViews = new CImageView[SLOT_COUNT];
	ItemInfo[] slotItems = new ItemInfo[SLOT_COUNT];
	// 装备部位到栏位的映射
	int[] slotMap = { 3, 1, 0, 4, 7, 8, 6, 2, 5, 10, 9, 12, 11 };
	ImageView roleShow;
	BagBoard bagBoard;
	/**
	 * Raw list taken from PlayerProvider; reload casts its entries to ItemInfo and skips null
	 * entries.
	 */
	List bagItems;
	RelativeLayout inputShow;
	Animation rotateAnimation;
	CImageView selectedView;
	CTextView swordText, totalLevelText;
	TextView needText, haveText, successRate, inputTip, inputCount, lockCount;
	TextView failTip;
	ImageView lockIcon, lockImage, wowIcon;
	StrengthenMsgReq strengthenRequest;
	RefineReq refineRequest;
	BagListReq bagRequest;
	LinearLayout levelResultLayout, fightResultLayout;
	LinearLayout lockLayout;
	CheckBox inputCheck;
	/**
	 * These digit images are passed to UiHelper.setPositiveNumberImages for gains; fightDownIcons is used
	 * for losses.
	 */
	public int[] fightIcons = { R.drawable.fightzero, R.drawable.fightone,
			R.drawable.fighttow, R.drawable.fightthree, R.drawable.fightfour,
			R.drawable.fightfive, R.drawable.fightsix, R.drawable.fightsever,
			R.drawable.fighteight, R.drawable.fightnine };
	/**
	 * Indexed by digit 0 to 9, in the same order as fightIcons, so UiHelper can pick the image for
	 * each digit of a loss.
	 */
	public int[] fightDownIcons = { R.drawable.fightdownzero,
			R.drawable.fightdownone, R.drawable.fightdowntwo,
			R.drawable.fightdownthree, R.drawable.fihgtdownfour,
			R.drawable.fightdownfive, R.drawable.fightdownsix,
			R.drawable.fightdownsever, R.drawable.fightdowneight,
			R.drawable.fightdownnine };
	private View.OnClickListener startClickListener;
	/**
	 * Copper read from StatusProvider in open; showRefineInfo shows it next to needCount, which
	 * holds the needGold of the current EquipInfo.
	 */
	long ownedCount;
	long needCount;
	/**
	 * Total refine level across slots: open seeds it from PlayerProvider.getExp, showRefineResult
	 * shifts it by each result, and refreshHonors compares it with the tier thresholds.
	 */
	int refineLevel;
	/**
	 * Only read by the debug log in checkFood.
	 */
	String foodText;
	ImageView honorIcon1, honorIcon2, honorIcon3;
	TextView honorAdd1, honorAdd2, honorAdd3, honorText1, honorText2,
			honorText3;
	TextView honorName1, honorName2, honorName3;

	/**
	 * Finds the content view tagged 6 and clears both steps of guide mission 4, so no guide step
	 * points at views until onStarted installs new GuideStep objects.
	 */
	public RefinePage(View parentView, Context context) {
		instance = this;
		this.context = context;
		contentView = parentView.findViewWithTag(6);
		this.parentView = parentView;
		// 得到引导任务
		TeachMission teachMission = TeachConst.getMission(4);
		teachMission.setStep(0, null);
		teachMission.setStep(1, null);
	}

	// 显示精炼结果
	static void showRefineResult(RefinePage page, int added, int reduced,
			int fightValue) {
		// An added value of zero counts as a failure, and the level drops by reduced, which may
		// itself be zero. Example: level 5 with added 0 and reduced 2 gives 3, while added 1 gives
		// 6.
		if (added == 0) {
			page.selectedItem.level -= reduced;
		} else {
			page.selectedItem.level += added;
		}
		// Slot index 14 leaves the running total alone; otherwise the total moves by the same
		// signed amount, e.g. refineLevel 20 with added 0 and reduced 2 becomes 18.
		if (page.selectedSlotIndex != 14) {
			page.refineLevel = (added > 0 ? added : -reduced) + page.refineLevel;
		}
		page.totalLevelText.setText(page.context
				.getString(R.string.ts_total_refine_lv) + page.refineLevel);
		LogUtil.debug("Refine Line:673", "+ " + added + "; - " + reduced);
		// Runs after refineLevel changes so the honor icons reflect the new total.
		page.refreshHonors();
		ImageView resultIcon = (ImageView) page.levelResultLayout
				.findViewById(R.id.result_show);
		ImageView addIcon = (ImageView) page.levelResultLayout
				.findViewById(R.id.result_add);
		LinearLayout numLayout = (LinearLayout) page.levelResultLayout
				.findViewById(R.id.result_num);
		// Here and below, visibility is only written when it differs from the wanted state.
		if (page.levelResultLayout.getVisibility() != View.VISIBLE) {
			page.levelResultLayout.setVisibility(View.VISIBLE);
		}
		if (added > 0) {
			resultIcon.setBackgroundResource(R.drawable.refine_succ);
			addIcon.setBackgroundResource(R.drawable.fightplus);
			UiHelper.setPositiveNumberImages(added, numLayout, page.fightIcons,
					page.context);
			if (addIcon.getVisibility() != View.VISIBLE) {
				addIcon.setVisibility(View.VISIBLE);
			}
			if (numLayout.getVisibility() != View.VISIBLE) {
				numLayout.setVisibility(View.VISIBLE);
			}
		} else {
			resultIcon.setBackgroundResource(R.drawable.refine_fail);
			addIcon.setBackgroundResource(R.drawable.fightdowncut);
			// A failure with no loss hides the sign and the digits, leaving only the fail image.
			if (reduced > 0) {
				UiHelper.setPositiveNumberImages(reduced, numLayout,
						page.fightDownIcons, page.context);
				if (addIcon.getVisibility() != View.VISIBLE) {
					addIcon.setVisibility(View.VISIBLE);
				}
				if (numLayout.getVisibility() != View.VISIBLE) {
					numLayout.setVisibility(View.VISIBLE);
				}
			} else {
				if (addIcon.getVisibility() != View.GONE) {
					addIcon.setVisibility(View.GONE);
				}
				if (numLayout.getVisibility() != View.GONE) {
					numLayout.setVisibility(View.GONE);
				}
			}
		}
		// The fight-value row compares against lastFightValue. Example: fightValue 1500 against
		// 1420 gives diff 80, which is shown with the plus sign and gain digits; an unchanged
		// value hides the whole row.
		if (page.selectedSlotIndex != 14) {
			ImageView fightIcon = (ImageView) page.fightResultLayout
					.findViewById(R.id.result_fightshow);
			ImageView fightAddIcon = (ImageView) page.fightResultLayout
					.findViewById(R.id.result_fightadd);
			LinearLayout fightNumLayout = (LinearLayout) page.fightResultLayout
					.findViewById(R.id.result_fightnum);
			if (page.fightResultLayout.getVisibility() != View.VISIBLE) {
				page.fightResultLayout.setVisibility(View.VISIBLE);
			}
			int diff = Math.abs(fightValue - page.lastFightValue);
			if (fightValue > page.lastFightValue) {
				fightIcon.setBackgroundResource(R.drawable.img_bp);
				fightAddIcon.setBackgroundResource(R.drawable.fightplus);
				UiHelper.setPositiveNumberImages(diff, fightNumLayout,
						page.fightIcons, page.context);
				if (fightAddIcon.getVisibility() != View.VISIBLE) {
					fightAddIcon.setVisibility(View.VISIBLE);
				}
				if (fightNumLayout.getVisibility() != View.VISIBLE) {
					fightNumLayout.setVisibility(View.VISIBLE);
				}
				if (page.fightResultLayout.getVisibility() != View.VISIBLE) {
					page.fightResultLayout.setVisibility(View.VISIBLE);
				}
			} else {
				fightIcon.setBackgroundResource(R.drawable.fightingmiddle);
				fightAddIcon.setBackgroundResource(R.drawable.fightdowncut);
				if (diff > 0) {
					UiHelper.setPositiveNumberImages(diff, fightNumLayout,
							page.fightDownIcons, page.context);
					if (fightAddIcon.getVisibility() != View.VISIBLE) {
						fightAddIcon.setVisibility(View.VISIBLE);
					}
					if (fightNumLayout.getVisibility() != View.VISIBLE) {
						fightNumLayout.setVisibility(View.VISIBLE);
					}
					if (page.fightResultLayout.getVisibility() != View.VISIBLE) {
						page.fightResultLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (fightAddIcon.getVisibility() != View.GONE) {
						fightAddIcon.setVisibility(View.GONE);
					}
					if (fightNumLayout.getVisibility() != View.GONE) {
						fightNumLayout.setVisibility(View.GONE);
					}
					if (page.fightResultLayout.getVisibility() != View.GONE) {
						page.fightResultLayout.setVisibility(View.GONE);
					}
				}
			}
		} else if (page.fightResultLayout.getVisibility() != View.GONE) {
			page.fightResultLayout.setVisibility(View.GONE);
		}
	}

	// 显示精炼所需材料和成功率
	static void showRefineInfo(RefinePage page, EquipInfo equipInfo,
			int rate, int lockItemId, int lockNeed) {
		StatusProvider.getInstance().requestStatus();
		page.successRate.setText(page.context
				.getString(R.string.ts_success_rate) + rate + "%");
		// A rate of 100 needs no lock item, so the lock row is hidden but keeps its layout space
		// (INVISIBLE rather than GONE).
		if (rate == 100) {
			page.lockLayout.setVisibility(View.INVISIBLE);
		} else {
			page.lockLayout.setVisibility(View.VISIBLE);
			ResInfo resInfo = DataManager.getResInfo(lockItemId);
			GameDataReader dataReader = new GameDataReader();
			// The lock item's icon comes from ResInfo and its quality from the consumable
			// template. If either is missing, the row stays visible with its previous image, count
			// and tip.
			ItemTemplate propInfo = dataReader.loadConsumableInfo(lockItemId);
			dataReader.close();
			if (resInfo != null && propInfo != null) {
				Bitmap bitmap = BitmapUtils.loadDensityBitmap(resInfo
						.getIconFileName());
				// Falls back to g0.jpg when the icon file cannot be loaded.
				Bitmap icon = bitmap == null ? BitmapUtils
						.loadDensityBitmap("g0.jpg") : bitmap;
				GameConfig.setQualityBackground(propInfo.quality, page.lockImage,
						icon);
				int count = BagPanel.getItemCount(lockItemId);
				// The displayed bag count is capped at 99, e.g. 150 owned shows x99.
				page.lockCount.setText("x" + (count > 99 ? 99 : count));
				// tipText keeps the formatted lock tip, built from the lock item's name and the
				// required count lockNeed.
				page.tipText = String.format(
						page.context.getString(R.string.refine_lock_tip),
						resInfo.name, Integer.valueOf(lockNeed));
				page.inputCount.setText(page.tipText);
			}
		}
		// haveText below shows ownedCount as it stands; this method does not reread it.
		page.needCount = equipInfo.needGold;
		page.needText.setText(String.valueOf(equipInfo.needGold));
		page.haveText.setText(String.valueOf(page.ownedCount));
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		page.swordText.setText(String.valueOf(roleInfo.swordValue));
	}

	// 在背包中标记选中的物品
	static void checkFood(RefinePage page, String text) {
		LogUtil.debug("StoneLog", "checkFood " + page.foodText);
		// Only numeric text is used. It is read as an absolute index and wrapped into three pages
		// of eight cells. Example: 21 gives page 21/8%3 = 2 and cell 5, so marked index 21; 27
		// gives page 0 and cell 3, so index 3.
		if (StringUtils.isNumeric(text)) {
			int value = Integer.valueOf(text);
			int pageIndex = value / 8 % 3;
			int cell = value % 8;
			page.bagBoard.setMarkedIndex(cell + pageIndex * 8);
			page.bagBoard.postInvalidate();
		}
	}

	// 设置装备的显示图片
	private void setSlotImage(CImageView imageView, ItemInfo equipment,
			boolean selected) {
		// Draws one slot. A null item gets the plain itembg.png frame; otherwise the item's icon
		// is drawn with a frame chosen by its quality, or by COLOR_SELECT when selected.
		imageView.setCount(equipment);
		int quality = 0;
		if (equipment != null) {
			quality = equipment.quality;// 得到品质
			ResInfo resInfo = DataManager.getResInfo(equipment.resId);
			if (resInfo == null) {
				slotBitmap = null;
			} else {
				slotBitmap = BitmapUtils.loadDensityBitmap(resInfo
						.getIconFileName());
			}
			// A missing icon file gets a generated 48x48 placeholder: a yellow circle of radius 20
			// with the icon file name written in red, or no text when ResInfo is absent.
			if (slotBitmap == null) {
				slotBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(slotBitmap);
				canvas.drawColor(Color.TRANSPARENT);
				Paint paint = new Paint();
				paint.setColor(Color.YELLOW);
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				canvas.drawCircle(24, 24, 20, paint);
				paint.setColor(Color.RED);
				paint.setTextSize(15);
				canvas.drawText(resInfo != null ? resInfo.getIconFileName()
						: "", 5, 30, paint);
			}
		} else {
			slotBitmap = BitmapUtils.loadDensityBitmap("itembg.png");
		}
		// 设置选中的时候
		GameConfig.setQualityStyle(selected ? COLOR_SELECT : quality,
				imageView, null, slotBitmap);
	}

	/**
	 * Returns the last constructed page, or null before any page exists.
	 */
	public static RefinePage getInstance() {
		return instance;
	}

	/*
	 * 刷新栏位
	 */
	private void refreshSlots(int slotIndex) {
		// Redraws all thirteen slots and highlights only the one whose index equals slotIndex; -1,
		// as switchTab(1) passes, leaves every slot unhighlighted.
		for (int i = 0; i < slotItems.length; i++) {
			if (slotIndex == i) {
				setSlotImage(slotViews[i], slotItems[i], true);
			} else {
				setSlotImage(slotViews[i], slotItems[i], false);
			}
		}
	}

	/*
	 * 更新选择
	 */
	private void updateSelection(int id) {
		// The lock checkbox is cleared only when the item id changes, so selecting the same item
		// again keeps the lock choice.
		if (selectedSlot != id) {
			inputCheck.setChecked(false);
			selectedSlot = id;
		}
	}

	// 名誉刷新
	final void refreshHonors() {
		// Copies the keys of the ordered level map into a list so the first three can be reached
		// by position. The map must hold at least three entries, or list.get throws
		// IndexOutOfBoundsException.
		List list = new ArrayList();
		GameDataReader dataReader = new GameDataReader();
		LinkedHashMap levelsGangList = dataReader.loadPetLevels();
		dataReader.close();
		Set keySet = levelsGangList.keySet();
		Iterator itr = keySet.iterator();
		while (itr.hasNext()) {
			list.add(itr.next());
		}
		GangConfig gangConfig;
		// Each of the three tiers fills its title, its required total refine level and its HP
		// bonus; a null config leaves that tier's texts unchanged.
		gangConfig = (GangConfig) levelsGangList.get(list.get(0));
		if (gangConfig != null) {
			honorName1.setText(gangConfig.title);
			honorText1.setText(context.getString(R.string.ts_total_refine)
					+ gangConfig.level + context.getString(R.string.ts_level));
			honorAdd1.setText(context.getString(R.string.ts_life_value)
					+ gangConfig.addHp);
		}
		gangConfig = (GangConfig) levelsGangList.get(list.get(1));
		if (gangConfig != null) {
			honorName2.setText(gangConfig.title);
			honorText2.setText(context.getString(R.string.ts_total_refine)
					+ gangConfig.level + context.getString(R.string.ts_level));
			honorAdd2.setText(context.getString(R.string.ts_life_value)
					+ gangConfig.addHp);
		}
		gangConfig = (GangConfig) levelsGangList.get(list.get(2));
		if (gangConfig != null) {
			honorName3.setText(gangConfig.title);
			honorText3.setText(context.getString(R.string.ts_total_refine)
					+ gangConfig.level + context.getString(R.string.ts_level));
			honorAdd3.setText(context.getString(R.string.ts_life_value)
					+ gangConfig.addHp);
		}
		// 精炼等级判断
		if (refineLevel < ((Integer) list.get(0)).intValue()) {
			honorIcon1.setImageResource(R.drawable.refinen1);
			honorIcon2.setImageResource(R.drawable.refinen2);
			honorIcon3.setImageResource(R.drawable.refinen3);
		} else if (refineLevel < ((Integer) list.get(1)).intValue()) {
			honorIcon1.setImageResource(R.drawable.refine1);
			honorIcon2.setImageResource(R.drawable.refinen2);
			honorIcon3.setImageResource(R.drawable.refinen3);
		} else if (refineLevel < ((Integer) list.get(2)).intValue()) {
			honorIcon1.setImageResource(R.drawable.refinen1);
			honorIcon2.setImageResource(R.drawable.refine2);
			honorIcon3.setImageResource(R.drawable.refinen3);
		} else {
			honorIcon1.setImageResource(R.drawable.refinen1);
			honorIcon2.setImageResource(R.drawable.refinen2);
			honorIcon3.setImageResource(R.drawable.refine3);
		}
	}

	// 精炼显示
	public final void reload(int i) {
		// Slots are only rebuilt when a real slot is selected, and every slot is cleared first so
		// items no longer in the list disappear.
		if (selectedSlotIndex >= 0 && selectedSlotIndex < 13) {
			for (int j = 0; j < slotItems.length; j++) {
				slotItems[j] = null;
			}
			bagItems = PlayerProvider.getInstance().players;
			GameDataReader gameDataReader = new GameDataReader();
			for (int j = 0; j < bagItems.size(); j++) {
				ItemInfo m = (ItemInfo) bagItems.get(j);
				if (m != null) {
					// Items without an EquipInfo are skipped and fill no slot.
					EquipInfo equipInfo = gameDataReader.loadEquipInfo(m.resId);
					if (equipInfo != null) {
						int pos = equipInfo.slot;// 得到部位
						// equipInfo.slot is 1-based, and slotMap turns it into a slot index: slot
						// 1 maps to index 3, the weapon view, and slot 4 maps to index 4. When two
						// items share a slot, the later one in the list wins.
						int k = slotMap[pos - 1];
						slotItems[k] = (ItemInfo) bagItems.get(j);
						// In mode 2, the selected slot's item has its level set back to the value
						// stored in lastRefineLevels for that slot.
						if (i == 2 && k == selectedSlotIndex
								&& slotItems[k].level != lastRefineLevels[k])
							slotItems[k].level = lastRefineLevels[k];
					}
				}
			}
			gameDataReader.close();
		}
		// selectedItem becomes null when the selected slot is empty; outside 0 to 12 it keeps its
		// previous value.
		if (selectedSlotIndex >= 0 && selectedSlotIndex < 13) {
			selectedItem = slotItems[selectedSlotIndex];
		}
		this.setSlotImage(selectedView, selectedItem, false);
		if (selectedItem != null) {
			// Requests strengthen data for the item and starts the linear rotation on the input
			// icon; with no item, the cost text is cleared and the input area hidden.
			strengthenRequest.sendStrengthenMsg(GameState.cachedIdA,
					GameState.cachedNameB, selectedItem.id);
			inputShow.setVisibility(View.VISIBLE);
			// The animation is loaded once and reused on later calls.
			if (rotateAnimation == null) {
				rotateAnimation = AnimationUtils.loadAnimation(context,
						R.anim.strengthen_rotate);
			}
			LinearInterpolator lir = new LinearInterpolator();
			rotateAnimation.setInterpolator(lir);
			rotateIcon.setAnimation(rotateAnimation);
		} else {
			needText.setText("");
			inputShow.setVisibility(View.GONE);
		}
		refreshSlots(selectedSlotIndex);
	}

	/**
	 * Unlike reload, this takes the item directly instead of reading slotItems and shows a
	 * progress dialog before sending the request; a null item shows a toast and stops the rotation
	 * instead.
	 */
	protected final void selectItem(ItemInfo equipment) {
		if (selectedSlotIndex >= 0 && selectedSlotIndex < 13) {
			refreshSlots(selectedSlotIndex);
		}
		if (equipment == null) {
			MessageUtils.showToast(R.string.strengthen_no_equipt);
			needText.setText("");
			rotateIcon.clearAnimation();
			inputShow.setVisibility(View.GONE);
		} else {
			this.setSlotImage(selectedView, equipment, false);
			refreshSlots(selectedSlotIndex);
			inputShow.setVisibility(View.VISIBLE);
			updateSelection(equipment.id);
			LoginUtil.showProgress((Activity) context, R.string.netting);
			// 请求强化所需材料
			strengthenRequest.sendStrengthenMsg(GameState.cachedIdA,
					GameState.cachedNameB, equipment.id);
			if (rotateAnimation == null) {
				rotateAnimation = AnimationUtils.loadAnimation(context,
						R.anim.strengthen_rotate);
			}
			LinearInterpolator lir = new LinearInterpolator();
			rotateAnimation.setInterpolator(lir);
			rotateIcon.setAnimation(rotateAnimation);
		}
	}

	/**
	 * Tab 1 shows the strengthen panel and slides the tab background back to 0. Tab 2 clears the
	 * bag mark, requests the bag list, shows the bag panel and slides the background by its
	 * measured width plus 3. Any other index does nothing.
	 */
	public final void switchTab(int index) {
		if (index == 1) {
			refreshSlots(-1);
			if (!enhanceTab.isChecked()) {
				enhanceTab.setChecked(true);
			}
			if (strengthenContent.getVisibility() != View.VISIBLE) {
				strengthenContent.setVisibility(View.VISIBLE);
			}
			if (bagContent.getVisibility() == View.VISIBLE) {
				bagContent.setVisibility(View.GONE);
			}
			// exchangeOffset holds where the background currently sits, so each slide starts from
			// there; it is updated only after the animation call.
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset, 1);
			exchangeOffset = 0;
		}
		if (index == 2) {
			bagBoard.setMarkedIndex(-1);
			bagRequest.sendBagList(GameState.cachedIdA, GameState.cachedNameB);
			if (!bagTab.isChecked()) {
				bagTab.setChecked(true);
			}
			if (bagContent.getVisibility() != View.VISIBLE) {
				bagContent.setVisibility(View.VISIBLE);
			}
			if (strengthenContent.getVisibility() == View.VISIBLE) {
				strengthenContent.setVisibility(View.INVISIBLE);
			}
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset,
					(exchangeBgWidth + 3));
			// Records exchangeBgWidth, not the width plus 3 used for the slide.
			exchangeOffset = exchangeBgWidth;
		}
	}

	@Override
	public final void onStarted() {
		// Must run before open, release or any refresh, because every view field and request
		// object used elsewhere is assigned here.
		dialog = new RefinePopup(this, context, parentView);
		dialog.setContentLayout(R.layout.refinelayout);
		dialog.setFullWidth();
		dialog.setFullHeight();// 填充整个屏幕
		closeButton = (CButton) dialog.findView(R.id.refine_close);
		enhanceTab = (RadioButton) dialog.findView(R.id.refine_enhance);
		bagTab = (RadioButton) dialog.findView(R.id.refine_bag);
		exchangeBg = (RelativeLayout) dialog.findView(R.id.refine_exchangebg);
		strengthenContent = (RelativeLayout) dialog
				.findView(R.id.strengthen_content);
		// Both panels start visible. open() then calls switchTab(1), which hides the bag panel.
		strengthenContent.setVisibility(View.VISIBLE);
		bagContent = (RelativeLayout) dialog.findView(R.id.bag_content);
		bagContent.setVisibility(View.VISIBLE);
		bagBoard = (BagBoard) bagContent.findViewById(R.id.selllayout_bag);
		bagBoard.setType(2);
		prevButton = bagContent.findViewById(R.id.sell_prev);
		nextButton = bagContent.findViewById(R.id.sell_next);
		selectedView = (CImageView) dialog
				.findView(R.id.strengthen_selected);
		swordText = (CTextView) dialog.findView(R.id.role_sword);
		totalLevelText = (CTextView) dialog.findView(R.id.refine_total_level);
		roleShow = (ImageView) dialog.findView(R.id.role_show);
		// 角色形象
		int image = GangUtil.getRoleIconRes(GameState.getLoginCode(),
				GameState.guideStep);
		// A zero resource means there is no role image, and the background from the layout is
		// kept.
		if (image != 0)
			roleShow.setBackgroundResource(image);
		// This assignment order fixes which view each slot index shows and must match slotMap; the
		// weapon at index 3 is also the target of guide step 0.
		slotViews[0] = (CImageView) dialog
				.findView(R.id.strengthen_shoulderpad);// 肩甲
		slotViews[1] = (CImageView) dialog.findView(R.id.strengthen_cap);// 帽子
		slotViews[2] = (CImageView) dialog.findView(R.id.strengthen_cuff);// 护腕
		slotViews[3] = (CImageView) dialog.findView(R.id.strengthen_weapon);// 武器
		slotViews[4] = (CImageView) dialog.findView(R.id.strengthen_jacket);// 上衣
		slotViews[5] = (CImageView) dialog.findView(R.id.strengthen_glove);// 手套
		slotViews[6] = (CImageView) dialog.findView(R.id.strengthen_shoes);// 鞋子
		slotViews[7] = (CImageView) dialog.findView(R.id.strengthen_pants);// 裤子
		slotViews[8] = (CImageView) dialog.findView(R.id.strengthen_waistband);// 腰带
		slotViews[9] = (CImageView) dialog.findView(R.id.strengthen_earrings);
		slotViews[10] = (CImageView) dialog.findView(R.id.strengthen_necklace);
		slotViews[11] = (CImageView) dialog.findView(R.id.strengthen_bracelet);
		slotViews[12] = (CImageView) dialog.findView(R.id.strengthen_ring);
		wowIcon = (ImageView) dialog.findView(R.id.refine_input_wow);
		inputShow = (RelativeLayout) dialog.findView(R.id.refine_input_show);
		rotateIcon = (ImageView) dialog.findView(R.id.refine_input_rotate);
		needText = (TextView) dialog.findView(R.id.refine_input_need);
		haveText = (TextView) dialog.findView(R.id.refine_input_had);
		startButton = (CButton) dialog.findView(R.id.refine_start);
		lockIcon = (ImageView) dialog.findView(R.id.refine_input_lock);
		levelResultLayout = (LinearLayout) dialog
				.findView(R.id.refine_levelresult_layout);
		fightResultLayout = (LinearLayout) dialog
				.findView(R.id.refine_fightresult_layout);
		successRate = (TextView) dialog.findView(R.id.refine_input_rate);
		lockLayout = (LinearLayout) dialog
				.findView(R.id.refine_input_locklayout);
		inputCheck = (CheckBox) dialog.findView(R.id.refine_input_check);
		inputTip = (TextView) dialog.findView(R.id.refine_input_tip);
		inputCount = (TextView) dialog.findView(R.id.refine_input_count);
		lockImage = (ImageView) dialog.findView(R.id.refine_lock_image);
		lockCount = (TextView) dialog.findView(R.id.refine_lock_count);
		failTip = (TextView) dialog.findView(R.id.refine_fail_tip);
		honorIcon1 = (ImageView) dialog.findView(R.id.refine_show_honor1);
		honorIcon2 = (ImageView) dialog.findView(R.id.refine_show_honor2);
		honorIcon3 = (ImageView) dialog.findView(R.id.refine_show_honor3);
		honorName1 = (CTextView) dialog.findView(R.id.refine_show_name1);
		honorName2 = (CTextView) dialog.findView(R.id.refine_show_name2);
		honorName3 = (CTextView) dialog.findView(R.id.refine_show_name3);
		honorAdd1 = (CTextView) dialog.findView(R.id.refine_show_add1);
		honorAdd2 = (CTextView) dialog.findView(R.id.refine_show_add2);
		honorAdd3 = (CTextView) dialog.findView(R.id.refine_show_add3);
		honorText1 = (CTextView) dialog.findView(R.id.refine_show_text1);
		honorText2 = (CTextView) dialog.findView(R.id.refine_show_text2);
		honorText3 = (CTextView) dialog.findView(R.id.refine_show_text3);
		// 默认选中强化的选项
		enhanceTab.setChecked(true);
		// 关闭按钮
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new ReleaseListener(this));
		// 计算宽高
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measuring with unspecified constraints gives the background's natural width before
		// layout, which switchTab uses as the slide distance.
		exchangeBg.measure(widthMeasureSpec, heightMeasureSpec);
		exchangeBgWidth = exchangeBg.getMeasuredWidth();
		enhanceTab.setOnTouchListener(new TouchGuard());
		bagTab.setOnTouchListener(new TouchGuard());
		enhanceTab.setOnClickListener(new TabOneClick(this));
		bagTab.setOnClickListener(new TabTwoClick(this));
		// 监听上一个下一个
		SellPageClick nav = new SellPageClick(this);
		prevButton.setOnClickListener(nav);
		nextButton.setOnClickListener(nav);
		ItemSelectListener selectListener = new ItemSelectListener(this);
		bagBoard.setSelectListener(selectListener);
		// 选择装备位置
		SlotClick slotClickListener = new SlotClick(this);
		// One SlotClick listener is shared by all thirteen slots.
		for (int i = 0; i < slotViews.length; i++) {
			slotViews[i].setOnTouchListener(new TouchGuard());
			slotViews[i].setOnClickListener(slotClickListener);
		}
		startClickListener = new RefineClick(this);
		startButton.setOnTouchListener(new TouchGuard());
		// 精炼
		startButton.setOnClickListener(startClickListener);
		inputCheck.setOnCheckedChangeListener(new LockCheckListener(this));
		selectedView.setOnClickListener(new TipClick(this));
		lockImage.setOnClickListener(new OpenStoreClick(this));
		// Each request object gets a callback bound to this page; reload, selectItem and switchTab
		// send through these three objects.
		bagRequest = new BagListReq(new ItemsCallback(this));
		strengthenRequest = new StrengthenMsgReq(new StrengthenCallback(this));
		refineRequest = new RefineReq(new UpgradeCallback(this));

		// 强化创建引导任务
		TeachMission teachMission = TeachConst.getMission(4);
		// 点击武器
		teachMission.setStep(
				0,
				new GuideStep(context, slotViews[3], 4,
						R.string.teach_strengthen_click_weapon, Side.UP));
		// 强化
		teachMission.setStep(1,
				new GuideStep(context, startButton, 4,
						R.string.teach_strengthen_click_max, Side.UP));

	}

	/**
	 * Blocks further start clicks while the one-shot wow frames play. wowIcon must already hold an
	 * AnimationDrawable, which open sets from strengthen_wow.
	 */
	protected final void startAnimation() {
		startButton.setClickable(false);
		wowIcon.setVisibility(View.VISIBLE);
		loadingDrawable = (AnimationDrawable) wowIcon.getDrawable();
		loadingDrawable.setOneShot(true);
		loadingDrawable.start();
	}

	/**
	 * Clears the bag mark before asking the dialog to hide.
	 */
	public final void release() {
		bagBoard.setMarkedIndex(-1);
		dialog.requestHide();
		System.gc();
	}

	@Override
	public final void open() {
		super.open();
		dialog.show();
		// The strengthen tab is shown before the data loads. reload(1) then rebuilds the slots,
		// and updateSelection syncs the static selected id with the selected item.
		switchTab(1);
		bagItems = PlayerProvider.getInstance().players;
		refineLevel = PlayerProvider.getInstance().getExp();
		refreshHonors();
		totalLevelText.setText(context.getString(R.string.ts_total_refine_lv)
				+ refineLevel);
		StatusInfo resourceData = StatusProvider.getInstance().status;
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		swordText.setText(String.valueOf(roleInfo.swordValue));
		ownedCount = resourceData.copper;
		haveText.setText(String.valueOf(ownedCount));
		// Sets the frame animation that startAnimation later casts to AnimationDrawable.
		wowIcon.setImageResource(R.anim.strengthen_wow);
		reload(1);
		if (selectedItem != null) {
			updateSelection(selectedItem.id);
		}
	}

	@Override
	public final void onRun() {

	}

	@Override
	public final void onStop() {

	}

	/**
	 * Fight value from before the last refine; showRefineResult shows the difference from it.
	 */
	int lastFightValue = 0;// 战斗值前值
	/**
	 * Per-slot levels that reload(2) writes back onto the selected slot's item.
	 */
	int[] lastRefineLevels = new int[13];// 上一次精炼等级数组
	int pendingCount;
	public int sellPage = 0;
	/**
	 * Starts empty; showRefineInfo replaces it with the formatted lock tip.
	 */
	String tipText = "";
}
