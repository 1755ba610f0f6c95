/*
 * On the main thread, marks okButton as signed up with grey colours and a toast. It then opens a
 * popup showing the reward item whose resource id is the result's bonus. The item's quality comes
 * from consumable info read by the resource's id, and it styles both the icon and the name. The
 * popup's OK button closes it, and tapping the icon hands the bonus to bag item handling.
 */
package com.belnedex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.NoticePopup;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.gang.CounterResult;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.MessageUtils;

final class RewardDialogUpdater implements Runnable {
	RewardDialogUpdater(RewardCallback rewardCallback, CounterResult g) {
		outer=rewardCallback;
		info=g;
	}
	final RewardCallback outer;
	private final CounterResult info;
	@Override
	public final void run() {
	       outer.activity. okButton.setText(R.string.gangfightm_signup_success);
	       outer.activity. okButton.setBackgroundResource (R.drawable.mailreward);
	       outer.activity. okButton.setGradientColors(0xff888888,0xff888888);
	       MessageUtils.showToast(R.string.gangfightm_csignup);
	       final GangFightPage activity = outer.activity;
	 final int bonus=  info.bonus;
			final NoticePopup singleButton = new NoticePopup(R.layout.applyreward,GameActivity.instance);
			View popup = singleButton.getRootView();
			singleButton.setBackgroundDrawable(null);
			ImageView itemIcon = (ImageView) popup.findViewById(R.id.singlebutton_shownotice);
			TextView itemText =(TextView) popup.findViewById(R.id.reward_name);
			Button okButton = (Button) popup.findViewById(R.id.singlebutton_OK);
			final ResInfo ri = DataManager.getResInfo(bonus);
			// The reader is opened for a single quality lookup and closed right after it.
			GameDataReader reader = new GameDataReader();
	        int quality = reader.loadConsumableInfo(ri.id).quality;
			reader.close();
			itemText.setText(DataManager.getResInfo(bonus).name);
			// Built here only to hand to the icon's click listener below.
			final BagDataStore gridStore = new BagDataStore(activity.context, null, false);
			GameConfig.setQualityStyle(quality, itemIcon, itemText,BitmapUtils.loadBitmap(DataManager.getResInfo(bonus).getIconFileName()));
			okButton.setOnClickListener(new CloseClickListener3(activity,singleButton));
			itemIcon.setOnClickListener(new BagItemClickListener(activity,gridStore,bonus));
			singleButton.showAt(popup);
	
	}
}
