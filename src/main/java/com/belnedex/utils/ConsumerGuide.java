/*
 * Builds and shows the guide popups that tell the player something is lacking, and routes item
 * requests to the bag or the mall. showGuideByType maps a guide type to a Runnable run on the UI
 * thread. Each of those Runnables calls showGuide, which creates the shared popup once and binds
 * the static view fields, then writes its own texts and button listener into those fields. The
 * click listeners dismiss the popup and set vipPopup back to null, and only that lets the next
 * showGuide build a new one.
 */
package com.belnedex.utils;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.mall.MallPage;
import com.game.view.NoticePopup;

import java.util.List;

public final class ConsumerGuide {
	/**
	 * While this is non-null, showGuide neither rebuilds nor reshows the popup, so every closer
	 * must null it.
	 */
	public static NoticePopup vipPopup;
	/**
	 * Popup for guide type 13. It is built only when null, and its close and confirm listeners
	 * null it again.
	 */
	public static NoticePopup lackGiftPopup;
	/**
	 * The text, layout and button fields below are bound by showGuide to the current vipPopup's
	 * views, and each guide task overwrites them.
	 */
	public static TextView contentOneText;
	public static TextView contentTwoText;
	public static TextView contentThreeText;
	public static TextView contentFourText;
	public static TextView contentFiveText;
	public static TextView contentSixText;
	/**
	 * Type 13 also reassigns this field, and closeButton, to the lack-gift popup's views.
	 */
	public static Button skipFightButton;
	public static Button failFightButton;
	public static ImageButton closeButton;
	public static LinearLayout contentTwoLayout;
	/**
	 * Set to 1 when showItemGuide highlights a held item in the bag.
	 */
	public static int guideActive = 0;
	private static TextView lackGiftText;
	private static ItemInfo selectedItem;

