/*
 * Builds and shows the reward popup for one beast id on the thread it runs on;
 * BeastChallengeResponse posts it to the main thread. It inflates the challenge reward layout and
 * fills the title and message from string resources. It looks up the item template and icon by the
 * beast id and wires the OK button to BeastRewardCloseListener before showing the popup.
 */
package com.belnedex.ui.faction;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.NoticePopup;

final class BeastRewardDialogTask implements Runnable {
	final FactionMissionDialog panel;
	private final int beastId;

	BeastRewardDialogTask(final FactionMissionDialog dialog, final int i) {
		panel = dialog;
		beastId = i;
	}

	public final void run() {
		final NoticePopup popup = new NoticePopup(R.layout.challenge_beast_reward, GameActivity.instance);
		final View rootView = popup.getRootView();
		popup.setBackgroundDrawable(new BitmapDrawable(panel.context.getResources()));
		final TextView textView = (TextView) rootView.findViewById(R.id.title);
		final TextView textView2 = (TextView) rootView.findViewById(R.id.harm_value);
		final TextView textView3 = (TextView) rootView.findViewById(R.id.skillorcontribution);
		final LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.gething_layout);
		final ImageView imageView = (ImageView) rootView.findViewById(R.id.item_icon);
		final TextView textView4 = (TextView) rootView.findViewById(R.id.item_name);
		final TextView textView5 = (TextView) rootView.findViewById(R.id.item_sum);
		final Button button = (Button) rootView.findViewById(R.id.singlebutton_OK);
		// This popup shows the gained-item row instead of the skill-or-contribution line. The
		// visibility checks only skip setting a state the view already has.
		if (textView3.getVisibility() != View.GONE) {
			textView3.setVisibility(View.GONE);
		}
		if (linearLayout.getVisibility() != View.VISIBLE) {
			linearLayout.setVisibility(View.VISIBLE);
		}
		textView.setText(panel.context.getString(R.string.faction_mission_title));
		textView2.setText(panel.context.getString(R.string.faction_mission_warnning1));
		// The reader is closed right after its single lookup. The template may be null, and then
		// the name, count and quality style keep whatever the layout defines.
		final GameDataReader gameDataReader = new GameDataReader();
		final ItemTemplate loadConsumableInfo = gameDataReader.loadConsumableInfo(beastId);
		gameDataReader.close();
		Bitmap loadDensityBitmap = null;
		final ResInfo resInfo = DataManager.getResInfo(beastId);
		if (resInfo != null) {
			loadDensityBitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
		}
		// When there is no resource info, or its icon file does not load, the fixed fallback icon
		// file is used instead.
		if (loadDensityBitmap == null) {
			loadDensityBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
		}
		if (loadConsumableInfo != null) {
			GameConfig.setQualityStyle(loadConsumableInfo.quality, imageView, textView4, loadDensityBitmap);
			// The count text is fixed at one item whatever the template says.
			textView5.setText("x1");
			textView4.setText(loadConsumableInfo.name);
		}
		// The listener gets the popup so it can dismiss it after reloading items.
		button.setOnClickListener(new BeastRewardCloseListener(BeastRewardDialogTask.this, popup));
		popup.showAt(rootView);
	}
}
