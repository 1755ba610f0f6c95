/*
 * Fills the rank list and the player's own rank on the main thread.
 */
package com.belnedex.ui.faction2;

import com.belnedex.net.Response;
import com.belnedex.net.req.war.WarRankList;
import com.belnedex.uc.R;

final class RankListUpdateRunnable implements Runnable {
    final RankListResponseListener outer;
    private final Response response;
    /**
     * Holds the myRank value that RankListResponseListener read.
     */
    private final int statusCode;

    RankListUpdateRunnable(RankListResponseListener rankListResponseListener, Response response, int myRank) {
        outer = rankListResponseListener;
        this.response = response;
        this.statusCode = myRank;
    }

    @Override
    public void run() {
        // The adapter is created and attached on the first reply; later replies go through
        // setData.
        if(outer.outer.rankAdapter ==null){
            outer.outer.rankAdapter=new RankListAdapter(outer.outer.context, (WarRankList)this.response.getData());
            outer.outer.rankListView.setAdapter(outer.outer.rankAdapter);
        }else
            outer.outer.rankAdapter.setData((WarRankList)this.response.getData());
        // A negative rank shows "0", zero shows the ts_nofaction text, and a positive rank shows
        // the number; for example, 5 shows "5".
        if(statusCode<0)
            outer.outer.myRankText.setText("0");
        else if(statusCode == 0)
            outer.outer.myRankText.setText(outer.outer.context.getString(R.string.ts_nofaction));
        else
            outer.outer.myRankText.setText(statusCode+"");
        
    }
}
