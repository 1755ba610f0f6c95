/*
 * Fills and shows the arena-win popup on the UI thread, reusing the controller's panel when one
 * already exists. The title comes from a string resource. The two notice lines are HTML built from
 * format strings filled with the battle's score and turn values. The OK button gets an
 * ArenaWinConfirmListener, which refreshes data and clears the panel afterwards.
 */
package com.belnedex.game.action;

import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class ArenaWinDialog implements Runnable {
    final BattleController owner;

    private final BattleStats arenaBattle;

    ArenaWinDialog(BattleController owner,
                   BattleStats arenaBattle) {
        this.owner = owner;
        this.arenaBattle = arenaBattle;
    }

    @Override
    final public void run() {
        // A null panel means none has been built yet or the last one was confirmed and cleared by
        // ArenaWinConfirmListener, so a fresh popup is inflated from the arena layout.
        if (this.owner.panel == null) {
            this.owner.panel = new NoticePopup(R.layout.arenagetthing,
                    GameActivity.instance);
        }

        View rootView = this.owner.panel.getRootView();

        this.owner.panel.setOutsideTouchable(false);
        this.owner.panel.setBackgroundDrawable(new BitmapDrawable(this.owner.context.getResources()));

        TextView titleView = (TextView) rootView
                .findViewById(R.id.singlebutton_title);
        TextView noticeView = (TextView) rootView
                .findViewById(R.id.singlebutton_shownotice);
        TextView secondNoticeView = (TextView) rootView
                .findViewById(R.id.singlebutton_shownotice1);

        titleView
                .setText(this.owner.context.getString(R.string.ts_challenge_success));

        // The first format string takes two integers in this order: the base win score, then the
        // win bonus.
        noticeView
                .setText(Html
                        .fromHtml(String.format(
                                this.owner.context.getString(R.string.arenawin_one),
                                new Object[]{Integer.valueOf(arenaBattle.winScoreBase),
                                        Integer.valueOf(arenaBattle.winScoreBonus)})));

        // The second format string takes the turn count first, then failScoreBonus.
        secondNoticeView
                .setText(Html
                        .fromHtml(String.format(
                                this.owner.context.getString(R.string.arenawin_two),
                                new Object[]{Integer.valueOf(arenaBattle.turn),
                                        Integer.valueOf(arenaBattle.failScoreBonus)})));

        // A new listener is set on each run, replacing any listener left on a reused panel's
        // button.
        Button okButton = (Button) rootView.findViewById(R.id.singlebutton_OK);
        okButton.setOnClickListener(new ArenaWinConfirmListener(this));

        this.owner.panel.showAt(rootView);
    }
}
