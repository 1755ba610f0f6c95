/*
 * Shows the end-of-battle report popup for report types 2 and 4, posted to the main thread by
 * BattleEndTask. Type 2 builds a challenge report with damage, contribution and skill experience
 * and a reward row, then asks the item, status and task providers to refresh. Type 4 builds a
 * faction-war report with two numbers and a dismiss button. Each run inflates a new NoticePopup,
 * and any other report type shows nothing.
 */
package com.belnedex.game.action;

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
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.NoticePopup;

final class ShowRewardDialog implements Runnable {
    final BattleController owner;

    ShowRewardDialog(BattleController owner) {
        this.owner = owner;
    }

    @Override
    final public void run() {
        // The two report types are checked by separate if statements, but reportType holds one
        // value, so at most one popup is built per run.
        if (this.owner.battleData.reportType == 2) {
            BattleController controller = this.owner;
            BattleStats stats = this.owner.battleData.reward;

            NoticePopup popup = new NoticePopup(R.layout.challenge_beast_reward, GameActivity.instance);

            View rootView = popup.getRootView();
            popup.setBackgroundDrawable(new BitmapDrawable(controller.context.getResources()));
            TextView titleView = (TextView) rootView.findViewById(R.id.title);
            TextView harmView = (TextView) rootView.findViewById(R.id.harm_value);

            TextView contributionView = (TextView) rootView.findViewById(R.id.skillorcontribution);

            LinearLayout rewardLayout = (LinearLayout) rootView.findViewById(R.id.gething_layout);

            ImageView itemIcon = (ImageView) rootView.findViewById(R.id.item_icon);
            TextView itemName = (TextView) rootView.findViewById(R.id.item_name);
            TextView itemSum = (TextView) rootView.findViewById(R.id.item_sum);

            Button okButton = (Button) rootView.findViewById(R.id.singlebutton_OK);

            titleView.setText(R.string.challengaccount);
            // The damage figure is stats.atk, formatted into an HTML string resource.
            harmView.setText(Html.fromHtml(String.format(controller.context.getString(R.string.harm_value), new Object[]{Integer.valueOf(stats.atk)})));

            // The contribution line takes speed, then defense, as its two integer arguments.
            contributionView
                    .setText(Html.fromHtml(String.format(controller.context.getString(R.string.contributeAndSkillExp), new Object[]{Integer.valueOf(stats.speed), Integer.valueOf(stats.defense)})));

            if (contributionView.getVisibility() != View.VISIBLE)
                contributionView.setVisibility(View.VISIBLE);
            // A null rewardItemIds hides the reward row. An empty array leaves its
            // visibility as it was.
            if (stats.rewardItemIds != null) {
                if (stats.rewardItemIds.length > 0) {
                    rewardLayout.setVisibility(View.VISIBLE);
                    // Every item writes into the same icon, name and count views, so only the last
                    // item stays on screen; for example, three ids leave index 2 displayed.
                    for (int i = 0; i < stats.rewardItemIds.length; i++) {
                        // rewardItemCounts and rewardItemQualities must be at least as long as rewardItemIds, or indexing
                        // them throws.
                        GameConfig.setQualityStyle(stats.rewardItemQualities[i], itemIcon, itemName,
                                BitmapUtils.loadDensityBitmap(DataManager.getResInfo(stats.rewardItemIds[i]).getIconFileName()));

                        // The count is shown with an X prefix, for example X5.
                        itemSum.setText("X" + stats.rewardItemCounts[i]);
                        itemName.setText(new StringBuilder(String.valueOf(DataManager.getResInfo(stats.rewardItemIds[i]).name)).toString());
                    }
                }

            } else
                rewardLayout.setVisibility(View.GONE);

            // DialogCloseListener receives both the controller and the popup.
            okButton.setOnClickListener(new DialogCloseListener(controller, popup));

            popup.showAt(rootView);
            // The refresh requests are sent after the popup is showing, in item, status, task
            // order.
            ItemProvider.getInstance().requestItems();
            StatusProvider.getInstance().requestStatus();

            TaskProvider.getInstance().requestTask();
        }

        if (this.owner.battleData.reportType == 4) {
            BattleController controller = this.owner;
            BattleStats stats = this.owner.battleData.reward;

            NoticePopup popup = new NoticePopup(R.layout.factionwar_report, GameActivity.instance);

            View rootView = popup.getRootView();

            // Unlike type 2, the faction-war popup's background is set to null.
            popup.setBackgroundDrawable(null);

            TextView moneyView = (TextView) rootView.findViewById(R.id.TV_money);
            TextView expView = (TextView) rootView.findViewById(R.id.TV_experice);

            Button okButton = (Button) rootView.findViewById(R.id.IB_getthingOK);
            // endTime fills the money view and speed fills the experience view.
            moneyView.setText(new StringBuilder(String.valueOf(stats.endTime)).toString());
            expView.setText(new StringBuilder(String.valueOf(stats.speed)).toString());

            okButton.setOnClickListener(new DialogDismissListener(controller, popup));

            popup.showAt(rootView);
        }
    }
}
