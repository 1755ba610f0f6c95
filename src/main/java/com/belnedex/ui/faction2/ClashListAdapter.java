/*
 * Feeds a list view with one row per WarMember clash, showing both sides' names, scores and a win
 * icon. The list given by the caller is held by reference and read on every getView call. setItems
 * swaps that list and resetMode empties it, and both then ask the view to redraw. The mode value
 * picks the row background. Rows are recycled through a ClashViewHolder stored as the view tag.
 */
package com.belnedex.ui.faction2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.net.req.war.WarMember;
import com.belnedex.uc.R;
import com.game.view.CTextView;

import java.util.ArrayList;

public  final class ClashListAdapter extends BaseAdapter{

	Context context;
	/**
	 * Holds the very list object passed to the constructor or setItems, not a copy, so changes
	 * made here or by the caller are shared.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound during that
	 * call.
	 */
	ClashViewHolder holder;
	int mode = 0;
	
	public ClashListAdapter(Context context,ArrayList itemspara, int mode) {
		this.context = context; 
		this.items   = itemspara;
		this.mode    = mode;
	}
	
	public final   void resetMode(int mode){
		// Empties the shared list object itself, so the caller's list is cleared too and getCount
		// drops to 0 before the redraw.
		items.clear();
		this.mode  = mode;
		super.notifyDataSetChanged();
	}
	
	
	public final   void setItems(ArrayList aitems, int mode)
	{   
		this.items = aitems;
		this.mode  = mode;
		super.notifyDataSetChanged();
	}
	
	 @Override
     public final   int   getCount(){
        return items.size();
     }

     @Override
     public final Object getItem(int arg0) { 
		 // Always null for every position, because getView reads row data straight from items.
		 return null;
     }

     @Override
     public final  long getItemId(int position) {
        return position;
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled view with no tag has no holder, so it is treated like a missing view and a
        // fresh row is inflated.
        if (convertView == null || convertView.getTag() == null)
        {
            holder = new ClashViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.clash_list_content, null);
            holder.layout    = (RelativeLayout)view.findViewById(R.id.one_field_content_layout);
            holder.leftScore = (TextView)view.findViewById(R.id.faction_left_score);
            holder.rightScore = (TextView)view.findViewById(R.id.faction_right_score);
            holder.leftName = (CTextView)view.findViewById(R.id.faction_left_name);
            holder.rightName = (CTextView)view.findViewById(R.id.faction_right_name);
            holder.leftWinIcon = (ImageView)view.findViewById(R.id.faction_left_win);
            holder.rightWinIcon = (ImageView)view.findViewById(R.id.faction_right_win);
            view.setTag(holder);
        } else  {
            view = convertView;
            holder = (ClashViewHolder)view.getTag();
        }
        
       // Only modes 1 and 2 set a background, so any other mode leaves whatever background the
       // recycled row already had.
       if(mode==1){
    	   holder.layout.setBackgroundResource(R.drawable.vsorgenbg);
       }
       if(mode==2){
    	   holder.layout.setBackgroundResource(R.drawable.vsgreenbg);
       }
       
   
      
       // Each element must be a WarMember or this cast throws. A wins value of 1 marks the left
       // side and 2 marks the right side, while any other value, such as 0, hides both icons.
       WarMember member = (WarMember)items.get(position); 
       if(member.wins == 1){
    	   holder.leftWinIcon.setVisibility(View.VISIBLE);
    	   holder.rightWinIcon.setVisibility(View.GONE);
       }else if(member.wins == 2){
    	   holder.leftWinIcon.setVisibility(View.GONE);
    	   holder.rightWinIcon.setVisibility(View.VISIBLE);
       }else{
    	   holder.leftWinIcon.setVisibility(View.GONE);
    	   holder.rightWinIcon.setVisibility(View.GONE);
       }
       holder.leftName.setText(member.primaryName);
       holder.rightName.setText(member.secondaryName);
       if(holder.leftScore.getVisibility()!=View.VISIBLE)
       holder.leftScore.setVisibility(View.VISIBLE);
       if(holder.rightScore.getVisibility()!=View.VISIBLE)
       holder.rightScore.setVisibility(View.VISIBLE);
       
       holder.leftScore.setText(""+member.score1);
       holder.rightScore.setText(""+member.score2);
        return view;
     }
}
