/*
 * Handles the start button. It checks that a slot holds an equip, that gold covers the cost and
 * that the level can still rise. It then either sends the strengthen at once or, at the limit
 * level, opens a notice naming the break item and count. The levels, needGold and the equip's
 * price and sellPrice all come from earlier replies, so the checks use whatever the last reply
 * stored. The notice's OK goes to StrengthenConfirmListener and its cancel to
 * StrengthenCancelListener.
 */
package com.belnedex.ui.strengthen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

final class StrengthenStartListener implements View.OnClickListener {
	final StrengthenPanel panel;

	StrengthenStartListener(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// An equip id of 0 or less is treated like an empty slot and gets the warning toast.
		if (panel.selected >= 0 && panel.equips[panel.selected] != null && panel.equips[panel.selected].id > 0) {
			StatusInfo playerInfo = StatusProvider.getInstance().status;

			// Uses the provider's status gold, not the panel's myGold. The cost must be strictly
			// below it, so equal gold opens consumer guide type 1.
			if (panel.needGold < playerInfo.gold) {
				// At maxLevel only a toast is shown. Below it, a level under limitLevel
				// strengthens directly, and a level at or above limitLevel shows the break notice.
				if (panel.level < panel.maxLevel) {
					if (panel.level < panel.limitLevel) {
						int id = GameState.cachedIdA;
						String name = GameState.cachedNameB;
						panel.strengthenRequest.sendStrengthen(id, name, panel.equips[panel.selected].id);
						panel.playWowAnimation();
					} else {
						// The popup is built once and reused, while its texts and button listeners
						// are set again on every show.
						if (panel.noticeDialog == null) {
							panel.noticeDialog = new NoticePopup(R.layout.noticlayout, GameActivity.instance);
						}
						panel.noticeDialog.setFocusable(true);
						panel.noticeDialog.setBackgroundDrawable(null);
						View noticeView = panel.noticeDialog.getRootView();
						TextView titleText = (TextView)noticeView.findViewById(R.id.notice_title);
						TextView noticeText = (TextView)noticeView.findViewById(R.id.fixequiplayout_shownotice);
						Button okButton = (Button)noticeView.findViewById(R.id.B_OK);
						Button cancelButton = (Button)noticeView.findViewById(R.id.B_Cancel);
						titleText.setText(R.string.strengthen_limitb_reak);
						// sellPrice holds the break item id and price the break count, both
						// written by the info and strengthen callbacks.
						int itemId = panel.equips[panel.selected].sellPrice;
						int tipPrice = panel.equips[panel.selected].price;
						String tipItem = "";
						String tipItemCost = "";
						String s2 = panel.context.getString(R.string.strengthen_warnning2);
						String s3 = panel.context.getString(R.string.strengthen_warnning3);
						String s4 = panel.context.getString(R.string.strengthen_warnning4);
						GameDataReader dataReader = new GameDataReader();
						ItemTemplate consumableInfo = dataReader.loadConsumableInfo(itemId);
						dataReader.close();

						String tip = "";
						// Without a consumable record, only the fallback warning text is shown.
						if (consumableInfo == null) {
							tip = panel.context.getString(R.string.strengthen_warnning5);
						} else {
							// colour markup by the break item's quality
							switch (consumableInfo.quality) {
							// Quality 0 to 4 picks a prefix from #C4 to #C8, and each piece is
							// wrapped as prefix + text + "#". For example, quality 2 with price 3
							// gives tipItem "#C63#". Any other quality leaves both pieces empty,
							// so the text is just s2 + s3 + s4.
							case 0:
								tip = "#C4";
								tipItem = tip + tipPrice + "#";
								tipItemCost = tip + consumableInfo.name + "#";
								break;
							case  1:
								tip = "#C5";
								tipItem = tip + tipPrice + "#";
								tipItemCost = tip + consumableInfo.name + "#";
								break;
							case 2:
								tip = "#C6";
								tipItem = tip + tipPrice + "#";
								tipItemCost = tip + consumableInfo.name + "#";
								break;
							case 3:
								tip = "#C7";
								tipItem = tip + tipPrice + "#";
								tipItemCost = tip + consumableInfo.name + "#";
								break;
							case 4:
								tip = "#C8";
								tipItem = tip + tipPrice + "#";
								tipItemCost = tip + consumableInfo.name + "#";
								break;
							}
							// The sentence runs s2, count, s3, item name, s4, and MarkupRenderer
							// then turns its markup into spans.
							tip = s2 + tipItem + s3 + tipItemCost + s4;
						}
						noticeText.setText(MarkupRenderer.toSpannable(tip));

						// New listeners replace the previous ones on the reused buttons each time
						// the notice is shown.
						okButton.setOnClickListener(new StrengthenConfirmListener(panel));
						cancelButton.setOnClickListener(new StrengthenCancelListener(panel));
						panel.noticeDialog.showAt(noticeView);
					}
				} else {
					MessageUtils.showToast(R.string.strengthen_finalmax);
				}
			} else {
				ConsumerGuide.showGuideByType(1, 0);
			}
		} else {
			MessageUtils.showToast(R.string.strengthen_warnning);
		}
	}
}
