/*
 * Fills and shows a failed-challenge popup with arena score figures from a BattleStats, reusing
 * the owner's panel when one exists. Its OK button is wired to ArenaResultDismissListener, which
 * dismisses the panel and clears the field again.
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

final class ArenaResultTask implements Runnable {
    final FailFightDialog owner;
    private final BattleStats battle;

    ArenaResultTask(FailFightDialog owner, BattleStats battle) {
        this.owner = owner;
        this.battle = battle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The panel lives on the owner's owner, so a popup left from an earlier run is refilled
        // rather than created a second time.
        if (this.owner.owner.panel == null) {
            this.owner.owner.panel = new NoticePopup(R.layout.arenagetthing, GameActivity.instance);
        }
        View rootView = this.owner.owner.panel.getRootView();
        // Touches outside the popup don't dismiss it, so the OK button is the way out.
        this.owner.owner.panel.setOutsideTouchable(false);
        this.owner.owner.panel.setBackgroundDrawable(new BitmapDrawable(this.owner.owner.context.getResources()));
        TextView title = (TextView) rootView.findViewById(R.id.singlebutton_title);
        TextView text1 = (TextView) rootView.findViewById(R.id.singlebutton_shownotice);
        TextView text2 = (TextView) rootView.findViewById(R.id.singlebutton_shownotice1);
        title.setText(this.owner.owner.context.getString(R.string.ts_challenge_fail));
        // Each format string takes two integer arguments: here the base and bonus win score, and
        // in the next line the turn count and fail score bonus. They are boxed for String.format,
        // and the result is rendered as HTML.
        text1.setText(Html.fromHtml(String.format(this.owner.owner.context.getString(R.string.arenawin_one), Integer.valueOf(this.battle.winScoreBase), Integer.valueOf(this.battle.winScoreBonus))));
        text2.setText(Html.fromHtml(String.format(this.owner.owner.context.getString(R.string.arenafailed_two), Integer.valueOf(this.battle.turn), Integer.valueOf(this.battle.failScoreBonus))));
        Button button = (Button) rootView.findViewById(R.id.singlebutton_OK);
        // The listener keeps this task so it can reach the owner chain and the shared panel field.
        button.setOnClickListener(new ArenaResultDismissListener(this));
        this.owner.owner.panel.showAt(rootView);
    }
}
