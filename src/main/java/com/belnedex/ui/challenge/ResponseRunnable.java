/*
 * Applies a successful response to the page on the main thread, choosing the branch by the
 * callback's requestType: 1 stats, 2 rank list, 3 add challenge, 4 clear time, 5 open, 6 start
 * battle. Each branch casts response.getData() to a fixed type, so the data must match what that
 * tag's request returns.
 */
package com.belnedex.ui.challenge;

import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.net.req.social.FriendList;
import com.belnedex.net.req.social.PlayerStats;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class ResponseRunnable implements Runnable {
    final NetResultCallback callback;
    private final Response response;
    
    ResponseRunnable(NetResultCallback result,Response response) {
        callback=result;
        this.response = response;
    }
    
    @Override
    public void run() {
        switch (callback.requestType) {
        case 1:
          	PlayerStats beastInfo=(PlayerStats)response.getData();
          	callback.page.titleText.setText(callback.page.context.getString(R.string.ts_challengenotice));
          	callback.page.currentCountText.setText(new StringBuilder().append(beastInfo.lastCount).toString());
          	callback.page.totalCountText.setText(new StringBuilder().append(beastInfo.maxCount).toString());
          	// The cast applies before the division, so the millisecond value becomes an int and is
          	// then divided; fightTime 90500 gives 90 seconds. From then on CountdownTask posts a
          	// tick each second while the value is positive.
          	callback.page.countdownSeconds=(int)beastInfo.fightTime/1000;
        	// Same conversion for downTime, which feeds the total timer; 3600000 ms gives 3600
        	// seconds.
        	callback.page.totalSeconds=(int)beastInfo.downTime/1000;
        	callback.page.progressText.setText(new StringBuilder().append(beastInfo.hp).append("/").append(beastInfo.maxHp).toString());
        	callback.page.levelText.setText(new StringBuilder().append(beastInfo.level).toString());
        	callback.page.lifeBar.setMax(beastInfo.maxHp);
        	callback.page.lifeBar.setProgress(beastInfo.hp);
            // This label is also the state that StartClickListener reads. With the open text, the
            // next click asks for confirmation and sends an open request; with any other label it
            // sends a start request.
            if(beastInfo.active){
            	callback.page.startButton.setText(callback.page.context
                        .getString(R.string.challengfog_layout_startchalleng));
            }else{
            	//关闭状态下将开始挑战更改为开启boss
            	callback.page.startButton.setText(callback.page.context
                        .getString(R.string.ts_openchalleng));
            	callback.page.totalTimeText.setText("00:00:00");
            	callback.page.countdownView.setText("00:00");
            }
        	break;
        case 2:
        	//LIST排行更新
        	FriendList rankChallengeBossYInfo=(FriendList)response.getData();
            //排行榜的数据
            RankAdapter mRankAdapter=new RankAdapter(callback.page.context,rankChallengeBossYInfo);
            Log.i("mRankAdapter.getcount=", mRankAdapter.getCount()+"---");
            callback.page.rankList.setAdapter(mRankAdapter);
            // limit gets a percent sign appended and is placed into the formatted string, which is
            // then rendered as HTML; limit 5 shows as 5%.
            callback.page.noticeText.setText(Html.fromHtml(String.format(
                    callback.page.context.getString(R.string.harm_precent_value), rankChallengeBossYInfo.limit+"%")));
        	break;
        case 3:
        	// The data is the new current challenge count; the item list is requested again, as in
        	// the clear branch.
        	int sum=(Integer)response.getData();
        	callback.page.currentCountText.setText(""+sum);
        	ItemProvider.getInstance().requestItems();
        	break;
        case 4:
        	callback.page.countdownView.setText("00:00");
        	// Zeroing countdownSeconds stops CountdownTask from posting, so the 00:00 just written
        	// stays on screen.
        	callback.page.countdownSeconds=0;
        	MessageUtils.showToast(callback.page.context
                    .getString(R.string.ts_cleartime_sucess), Toast.LENGTH_SHORT, 0);
        	ItemProvider.getInstance().requestItems();
        	break;
        case 5:
        	// After opening, the label switches to the start text so the next click sends a start
        	// request; the stats refresh that follows sets the label again from the active flag.
        	callback.page.startButton.setText(callback.page.context
                    .getString(R.string.challengfog_layout_startchalleng));
        	callback.page.beastInfoRequest.requestStats(GameState.cachedIdA, GameState.cachedNameB);
        	break;
        case 6:
        	String battleId=(String)response.getData();
        	// Map music is paused and loading is shown before the battle starts. Stats are
        	// requested again afterwards.
        	MapController.getInstance().cacheSaver.pause();
			LoadingPopup.getInstance().showMessage(R.string.battle_loading);
			BattleController.instance.startBattleById(battleId);
			callback.page.beastInfoRequest.requestStats(GameState.cachedIdA, GameState.cachedNameB);
        	break;
		default:
			break;
        }
      }
}
