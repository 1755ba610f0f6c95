/*
 * Drives the skip, fast-forward and replay controls inside the R.id.battleframe layout. The
 * constructor looks up every view once, hides the replay row and attaches click and checked-change
 * listeners that each hold this panel. updateVisibility decides from GameState.stageResult, a skip
 * count and the player's VIP level whether the skip and fast-forward rows show, and setVisible
 * toggles the whole frame and reruns that check. The public fastForward flag is written by the
 * checkbox listener, and the public skip views are read and changed by other listeners such as
 * SkipButtonListener.
 */
package com.belnedex.game.battle;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;
import com.game.view.CTextView;
import com.game.view.TouchGuard;

public final class BattleSkipPanel {
    public Button skipButton;
    private Button replayButton;
    private RelativeLayout root;
    private View skipLayout;
    private View fastForwardLayout;
    private View replayLayout;
    private CheckBox fastForwardBox;
    /**
     * Mirrors the fast-forward checkbox; FastForwardListener writes it on every change.
     */
    public boolean fastForward = false;
    public ImageView skipGold;
    public CTextView skipText;
    public CTextView skipText2;
    /**
     * Listeners read strings through it, and SkipButtonListener casts it to an Activity to reach
     * the UI thread.
     */
    Context context;

    public BattleSkipPanel(final Context context, View frame) {
        this.context = context;
        root = (RelativeLayout) frame.findViewById(R.id.battleframe);
        skipLayout = root.findViewById(R.id.skip_layout);
        fastForwardLayout = root.findViewById(R.id.fastforward_layout);
        replayLayout = root.findViewById(R.id.replay_layout);
        skipButton = (Button) root.findViewById(R.id.skipbutton);
        fastForwardBox = (CheckBox) root.findViewById(R.id.fastforwardbutton);
        replayButton = (Button) root.findViewById(R.id.replaybutton);
        skipText = (CTextView) root.findViewById(R.id.skip_text);
        skipText2 = (CTextView) root.findViewById(R.id.skip_text2);
        skipGold = (ImageView) root.findViewById(R.id.skip_gold);
        // GONE rather than INVISIBLE, so the replay row takes no layout space.
        replayLayout.setVisibility(View.GONE);
        skipButton.setOnTouchListener(new TouchGuard());
        skipButton.setOnClickListener(new SkipClickListener(this));
        fastForwardBox.setOnCheckedChangeListener(new FastForwardListener(this));
        replayButton.setOnClickListener(new ReplayClickListener(this));
    }

    /**
     * Fast-forward needs a stageResult of at least 2; skip needs that plus a skipCount of at least
     * 10, or a VIP level of 5 or more. For example skipCount 12 with stageResult 2 shows both
     * rows, while skipCount 9 with VIP 4 hides skip. Hidden rows use INVISIBLE and so keep their
     * space, and visibility is only written when it differs from the current value.
     */
    public final void updateVisibility(int skipCount) {
        if (GameState.stageResult >= 2) {
            if (fastForwardLayout.getVisibility() != View.VISIBLE)
                fastForwardLayout.setVisibility(View.VISIBLE);
        } else if (fastForwardLayout.getVisibility() != View.INVISIBLE)
            fastForwardLayout.setVisibility(View.INVISIBLE);
        // Because of the short-circuit, TaskProvider.getInstance().task is read only when the
        // first clause is false, and then it must be non-null.
        if ((skipCount >= 10 && GameState.stageResult >= 2) || (TaskProvider.getInstance().task.vipLevel >= 5)) {
            if (skipLayout.getVisibility() != View.VISIBLE) {
                skipLayout.setVisibility(View.VISIBLE);
            }
        } else if (skipLayout.getVisibility() != View.INVISIBLE) {
            skipLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passing 0 as the skip count means a freshly shown frame shows skip only through the VIP-5
     * rule.
     */
    public final void setVisible(boolean visible) {
        if (visible) {
            root.setVisibility(View.VISIBLE);
            updateVisibility(0);
        } else {
            root.setVisibility(View.GONE);
        }
    }
}
