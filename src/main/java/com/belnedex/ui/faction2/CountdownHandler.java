/*
 * Handles each countdown tick on the handler's thread. It decrements remainingSeconds and shows
 * the result in rootTime, or "00:00" once the count is at or below zero.
 */
package com.belnedex.ui.faction2;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownHandler extends Handler {
    final FactionWarView outer;

    CountdownHandler(FactionWarView factionWarView) {
        outer = factionWarView;
    }

@Override
public void handleMessage(Message msg) {
if(msg.what==CountdownTask.WHAT_TIMER){
    outer.remainingSeconds--;
    if(outer.remainingSeconds<=0){
        outer.timeText="imfinished";//结束
        outer.rootTime.setText("00:00");
        
    }else{
        // Seconds are multiplied by 1000 before formatting, so 90 is passed as 90000.
        outer.timeText=TimeFormatUtils.formatMinutesSeconds(outer.remainingSeconds*1000);
        outer.rootTime.setText(outer.timeText);
    }
}
}
}