	/**
	 * Synchronized so that two showGuide calls cannot both see vipPopup as null and build two
	 * popups. When a popup already exists, it returns at once and leaves the popup and its old
	 * texts for the caller to overwrite.
	 */
	public static synchronized void showGuide() {
		if (vipPopup == null) {
			vipPopup = new NoticePopup(R.layout.consumerguidelayout,
					GameActivity.instance);
			vipPopup.setFocusable(true);
			vipPopup.setOutsideTouchable(false);
			final View vipPopupView = vipPopup.getRootView();
			vipPopupView.setOnTouchListener(new GuideTouchListener());
			contentOneText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_one);
			contentTwoText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_two);
			contentThreeText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_three);
			contentFourText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_four);
			contentFiveText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_five);
			contentSixText = (TextView) vipPopupView
					.findViewById(R.id.consumer_content_six);
			contentTwoLayout = (LinearLayout) vipPopupView
					.findViewById(R.id.consumer_content_layouttwo);
			skipFightButton = (Button) vipPopupView
					.findViewById(R.id.consumer_skipfight);
			failFightButton = (Button) vipPopupView
					.findViewById(R.id.consumer_failFight);
			closeButton = (ImageButton) vipPopupView
					.findViewById(R.id.consumer_close);
			closeButton.setOnClickListener(new DialogDismissListener());
			vipPopup.setBackgroundDrawable(null);
			vipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			vipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			if (!vipPopup.isShowing()) {
				vipPopup.showAtLocation(GameActivity.instance.mainView,
						Gravity.CENTER, 0, 0);
			}
		}
	}

	/**
	 * An id in the fixed set opens its mall tab directly. Any other id is looked up by resId in
	 * the cached item list and, if the player holds it, shown and marked in the bag. If it is not
	 * held, the mall tab opens instead.
	 */
	public static void showItemGuide(int itemId) {
		// these items are opened straight in the mall
		Boolean isInMall = false;
		if (itemId == 4753 || itemId == 5003 || itemId == 5004
				|| itemId == 5008 || itemId == 5006 || itemId == 4157
				|| itemId == 4161 || itemId == 4042 || itemId == 4082
				|| itemId == 4271 || itemId == 4272) {
			isInMall = true;
		}
		if (isInMall) {
			MallPage.getInstance().loadTab(itemId);
			return;
		}
		// ids tried in order when 4012 is asked for
		int[] silverBallArray = { 4012, 4013, 4014, 4015, 4016 };
		// An empty list finds nothing, so the mall fallback at the end runs.
		List items = ItemProvider.items;
		selectedItem = new ItemInfo();
		boolean foundItem = false;
		int index;
		// For 4012, the first id in silverBallArray that the player holds wins. If only 4014 is
		// held, the searches for 4012 and 4013 find nothing and 4014's item is chosen. The
		// foundItem check at the top of the outer loop ends the search after the inner break.
		if (itemId == 4012) {
			foundItem = false;
			for (index = 0; index < silverBallArray.length; index++) {
				if (foundItem) {
					break;
				}
				for (int j = 0; j < items.size(); j++) {
					if (silverBallArray[index] == ((ItemInfo) items.get(j)).resId) {
						selectedItem = (ItemInfo) items.get(j);
						foundItem = true;
						break;
					}
				}
			}

		} else {
			for (index = 0; index < items.size(); index++) {
				if (itemId == ((ItemInfo) items.get(index)).resId) {
					selectedItem = (ItemInfo) items.get(index);
					foundItem = true;
					break;
				}
			}
		}
		if (foundItem) {
			guideActive = 1;
			// The item's name holds its bag slot number, with 24 slots per page, so name 30 gives
			// page 30 / 24 = 1. A non-numeric name throws NumberFormatException here.
			BagPanel.pageIndex = Integer.valueOf(selectedItem.name) / 24;
			BagPanel.getInstance().equipShown = false;
			BagBoard replaceBoard = BagPanel.getInstance().bagBoard;
			ItemProvider.getInstance();
			replaceBoard.setItems(ItemProvider
					.filterByPage(BagPanel.pageIndex),
					BagPanel.pageIndex);

			// All six page dots are darkened first, then only the current page's dot is lit. A
			// page index above 5 leaves every dot dark.
			BagPanel.pageDotOne.setBackgroundResource(R.drawable.dot_dark);
			BagPanel.pageDotTwo.setBackgroundResource(R.drawable.dot_dark);
			BagPanel.pageDotThree.setBackgroundResource(R.drawable.dot_dark);
			BagPanel.pageDotFour.setBackgroundResource(R.drawable.dot_dark);
			BagPanel.pageDotFive.setBackgroundResource(R.drawable.dot_dark);
			BagPanel.pageDotSix.setBackgroundResource(R.drawable.dot_dark);
			switch (BagPanel.pageIndex) {
			case 0:
				BagPanel.pageDotOne.setBackgroundResource(R.drawable.dot_light);
				break;
			case 1:
				BagPanel.pageDotTwo.setBackgroundResource(R.drawable.dot_light);
				break;
			case 2:
				BagPanel.pageDotThree.setBackgroundResource(R.drawable.dot_light);
				break;
			case 3:
				BagPanel.pageDotFour.setBackgroundResource(R.drawable.dot_light);
				break;
			case 4:
				BagPanel.pageDotFive.setBackgroundResource(R.drawable.dot_light);
				break;
			case 5:
				BagPanel.pageDotSix.setBackgroundResource(R.drawable.dot_light);
				break;
			}
			BagPanel.baseScreen.requestShow();
			BagPanel.equipsLayout.setVisibility(View.VISIBLE);
			PlayerProvider.getInstance().requestPlayer();
			if (StringUtils.isNumeric(selectedItem.name)) {
				int pos = Integer.valueOf(selectedItem.name);
				// Each page has 3 rows of 8 slots, so the mark is column + row * 8. For slot 30,
				// row = 30 / 8 % 3 = 0 and column = 30 % 8 = 6, which marks index 6, the same as
				// 30 - 24.
				int rowindex = pos / 8 % 3;
				int columnIndex = pos % 8;
				BagPanel.getInstance().bagBoard.setMarkedIndex(columnIndex
						+ rowindex * 8);
				BagPanel.getInstance().bagBoard.postInvalidate();
			}
			return;
		}
		// Reached only when no matching item is held. 4012 falls back to mall tab 4077, and any
		// other id opens its own tab.
		int itemId1 = (itemId == 4012 ? 4077 : itemId);
		MallPage.getInstance().loadTab(itemId1);
	}

	/**
	 * needVipLevel is used only by types 3, 5 and 6, and unknown types do nothing. Types 1 to 12
	 * go through runOnUiThread, while type 13 builds its popup on the calling thread.
	 */
	public static void showGuideByType(final int guideType, final int needVipLevel) {
		switch (guideType) {
		case 1:
			GameActivity.instance.runOnUiThread(new ShowCoinDialogTask()
			);
			break;
		case 2:
			GameActivity.instance.runOnUiThread(new ShowRechargeDialogTask()
			);
			break;
		case 3:
			GameActivity.instance.runOnUiThread(new ShowBuyDialogTask(needVipLevel)
			);
			break;
		case 4:
			GameActivity.instance.runOnUiThread(new ShowSoulDialogTask()
			);
			break;
		case 5:
			GameActivity.instance.runOnUiThread(new VipLevelGuideTask(needVipLevel));
			break;
		case 6:
			GameActivity.instance.runOnUiThread(new PlaceGuideTask(needVipLevel));
			break;
		case 7:
			GameActivity.instance.runOnUiThread(new PlaceUnlockTask()
			);
			break;
		case 8:
			GameActivity.instance.runOnUiThread(new ShowSpeedDialogTask()
			);
			break;
		case 9:
			GameActivity.instance.runOnUiThread(new ShowChallengeDialogTask()
			);
			break;
		case 10:
			GameActivity.instance.runOnUiThread(new BuyPeiyangTask()
			);
			break;
		case 11:
			GameActivity.instance.runOnUiThread(new DevelopGuideTask()
			);
			break;
		case 12:
			GameActivity.instance.runOnUiThread(new ShowHongleiDialogTask());
			break;
		case 13:// lack-of-gift notice
			// A second type-13 request while the popup exists does nothing until a close or
			// confirm click nulls the field.
			if (lackGiftPopup == null) {
				lackGiftPopup = new NoticePopup(R.layout.lackgiftlayout,
						GameActivity.instance);
				lackGiftPopup.setFocusable(true);
				lackGiftPopup.setOutsideTouchable(false);
				View view = lackGiftPopup.getRootView();
				view.setOnTouchListener(new LackGiftTouchListener());
				lackGiftText = (TextView) view
						.findViewById(R.id.consumer_content_one);
				// This and the closeButton assignment replace the shared fields, so both point at
				// lack-gift views until showGuide next builds a guide popup.
				skipFightButton = (Button) view
						.findViewById(R.id.consumer_skipfight);
				closeButton = (ImageButton) view
						.findViewById(R.id.consumer_close);
				lackGiftText.setText(Html.fromHtml(String.format(GameActivity.instance
						.getString(R.string.lack_gift_content))));
				closeButton.setOnClickListener(new LackGiftCloseListener());
				skipFightButton
						.setOnClickListener(new LackGiftConfirmListener());
				lackGiftPopup.setBackgroundDrawable(null);
				if (!lackGiftPopup.isShowing()) {
					lackGiftPopup.showAt(view);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resolves a string resource through the running activity for the guide tasks in this package.
	 */
	protected static CharSequence getStringRes(int resID) {
		return GameActivity.instance.getString(resID);
	}

	/**
	 * Posts a VipNotEnoughTask with the required level to the UI thread.
	 */
	public static void showVipNotEnough(int level) {
		GameActivity.instance.runOnUiThread(new VipNotEnoughTask(level));
	}
}
