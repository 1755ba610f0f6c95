/*
 * Timer task that FactionWarView schedules every 1000 ms. It posts a WHAT_TIMER message only while
 * remainingSeconds is positive, so ticks stop reaching CountdownHandler once the count hits zero.
 */
package com.belnedex.ui.faction2;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final FactionWarView outer;

    CountdownTask(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    public static final int WHAT_TIMER =4659;
    
    @Override
    public void run() {
        if(outer.remainingSeconds>0){
            Message msg=new Message();
            msg.what=WHAT_TIMER;
            outer.timerHandler.sendMessage(msg);
        }
        
        
    }
    
}
