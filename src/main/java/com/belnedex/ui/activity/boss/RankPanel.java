/*
 * Boss ranking popup with power-up, ghost, rules and close controls. onStarted builds the view,
 * the result popup and the three requests (team list, power-up mode and reward), each with a
 * callback pointing back to this panel. open shows the popup and requests the team list for the
 * current map. The power-up and fight callbacks both request the list again, RankInfoCallback
 * stores it in rankInfo, and showFightResult draws a number as rising digit images.
 */
package com.belnedex.ui.activity.boss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.action.MapController;
import com.belnedex.net.req.boss.BossModeReq;
import com.belnedex.net.req.boss.BossRewardReq;
import com.belnedex.net.req.boss.BossTeamData;
import com.belnedex.net.req.boss.BossTeamListReq;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.game.view.ToggleTask;

public final class RankPanel extends ToggleTask {
    public int[] fightDownIcons = {R.drawable.fightdownzero, R.drawable.fightdownone, R.drawable.fightdowntwo, R.drawable.fightdownthree, R.drawable.fihgtdownfour, R.drawable.fightdownfive, R.drawable.fightdownsix, R.drawable.fightdownsever, R.drawable.fightdowneight, R.drawable.fightdownnine};
    /**
     * Six digit slots, so showFightResult can show at most six digits.
     */
    public TextView[] fightDataTexts = new TextView[6];
    /**
     * Digit images indexed by digit value 0 to 9.
     */
    public int[] fightIcons = {R.drawable.fightzero, R.drawable.fightone, R.drawable.fighttow, R.drawable.fightthree, R.drawable.fightfour, R.drawable.fightfive, R.drawable.fightsix, R.drawable.fightsever, R.drawable.fighteight, R.drawable.fightnine};
    TextView damageText;
    public ImageView fightImage;
    /**
     * Result popup that FightResultRunnable fills.
     */
    BossRankPopup fightRankPanel;
    BossRewardReq fightRequest;
    ImageView ghostBg;
    View closeButton;
    ListView rankList;
    BossRankAdapter rankAdapter;
    /**
     * Latest team list, written by RankInfoCallback.
     */
    BossTeamData rankInfo;
    BossTeamListReq rankRequest;
    public RelativeLayout fightDataLayout;
    ImageView powerUp0Bg;
    ImageView powerUp1Bg;
    Context context;
    /**
     * Its mode field decides the local cost that PowerUpCallback takes off.
     */
    BossModeReq powerUpRequest;
    View ruleButton;
    public TextView plusOrCutText;
    View rootView;
    TextView powerUpText;
    PopupPanel popup;
    TextView topRankText;
    RankPanel self = this;

    /**
     * Nothing is built here; the views and requests come from onStarted.
     */
    public RankPanel(View view, Context context2) {
        this.context = context2;
        this.rootView = view;
    }

    /** Shows the number as digit images and floats it upwards. */
    public final void showFightResult(String str) {
        this.plusOrCutText.setVisibility(View.VISIBLE);
        // Each character is matched to a digit image by position, so "307" sets slots 0, 1 and 2
        // to the images for 3, 0 and 7. A character that is not a digit throws
        // NumberFormatException, and more than six characters run past fightDataTexts.
        for (int i = 0; i < str.length(); i++) {
            for (int digit = 0; digit < 10; digit++) {
                // Scans 0 to 9 for the character's value and stops at the match.
                if (Integer.valueOf(new StringBuilder(String.valueOf(str.charAt(i))).toString()).intValue() == digit) {
                    this.fightDataTexts[i].setBackgroundResource(this.fightIcons[digit]);
                    this.fightDataTexts[i].setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        this.fightDataLayout.setVisibility(View.VISIBLE);
        this.fightImage.setVisibility(View.VISIBLE);
        // The plus image is always used.
        this.plusOrCutText.setBackgroundResource(R.drawable.fightplus);
        // Moves the digits 40 pixels up over 1500 ms, and BossHideAnimationListener receives the
        // animation's events.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f);
        translateAnimation.setDuration(1500);
        this.fightDataLayout.setAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new BossHideAnimationListener(this));
    }

    @Override
    public final void onStarted() {
        this.popup = new PopupPanel(this.context, this.rootView);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dailybosstopranklayout, null);
        // Content is set before the findView calls, so they search the inflated layout.
        this.popup.setContentView(inflate);
        this.topRankText = (TextView) this.popup.findView(R.id.toprankvalue);
        this.powerUpText = (TextView) this.popup.findView(R.id.powerupvalue);
        this.damageText = (TextView) this.popup.findView(R.id.damage);
        this.powerUp0Bg = (ImageView) this.popup.findView(R.id.powerup0iconbg);
        this.powerUp1Bg = (ImageView) this.popup.findView(R.id.powerup1iconbg);
        this.ghostBg = (ImageView) this.popup.findView(R.id.ghosticonbg);
        this.ruleButton = this.popup.findView(R.id.rulebt);
        this.rankList = (ListView) this.popup.findView(R.id.list);
        this.closeButton = this.popup.findView(R.id.close);
        this.rankAdapter = new BossRankAdapter(this.context);
        this.rankList.setAdapter(this.rankAdapter);
        this.plusOrCutText = (TextView) this.popup.findView(R.id.fight_plusOrcut);
        this.fightDataTexts[0] = (TextView) this.popup.findView(R.id.fightingOnedata);
        this.fightDataTexts[1] = (TextView) this.popup.findView(R.id.fightingTwodata);
        this.fightDataTexts[2] = (TextView) this.popup.findView(R.id.fightingThreedata);
        this.fightDataTexts[3] = (TextView) this.popup.findView(R.id.fightingFourdata);
        this.fightDataTexts[4] = (TextView) this.popup.findView(R.id.fightingFivedata);
        this.fightDataTexts[5] = (TextView) this.popup.findView(R.id.fightingSixdata);
        this.fightDataLayout = (RelativeLayout) this.popup.findView(R.id.fightingdatalayout);
        this.fightImage = (ImageView) this.popup.findView(R.id.fightimageview);
        this.fightRankPanel = new BossRankPopup(this.context, this.rootView);
        // Each request gets its own callback, all holding this panel.
        this.powerUpRequest = new BossModeReq(new PowerUpCallback(this));
        this.fightRequest = new BossRewardReq(new FightCallback(this));
        this.rankRequest = new BossTeamListReq(new RankInfoCallback(this));
        this.powerUp0Bg.setOnClickListener(new BossPowerClickListener(this));
        this.powerUp1Bg.setOnClickListener(new BossPowerTwoClickListener(this));
        this.ghostBg.setOnClickListener(new BossGhostClickListener(this));
        this.ruleButton.setOnClickListener(new BossRulesClickListener(this));
        this.closeButton.setOnClickListener(new BossCloseClickListener2(this));
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void open() {
        super.open();
        this.popup.requestShow();
        // Each open refreshes the team list for the map the player is currently on.
        this.rankRequest.requestBossTeamList(MapController.getInstance().getCurrentMapId());
    }

    @Override
    public final void onStop() {
    }
}
