/*
 * Fills and shows the controller's overlay popup with the rewards of a won battle. For report type
 * 1, a daily-boss block shows gas, soul and gift values. A copper and experience block appears
 * when either value is positive. A list built by ProductAdapter shows each reward item with its
 * count, icon and quality. The list area is resized for one or two rows and hidden when empty. The
 * overlay is shown only if not already showing, and the OK button is bound through the controller
 * last.
 */
package com.belnedex.game.action;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.uc.R;
import com.game.view.ProductAdapter;

final class FightResultDialog implements Runnable {
    final BattleController owner;

    private final String[] names;

    private final BattleStats battle;
    private final Bitmap[] bitmaps;

    /**
     * names and bitmaps come from BattleEndTask, with one entry per element of battle.rewardItemIds.
     */
    FightResultDialog(BattleController owner,
                      String[] names, BattleStats battle,
                      Bitmap[] bitmaps) {
        this.owner = owner;
        this.names = names;
        this.battle = battle;
        this.bitmaps = bitmaps;
    }

    @Override
    final public void run() {
        // The overlay's width wraps its content while its height fills the parent.
        this.owner.overlay.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.owner.overlay.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.owner.overlay.setBackgroundDrawable(new BitmapDrawable(this.owner.context.getResources()));

        // Touches that reach the root view itself are consumed by TouchConsumeListener and go no
        // further.
        this.owner.overlay.getRootView().setOnTouchListener(
                new TouchConsumeListener(this));

        this.owner.overlay.setOutsideTouchable(false);

        View rootView = this.owner.overlay.getRootView();

        Button okButton = (Button) rootView.findViewById(R.id.IB_getthingOK);
        BattleController controller = this.owner;
        LinearLayout dailyBossLayout = (LinearLayout) rootView.findViewById(R.id.getthings_dailyboss);

        // The daily-boss block appears only for battle type 1.
        if (controller.battleData.reportType == 1) {
            if (dailyBossLayout.getVisibility() != View.VISIBLE)
                dailyBossLayout.setVisibility(View.VISIBLE);
            // Three key/value rows: reward1 is gas, reward2 is soul and reward3 is the gift
            // amount.
            TextView gasKey = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward1_key);

            TextView gasValue = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward1_value);

