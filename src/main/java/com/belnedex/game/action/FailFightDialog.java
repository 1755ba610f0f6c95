/*
 * Decides what follows a lost battle, on the UI thread. An event count of 1 is reset and the
 * controller advances at once. Stages below 20 also advance with no popup. Otherwise a full-screen
 * fail popup is built, with texts and buttons chosen by the queue config's failType and, for other
 * fail types, by the stage range. A reward with a positive winScoreBase is handed to
 * ArenaResultTask instead. The close, strength, upgrade and educate buttons each get a listener
 * built with this dialog and the popup.
 */
package com.belnedex.game.action;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class FailFightDialog implements Runnable {
    final BattleController owner;

    FailFightDialog(BattleController owner) {
        this.owner = owner;
    }

    @Override
    final public void run() {
        int stage = TaskProvider.getInstance().task.level;
        // An eventCount of exactly 1 is consumed here and reset to 0, so this shortcut covers a
        // single loss.
        if (GameState.eventCount == 1) {
            GameState.eventCount = 0;

            this.owner.advanceOrExit();
        } else if (stage >= 20) {
            NoticePopup popup = new NoticePopup(R.layout.fail_fight_layout, GameActivity.instance);

            View rootView = popup.getRootView();

            Button strengthButton = (Button) rootView.findViewById(R.id.failfight_layout_Strength);

            Button upButton = (Button) rootView.findViewById(R.id.failfight_layout_UP);

            Button educateButton = (Button) rootView.findViewById(R.id.failfight_layout_Peteducate);

            ImageButton closeButton = (ImageButton) rootView.findViewById(R.id.fail_fight_layout_close);

            TextView firstTextView = (TextView) rootView.findViewById(R.id.textView1);

            TextView secondTextView = (TextView) rootView.findViewById(R.id.textView2);

            int failType = ActionQueue.getInstance().config.failType;
            // Fail type 1 hides the strength and upgrade buttons, leaving only the educate button,
            // and formats its second line with the number 1.
            if (failType == 1) {
                strengthButton.setVisibility(View.GONE);
                firstTextView.setText(R.string.challengefog_fail_one);

                secondTextView.setText(Html.fromHtml(String.format(this.owner.context.getString(R.string.challengefog_falil_two),
                        new Object[]{Integer.valueOf(1)})));

                educateButton.setText(R.string.challengefog_fail_buttontitleone);

                upButton.setVisibility(View.GONE);

            } else if (failType == 2) {
                // Fail type 2 uses the same single-button layout, with its own strings and the
                // number 50 in the second line.
                strengthButton.setVisibility(View.GONE);

                firstTextView.setText(R.string.challengefog_fail_three);

                secondTextView.setText(Html.fromHtml(String.format(this.owner.context.getString(R.string.challengefog_falil_four),
                        new Object[]{Integer.valueOf(50)})));

                educateButton.setText(R.string.challengefog_fail_buttontitletwo);

                upButton.setVisibility(View.GONE);
            } else {
                // For any other fail type, a reward with a positive winScoreBase is routed to
                // ArenaResultTask. Returning here means the popup inflated above is never sized,
                // wired or shown.
                BattleStats stats = this.owner.battleData.reward;
                if ((stats != null) && (stats.winScoreBase > 0)) {
                    GameActivity.instance.runOnUiThread(new ArenaResultTask(this, stats));

                    return;
                }

                // All three buttons are made visible; each visibility is written only when it
                // differs from the current one.
                if (strengthButton.getVisibility() != View.VISIBLE)
                    strengthButton.setVisibility(View.VISIBLE);
                if (upButton.getVisibility() != View.VISIBLE)
                    upButton.setVisibility(View.VISIBLE);
                if (educateButton.getVisibility() != View.VISIBLE) {
                    educateButton.setVisibility(View.VISIBLE);
                }
                // Hint texts depend on the current stage range
                if ((stage >= 20) && (stage <= 25)) {
                    firstTextView.setText(R.string.fail_10_25_1);

                    secondTextView.setText(R.string.fail_10_25_2);

                    strengthButton.setText(R.string.swap_equip);

                    upButton.setText(R.string.first_gift);

                    educateButton.setText(R.string.fail_fight_layout_showbutton3);

                } else if ((stage >= 26) && (stage <= 36)) {
                    // For example, stage 30 lands in this range; stage 37 or any higher value
                    // takes the last branch.
                    firstTextView.setText(R.string.fail_26_36_1);

                    secondTextView.setText(R.string.fail_26_36_2);

                    strengthButton.setText(R.string.fail_fight_layout_showbutton1);

                    upButton.setText(R.string.pei_yang);

                    educateButton.setText(R.string.fail_fight_layout_showbutton3);

                } else {
                    firstTextView.setText(R.string.fail_37_1);

                    secondTextView.setText(R.string.fail_37_2);

                    strengthButton.setText(R.string.pai_buzhen);

                    upButton.setText(R.string.pei_yang);

                    educateButton.setText(R.string.fail_fight_layout_showbutton3);
                }
            }
            // The popup fills both dimensions.
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // Outside touches are disabled and the background is set to null before showing.
            popup.setOutsideTouchable(false);
            popup.setBackgroundDrawable(null);

            closeButton.setOnClickListener(new DialogDismissListener2(this, popup));

            // TouchConsumeListener2 is attached to the root view before the popup is shown.
            rootView.setOnTouchListener(new TouchConsumeListener2(this));

            if (!popup.isShowing()) {
                popup.showAt(rootView);
            }

            // The button listeners are attached after showAt; each gets this dialog, the popup and
            // its own button, and the educate listener also receives failType.
            strengthButton.setOnClickListener(new ConfirmButtonListener(this, popup, strengthButton));

            upButton.setOnClickListener(new CancelButtonListener(this, popup, upButton));

            educateButton.setOnClickListener(new CountedButtonListener(this, failType, popup, educateButton));
        } else
            this.owner.advanceOrExit();
    }
}
