/*
 * Feeds a list view with ranking rows taken from a WarRankList, showing each entry's rank, name
 * and count. The rankList reference is kept as it is and is replaced by setData before a redraw.
 * Rows are recycled through a RankViewHolder stored as the view tag.
 */
package com.belnedex.ui.faction2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.net.req.war.WarRankEntry;
import com.belnedex.net.req.war.WarRankList;
import com.belnedex.uc.R;

import java.util.ArrayList;

public final  class RankListAdapter extends BaseAdapter {
	
	Context context;
	ArrayList items = new ArrayList();
	RankViewHolder holder;

	public RankListAdapter(Context context, WarRankList warRankList) {
		this.context = context;
		// Shares the rankList object rather than copying it.
		items = warRankList.rankList;
	}

	public final void setData(WarRankList warRankList) {
		items = warRankList.rankList;
		super.notifyDataSetChanged();
	}

	 @Override
     public final   int   getCount(){
        return items.size();
     }

     @Override
     public final Object getItem(int position) {
		 return null;
     }

     @Override
     public final  long getItemId(int position) { 
        return position;
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null || convertView.getTag() == null)
        {
            holder = new RankViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.factionwar_rank_list, null);
            holder.background = (ImageView)view.findViewById(R.id.list_bg);
            holder.nameText = (TextView)view.findViewById(R.id.name);
            holder.rankText = (TextView)view.findViewById(R.id.rank);
            holder.scoreText = (TextView)view.findViewById(R.id.score);
            view.setTag(holder);
        } else  {
            view = convertView;
            holder = (RankViewHolder)view.getTag();
        }
        // Even positions show the background image and odd ones hide it, which stripes the list:
        // rows 0, 2 and 4 get it, rows 1 and 3 do not. Both branches set visibility because a
        // recycled row keeps its last state.
        if(position%2==0){
       	 holder.background.setVisibility(View.VISIBLE);
        }else{
       	 holder.background.setVisibility(View.GONE);
        }
         
        WarRankEntry entry = (WarRankEntry)items.get(position); 
        holder.nameText.setText(entry.name);
        // count and rank are ints turned into text by string concatenation, so a rank of 3 shows
        // as "3".
        holder.scoreText.setText(""+entry.count);
        holder.rankText.setText(""+entry.rank);
        return view;
     }
}