            TextView soulKey = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward2_key);

            TextView soulValue = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward2_value);

            TextView giftKey = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward3_key);

            TextView giftValue = (TextView) dailyBossLayout.findViewById(R.id.dailiyboss_reward3_value);

            // The reward fields are shown under other labels here: mp appears as gas, playerLevel
            // as the gift amount and hp as soul.
            int gas = controller.battleData.reward.mp;
            int gift = controller.battleData.reward.playerLevel;
            int soul = controller.battleData.reward.hp;

            Drawable gasIcon = controller.context.getResources().getDrawable(R.drawable.icon_gas);
            Drawable soulIcon = controller.context.getResources().getDrawable(
                    R.drawable.icon_soul);
            Drawable giftIcon = controller.context.getResources().getDrawable(
                    R.drawable.cash_gift_icon);
            // Gas and soul are shown or hidden together: if either is positive, both rows appear.
            // For example, gas 0 with soul 12 shows both rows, reading 0 and 12.
            if ((gas > 0) || (soul > 0)) {
                if (gasKey.getVisibility() != View.VISIBLE)
                    gasKey.setVisibility(View.VISIBLE);
                if (gasValue.getVisibility() != View.VISIBLE)
                    gasValue.setVisibility(View.VISIBLE);
                if (soulKey.getVisibility() != View.VISIBLE)
                    soulKey.setVisibility(View.VISIBLE);
                if (soulValue.getVisibility() != View.VISIBLE)
                    soulValue.setVisibility(View.VISIBLE);
                // setCompoundDrawables draws nothing without bounds, so each icon is first sized
                // to its minimum width and height and then placed to the right of its label.
                gasIcon.setBounds(0, 0, gasIcon.getMinimumWidth(), gasIcon.getMinimumHeight());
                gasKey.setCompoundDrawables(null, null, gasIcon, null);
                gasKey.setText(controller.context.getString(R.string.pet_gas));
                // Prefixing an empty string turns the number into text; passing the int itself to
                // setText would be read as a string resource id.
                gasValue.setText("" + gas);
                soulIcon.setBounds(0, 0, soulIcon.getMinimumWidth(), soulIcon.getMinimumHeight());
                soulKey.setCompoundDrawables(null, null, soulIcon, null);
                soulKey.setText(controller.context.getString(R.string.ts_taofa));
                soulValue.setText("" + soul);
            } else {
                // Each row is hidden only if it is not already.
                if (gasKey.getVisibility() != View.GONE)
                    gasKey.setVisibility(View.GONE);
                if (gasValue.getVisibility() != View.GONE)
                    gasValue.setVisibility(View.GONE);
                if (soulKey.getVisibility() != View.GONE)
                    soulKey.setVisibility(View.GONE);
                if (soulValue.getVisibility() != View.GONE)
                    soulValue.setVisibility(View.GONE);
            }
            // The gift row is independent of the other two and needs a positive gift value.
            if (gift > 0) {
                if (giftKey.getVisibility() != View.VISIBLE)
                    giftKey.setVisibility(View.VISIBLE);
                if (giftValue.getVisibility() != View.VISIBLE)
                    giftValue.setVisibility(View.VISIBLE);
                giftIcon.setBounds(0, 0, giftIcon.getMinimumWidth(), giftIcon.getMinimumHeight());
                giftKey.setCompoundDrawables(null, null, giftIcon, null);
                giftKey.setText(controller.context.getString(R.string.ts_gift));
                giftValue.setText("" + gift);
            } else {
                if (giftKey.getVisibility() != View.GONE)
                    giftKey.setVisibility(View.GONE);
                if (giftValue.getVisibility() != View.GONE)
                    giftValue.setVisibility(View.GONE);
            }
        } else {
            // Other report types hide the whole daily-boss block, since the overlay belongs to the
            // controller and may still show it from an earlier result.
            if (dailyBossLayout.getVisibility() != View.GONE)
                dailyBossLayout.setVisibility(View.GONE);
        }
        LinearLayout goldOrExpLayout = (LinearLayout) rootView.findViewById(R.id.getthings_goldorexp);

        TextView moneyLabel = (TextView) goldOrExpLayout.findViewById(R.id.TV_moneyshow);

        TextView moneyValue = (TextView) goldOrExpLayout.findViewById(R.id.TV_money);

        TextView expLabel = (TextView) goldOrExpLayout.findViewById(R.id.TV_expericeshow);

        TextView expValue = (TextView) goldOrExpLayout.findViewById(R.id.TV_experice);

        // The reward's startTime and endTime fields carry the copper and experience amounts here,
        // read as long.
        long copper = controller.battleData.reward.startTime;
        long exp = controller.battleData.reward.endTime;

        Drawable copperIcon = controller.context.getResources().getDrawable(
                R.drawable.coppericon);
        Drawable expIcon = controller.context.getResources().getDrawable(
                R.drawable.icon_exp);
        // Copper and experience share one block: if either value is positive, both values are
        // shown, including a zero.
        if ((copper > 0L) || (exp > 0L)) {
            if (goldOrExpLayout.getVisibility() != View.VISIBLE)
                goldOrExpLayout.setVisibility(View.VISIBLE);
            copperIcon.setBounds(0, 0, copperIcon.getMinimumWidth(), copperIcon.getMinimumHeight());
            moneyLabel.setCompoundDrawables(null, null, copperIcon, null);
            moneyLabel.setText(controller.context.getString(R.string.ts_copper));
            moneyValue.setText("" + copper);
            expIcon.setBounds(0, 0, expIcon.getMinimumWidth(), expIcon.getMinimumHeight());
            expLabel.setCompoundDrawables(null, null, expIcon, null);
            expLabel.setText(controller.context.getString(R.string.ts_exp));
            expValue.setText("" + exp);
        } else if (goldOrExpLayout.getVisibility() != View.GONE) {
            goldOrExpLayout.setVisibility(View.GONE);
        }
        ListView listView = (ListView) rootView
                .findViewById(R.id.fightlistview);

        RelativeLayout listLayout = (RelativeLayout) rootView
                .findViewById(R.id.listlayout);

        // The adapter gets names, rewardItemCounts, bitmaps and rewardItemQualities, in that order.
        listView.setAdapter(new ProductAdapter(
                this.owner.context, this.names, this.battle.rewardItemCounts,
                this.bitmaps, this.battle.rewardItemQualities));

        // The list area is sized to fit one or two rows
        if (listView.getCount() == 1) {
            // One row gives the list area 220 by 40 dp with 10 dp side margins; two rows use the
            // same width and margins with a height of 80 dp. Three or more rows keep whatever
            // layout parameters the list area already has.
            int width = (int) DeviceInfo.dpToPx(220.0F);
            int height = (int) DeviceInfo.dpToPx(40.0F);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    width, height);
            int leftMargin = (int) DeviceInfo.dpToPx(10.0F);
            int rightMargin = (int) DeviceInfo.dpToPx(10.0F);

            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;

            // New LayoutParams replace the old ones entirely, so any rules or margins set in the
            // layout for listLayout are dropped.
            listLayout.setLayoutParams(layoutParams);
        }
        if (listView.getCount() == 2) {
            int width = (int) DeviceInfo.dpToPx(220.0F);
            int height = (int) DeviceInfo.dpToPx(80.0F);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    width, height);
            int leftMargin = (int) DeviceInfo.dpToPx(10.0F);
            int rightMargin = (int) DeviceInfo.dpToPx(10.0F);

            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;

            listLayout.setLayoutParams(layoutParams);
        }
        // A count of zero hides the list area; a positive count shows it again if an earlier
        // result had hidden it.
        if (listView.getCount() <= 0) {
            listLayout.setVisibility(View.GONE);
        } else if (listLayout.getVisibility() != View.VISIBLE) {
            listLayout.setVisibility(View.VISIBLE);
        }

        if (!this.owner.overlay.isShowing()) {
            this.owner.overlay.showAt(this.owner.overlay.getRootView());
        }

        // The OK button is bound after the overlay is showing; the controller receives the button,
        // the access label, the overlay and the battle stats.
        this.owner.bindConfirmButton(okButton,
                this.owner.context.getString(R.string.ts_access),
                this.owner.overlay, battle);
    }
}
