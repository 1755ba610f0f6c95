/*
 * Turns the WarRewardInfo reply to statusRequest into the main screen on the main thread. It sets
 * countdown visibility, the go-battle button label that BattleButtonListener later reads back, and
 * the two field panels. Field one uses the left/right name, score and win views; field two uses
 * the matching Two views. The number of entries picks the layout: none leaves both fields in the
 * not-started state that ResetStatusRunnable also sets, one is placed by its ownSide, and two fill
 * one field each. It also writes GameState.difficulty and the AlertView texts through
 * setAlertTexts.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.net.req.war.WarRewardEntry;
import com.belnedex.net.req.war.WarRewardInfo;
import com.belnedex.uc.R;

final class RankStatusUpdateRunnable implements Runnable {
    final RankResponseListener outer;
    private final Response response;

    RankStatusUpdateRunnable(RankResponseListener rankResponseListener, Response response) {
        outer = rankResponseListener;
        this.response = response;
    }

    @Override
    public void run() {
        WarRewardInfo entry=(WarRewardInfo) this.response.getData();
        // Only familyName is read from this role, to decide whether the signup label is forced.
        RoleInfo role = TaskProvider.getInstance().task;
        // The title is reset on every reply, restoring faction_war if the rank screen had changed
        // it.
        outer.outer.titleText.setText(R.string.faction_war);
        // A positive cooldown shows rootTime and seeds remainingSeconds, which CountdownTask and
        // CountdownHandler then count down once a second. Otherwise rootTime is hidden and
        // remainingSeconds keeps its value.
        if(entry.cooldown>0){
            if(outer.outer.rootTime.getVisibility()!=View.VISIBLE)
                outer.outer.rootTime.setVisibility(View.VISIBLE);
            outer.outer.remainingSeconds=entry.cooldown;
        }else {
            if(outer.outer.rootTime.getVisibility()!=View.GONE)
                outer.outer.rootTime.setVisibility(View.GONE);
        }
        // The three label checks are independent and run in order, so sequence 2 or 3 replaces the
        // signup label even when familyName is empty. For example, familyName "" with sequence 3
        // ends on faction_go_battle. A non-empty familyName with any other sequence leaves the
        // label as it was.
        if(role.familyName.length()<=0||entry.sequence==1)
            outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.ts_atonce_signup));//报名
        if(entry.sequence==2)
            outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.faction_field_notice_nostart));
        if(entry.sequence==3)
            outer.outer.goBattleButton.setText(outer.outer.context.getString(R.string.faction_go_battle));//进入参赛
        // Lists of more than two entries match neither branch below, so the field panels keep
        // their previous state.
        if(entry.entries.size()>0){
            if(entry.entries.size()==1){
                WarRewardEntry oneEntry=entry.entries.get(0);
                // ownSide 1 shows the entry in field one and leaves field two not started; any
                // other ownSide uses field two instead.
                if(entry.entries.get(0).ownSide==1){
                    outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.vsorgenbg);
                    outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.factionwargreenbm);
                    // winState 1 marks the left side as winner, 2 the right side, and any other
                    // value hides both icons.
                    if(oneEntry.winState==1){
                        outer.outer.leftWin.setVisibility(View.VISIBLE);
                        outer.outer.rightWin.setVisibility(View.GONE);
                    }else if(oneEntry.winState==2){
                        outer.outer.leftWin.setVisibility(View.GONE);
                        outer.outer.rightWin.setVisibility(View.VISIBLE);
                    }else{
                        outer.outer.leftWin.setVisibility(View.GONE);
                        outer.outer.rightWin.setVisibility(View.GONE);
                    }
                    // Scores are turned into strings because TextView.setText(int) would treat the
                    // number as a resource id.
                    outer.outer.leftScore.setText(oneEntry.teamScore+"");
                    outer.outer.leftName.setText(oneEntry.teamName);
                    outer.outer.rightScore.setText(oneEntry.opponentScore+"");
                    outer.outer.rightName.setText(oneEntry.opponentName);
                    outer.outer.oneFieldStartLayout.setVisibility(View.VISIBLE);
                    outer.outer.oneFieldNoStartLayout.setVisibility(View.GONE);
                    outer.outer.twoFieldStartLayout.setVisibility(View.GONE);
                    outer.outer.twoFieldNoStartLayout.setVisibility(View.VISIBLE);
                    // The single entry always supplies the alert names and the global difficulty.
                    FactionWarView.setAlertTexts(oneEntry.teamName,oneEntry.opponentName);
                    GameState.difficulty=oneEntry.difficulty;
                    // noticeState 2 shows the started notice; any other value shows the
                    // not-started one.
                    if(oneEntry.noticeState==2){
                        outer.outer.oneFieldStartNotice.setVisibility(View.VISIBLE);
                        outer.outer.oneFieldNoStartNotice.setVisibility(View.GONE);
                    }else{
                        outer.outer.oneFieldStartNotice.setVisibility(View.GONE);
                        outer.outer.oneFieldNoStartNotice.setVisibility(View.VISIBLE);
                    }
                    // The field without an entry always shows the not-started notice.
                    outer.outer.twoFieldStartNotice.setVisibility(View.GONE);
                    outer.outer.twoFieldNoStartNotice.setVisibility(View.VISIBLE);
                }else {
                    // Mirrors the branch above on the Two views, with backgrounds swapped: field
                    // one gets factionwarrogenbm and field two gets vsgreenbg.
                    outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.factionwarrogenbm);
                    outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.vsgreenbg);
                    if(oneEntry.winState==1){
                        outer.outer.leftTwoWin.setVisibility(View.VISIBLE);
                        outer.outer.rightTwoWin.setVisibility(View.GONE);
                    }else if(oneEntry.winState==2){
                        outer.outer.leftTwoWin.setVisibility(View.GONE);
                        outer.outer.rightTwoWin.setVisibility(View.VISIBLE);
                    }else{
                        outer.outer.leftTwoWin.setVisibility(View.GONE);
                        outer.outer.rightTwoWin.setVisibility(View.GONE);
                    }
                    outer.outer.leftTwoScore.setText(oneEntry.teamScore+"");
                    outer.outer.leftTwoName.setText(oneEntry.teamName);
                    outer.outer.rightTwoScore.setText(oneEntry.opponentScore+"");
                    outer.outer.rightTwoName.setText(oneEntry.opponentName);
                    // Field two shows its started layout while field one is set back to not
                    // started, clearing anything left from an earlier two-entry reply.
                    outer.outer.twoFieldStartLayout.setVisibility(View.VISIBLE);
                    outer.outer.twoFieldNoStartLayout.setVisibility(View.GONE);
                    outer.outer.oneFieldStartLayout.setVisibility(View.GONE);
                    outer.outer.oneFieldNoStartLayout.setVisibility(View.VISIBLE);
                    FactionWarView.setAlertTexts(oneEntry.teamName, oneEntry.opponentName);
                    GameState.difficulty=oneEntry.difficulty;
                    if(oneEntry.noticeState==2){
                        outer.outer.twoFieldStartNotice.setVisibility(View.VISIBLE);
                        outer.outer.twoFieldNoStartNotice.setVisibility(View.GONE);
                    }else{
                        outer.outer.twoFieldStartNotice.setVisibility(View.GONE);
                        outer.outer.twoFieldNoStartNotice.setVisibility(View.VISIBLE);
                    }
                    outer.outer.oneFieldStartNotice.setVisibility(View.GONE);
                    outer.outer.oneFieldNoStartNotice.setVisibility(View.VISIBLE);
                }
                
            }
            // With two entries, the first always fills field one and the second fills field two;
            // ownSide is not consulted.
            if(entry.entries.size()==2){
                WarRewardEntry oneEntry=entry.entries.get(0);
                WarRewardEntry twoEntry=entry.entries.get(1);
                outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.vsorgenbg);
                outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.vsgreenbg);
                // These checks cover only winState 1, 2 and 3, so any other value leaves that
                // field's icons as the previous update set them.
                if(oneEntry.winState==1){
                    outer.outer.leftWin.setVisibility(View.VISIBLE);
                    outer.outer.rightWin.setVisibility(View.GONE);
                }
                if(oneEntry.winState==2){
                    outer.outer.leftWin.setVisibility(View.GONE);
                    outer.outer.rightWin.setVisibility(View.VISIBLE);
                }
                if(oneEntry.winState==3){
                    outer.outer.leftWin.setVisibility(View.GONE);
                    outer.outer.rightWin.setVisibility(View.GONE);
                }
                if(twoEntry.winState==1){
                    outer.outer.leftTwoWin.setVisibility(View.VISIBLE);
                    outer.outer.rightTwoWin.setVisibility(View.GONE);
                }
                if(twoEntry.winState==2){
                    outer.outer.leftTwoWin.setVisibility(View.GONE);
                    outer.outer.rightTwoWin.setVisibility(View.VISIBLE);
                }
                if(twoEntry.winState==3){
                    outer.outer.leftTwoWin.setVisibility(View.GONE);
                    outer.outer.rightTwoWin.setVisibility(View.GONE);
                }
                outer.outer.leftScore.setText(oneEntry.teamScore+"");
                outer.outer.leftName.setText(oneEntry.teamName);
                outer.outer.rightScore.setText(oneEntry.opponentScore+"");
                outer.outer.rightName.setText(oneEntry.opponentName);
                outer.outer.leftTwoScore.setText(twoEntry.teamScore+"");
                outer.outer.leftTwoName.setText(twoEntry.teamName);
                outer.outer.rightTwoScore.setText(twoEntry.opponentScore+"");
                outer.outer.rightTwoName.setText(twoEntry.opponentName);
                // Both fields show their started layouts here, whatever the notice states are.
                outer.outer.oneFieldStartLayout.setVisibility(View.VISIBLE);
                outer.outer.oneFieldNoStartLayout.setVisibility(View.GONE);
                outer.outer.twoFieldStartLayout.setVisibility(View.VISIBLE);
                outer.outer.twoFieldNoStartLayout.setVisibility(View.GONE);
                // Difficulty and alert names come from entries whose noticeState is 1 or 2. The
                // second entry is checked last, so it wins when both qualify; for example, states
                // 2 and 1 leave the second entry's difficulty and names. If neither qualifies, the
                // previous values stay.
                if(oneEntry.noticeState==2||oneEntry.noticeState==1){
                    GameState.difficulty=oneEntry.difficulty;
                    FactionWarView.setAlertTexts(oneEntry.teamName,oneEntry.opponentName);
                }
                if(twoEntry.noticeState==2||twoEntry.noticeState==1){
                    GameState.difficulty=twoEntry.difficulty;
                    FactionWarView.setAlertTexts(twoEntry.teamName,twoEntry.opponentName);
                }
                // Each field's notice follows its own entry: 2 shows started, and anything else
                // shows not started.
                if(oneEntry.noticeState==2){
                    outer.outer.oneFieldStartNotice.setVisibility(View.VISIBLE);
                    outer.outer.oneFieldNoStartNotice.setVisibility(View.GONE);
                }else{
                    outer.outer.oneFieldStartNotice.setVisibility(View.GONE);
                    outer.outer.oneFieldNoStartNotice.setVisibility(View.VISIBLE);
                }
                if(twoEntry.noticeState==2){
                    outer.outer.twoFieldStartNotice.setVisibility(View.VISIBLE);
                    outer.outer.twoFieldNoStartNotice.setVisibility(View.GONE);
                }else{
                    outer.outer.twoFieldStartNotice.setVisibility(View.GONE);
                    outer.outer.twoFieldNoStartNotice.setVisibility(View.VISIBLE);
                }
                
            }
        }else{
            outer.outer.oneFieldContentLayout.setBackgroundResource(R.drawable.factionwarrogenbm);
            outer.outer.twoFieldContentLayout.setBackgroundResource(R.drawable.factionwargreenbm);
            outer.outer.oneFieldStartLayout.setVisibility(View.GONE);
            outer.outer.oneFieldNoStartLayout.setVisibility(View.VISIBLE);
            outer.outer.twoFieldStartLayout.setVisibility(View.GONE);
            outer.outer.twoFieldNoStartLayout.setVisibility(View.VISIBLE);
            outer.outer.oneFieldStartNotice.setVisibility(View.GONE);
            outer.outer.oneFieldNoStartNotice.setVisibility(View.VISIBLE);
            outer.outer.twoFieldStartNotice.setVisibility(View.GONE);
            outer.outer.twoFieldNoStartNotice.setVisibility(View.VISIBLE);
        }
    }
}
