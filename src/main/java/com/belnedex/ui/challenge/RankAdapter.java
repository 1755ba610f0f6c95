/*
 * Binds the rank list. Each FriendEntry in rankData.items becomes one challengebeast_rankitem row
 * showing rank, name, level and medal. Entries whose online flag is set get a separate background.
 * ResponseRunnable builds a new adapter for each rank response instead of changing the data in
 * place.
 */
package com.belnedex.ui.challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.net.req.social.FriendEntry;
import com.belnedex.net.req.social.FriendList;
import com.belnedex.uc.R;

/**
 *
 * Description 排名用的适配器
 */
public final class RankAdapter extends BaseAdapter {

    Context context;
    
    /**
     * Holder of the row bound last; getView reassigns it on every call, so it carries nothing from
     * one call to the next.
     */
    private RankViewHolder holder;
    
    public RankAdapter(Context context,FriendList rankData) {
        this.context=context;
        this.rankData=rankData;
    }
    
    public FriendList rankData;
    
    /**
     * rankData and rankData.items must be non-null, because the count is read straight from the
     * list.
     */
    @Override
    public int getCount() {
        return rankData.items.size();
    }
    
    /**
     * Returns the boxed position rather than the entry; the entries themselves are read from
     * rankData.items.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        
        // A recycled row is reused only when it carries a holder tag. Otherwise a fresh row is
        // inflated with no parent, its views are looked up once and the holder is stored as its
        // tag.
        if (v == null || v.getTag() == null) {
            holder = new RankViewHolder();
           
            v = LayoutInflater.from(context).inflate(
                    R.layout.challengebeast_rankitem, null);
            
            holder.rankLayout=(LinearLayout)v.findViewById(R.id.rank_layout);
            holder.rankText=(TextView)v.findViewById(R.id.rank);
            holder.nameText=(TextView)v.findViewById(R.id.name);
            holder.levelText=(TextView)v.findViewById(R.id.level);
            holder.harmText=(TextView)v.findViewById(R.id.harm);
            v.setTag(holder);
        } else {
            holder = (RankViewHolder) v.getTag();
           
        }
        //显示本人rank排名与其他不一样的背景对象
        if(((FriendEntry) rankData.items.get(position)).online){
        	holder.rankLayout.setBackgroundResource(R.drawable.arena_ranking_myself);
        }else{
        	holder.rankLayout.setBackgroundResource(R.drawable.arena_ranking_bg);
        }
        
       
       
        // Every value goes through string concatenation, so numbers print as plain decimals and a
        // null name prints as the text null.
        holder.harmText.setText(""+((FriendEntry) rankData.items.get(position)).medal);
        holder.levelText.setText(""+((FriendEntry) rankData.items.get(position)).level);
        holder.nameText.setText(""+((FriendEntry) rankData.items.get(position)).name);
        holder.rankText.setText(""+((FriendEntry) rankData.items.get(position)).rank);
        return v;
    }
    
    
    
}
