/*
 * Builds and shows the challenge-win popup from a BattleStats result. The result fills two
 * formatted text lines and an optional reward row, and a ChallengeOkListener is wired to the OK
 * button. Nothing is built while owner.dialog is set.
 */
package com.belnedex.game.action;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.config.DataManager;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.NoticePopup;

final class ChallengeWinDialogTask implements Runnable {
    final BattleController owner;
    private final BattleStats stats;

    ChallengeWinDialogTask(BattleController outer, BattleStats result) {
		super();
		this.owner = outer;
		this.stats = result;
	}

    @Override
    public final void run() {
		// A dialog that is already open blocks this run, so repeated posts show only one popup
		// until ChallengeOkListener clears the field.
		if (this.owner.dialog == null) {
			this.owner.dialog = new NoticePopup(
                    R.layout.challenggetthing,
					GameActivity.instance);
			final View rootView = this.owner.dialog.getRootView();
			this.owner.dialog.setOutsideTouchable(false);
			this.owner.dialog.setBackgroundDrawable(new BitmapDrawable(
					this.owner.context.getResources()));
			final TextView title = (TextView) rootView.findViewById(R.id.singlebutton_title);
            final TextView cashgiftorcopper = (TextView) rootView.findViewById(R.id.cashgiftorcopper);
            final TextView scoreorexp = (TextView) rootView.findViewById(R.id.scoreorexp);
			final LinearLayout foodimagelayout = (LinearLayout) rootView
                    .findViewById(R.id.foodimagelayout);
			final ImageView foodimage = (ImageView) rootView.findViewById(R.id.foodimage);
			final TextView foodname = (TextView) rootView.findViewById(R.id.foodname);
			title.setText(this.owner.context
					.getString(R.string.ts_challenge_success));
            // Each format string takes two values: the first line gets playerLevel and combo, the
            // second gets round and endTime. Html.fromHtml then renders any markup in the result.
            cashgiftorcopper.setText(Html.fromHtml(String.format(
                    this.owner.context.getString(R.string.challengwin_one), this.stats.playerLevel,
                    this.stats.combo)));
            scoreorexp.setText(Html.fromHtml(String.format(
                    this.owner.context.getString(R.string.challengwin_two), this.stats.round,
                    this.stats.endTime)));
			// The first line is hidden only when
			// both of its values are zero.
			if ((this.stats.playerLevel == 0) && (this.stats.combo == 0)) {
                cashgiftorcopper.setVisibility(View.GONE);
			} else {
                cashgiftorcopper.setVisibility(View.VISIBLE);
			}
			// A null or empty reward array hides the whole reward row, so the loop below never
			// runs with no ids.
			if ((this.stats.rewardItemIds == null) || (this.stats.rewardItemIds.length <= 0)) {
                foodimagelayout.setVisibility(View.GONE);
			} else {
                foodimagelayout.setVisibility(View.VISIBLE);
				final Bitmap[] bitmaps = new Bitmap[this.stats.rewardItemIds.length];
				final int[] ids = this.stats.rewardItemIds;
				final String[] names = new String[ids.length];
				int i = 0;

				// rewardItemCounts and rewardItemQualities are read at the same index i, so each must be at least as
				// long as rewardItemIds.
				while (i < this.stats.rewardItemIds.length) {
					// The resource info is looked up by the same id for both the icon file and the
					// name.
					bitmaps[i] = BitmapUtils.loadBitmap(DataManager.getResInfo(ids[i]).getIconFileName());
					names[i] = DataManager.getResInfo(ids[i]).name;
					foodname.setText(String.valueOf(names[i]) + "x"
							+ this.stats.rewardItemCounts[i]);

					// The quality at index i decides the style applied to the image, the name and
					// the loaded bitmap.
					GameConfig.setQualityStyle(this.stats.rewardItemQualities[i],
                            foodimage, foodname, bitmaps[i]);

					++i;
				}
			}
			final Button okButton = (Button) rootView
                    .findViewById(R.id.singlebutton_OK);
            // The listener keeps this task so it can reach the owner and clear owner.dialog.
            okButton.setOnClickListener(new ChallengeOkListener(this));
			this.owner.dialog.showAt(rootView);
		}
	}
}
