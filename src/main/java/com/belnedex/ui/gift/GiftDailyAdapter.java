/*
 * Shows the daily task list, loaded once from game data, with each task's progress as coloured
 * markup, a star rating and an action button. updateProgress merges server progress into the
 * loaded tasks by id and then redraws. getView picks the progress text and the button state from
 * each task's flag, count and tier, compared against the player level from TaskProvider. Button
 * clicks go to a TaskClickListener built for the bound task.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;

import com.belnedex.game.progress.ProgressReward;
import com.belnedex.game.progress.Range;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.List;

public final class GiftDailyAdapter extends BaseAdapter {

	 Context context;
	 private List items;
	 private ItemViewHolder holder;
	 
	 
	
	 public GiftDailyAdapter(Context context) {
		this.context = context;
		// The reader is closed right after loading, and the adapter keeps only the returned task
		// list.
		GameDataReader reader = new GameDataReader();
		items = reader.loadTasks();
		reader.close();
	}
	 
	 
	 public final void updateProgress(List donelist){
		 // For each Range, every task whose id equals its start gets its flag set to its end; a
		 // Range from 12 to 3 sets task 12's flag to 3. Tasks not named keep their old flag, and a
		 // later Range with the same start overwrites an earlier one.
		 for(int i=0; i<donelist.size(); i++){
			 for(int j=0; j<items.size(); j++){
				 if(((Range)donelist.get(i)).start == ((ProgressReward)items.get(j)).id){
					 ((ProgressReward)items.get(j)).flag = ((Range)donelist.get(i)).end;
				 }
			 }
		 }
		 super.notifyDataSetChanged(); 
	 } 
 
     @Override
     public final   int   getCount(){
        return items.size();
     }

     @Override
     public final Object getItem(int position) {
    	 // Returns the position itself, boxed, not the task.
    	 return position;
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
             holder = new ItemViewHolder();
             view   = LayoutInflater.from(this.context).inflate(R.layout.gift_daily_itemayout, null);
             holder.titleText       = (CTextView)view.findViewById(R.id.daily_content);
             holder.ratingBar    = (RatingBar)view.findViewById(R.id.daily_star);
             holder.actionButton    = (CButton)view.findViewById(R.id.daily_status);
             view.setTag(holder);
         } else  {
             view = convertView;
             holder = (ItemViewHolder)view.getTag();
         }
         // With no tasks, the inflated row is returned without any text being bound.
         if(items==null||items.size()<=0){
        	 return view;
         }
         if(position<items.size())
           {
        	 String content = "";
        	 ProgressReward diatemp = (ProgressReward)items.get(position);
        	 int value = diatemp.flag;
        	 int amount = diatemp.count;
        	 // A flag of 0 or less shows (0/count) in RR markup, and a flag under count shows
        	 // (flag/count) in C4. A flag at or above count is capped, so flag 7 of count 5 shows
        	 // (5/5) in C5.
        	 if(value<=0)
                 content =  diatemp.name + "#RR(0/"+diatemp.count+")#";
             else if(value<amount)
                 content =  diatemp.name+ "#C4("+diatemp.flag+"/"+diatemp.count+")#";
             else if(value>=amount)
                  content =  diatemp.name + "#C5("+diatemp.count+"/"+diatemp.count+")#";
             else
                  content = context.getString(R.string.ts_count_iswrong);
        	 holder.titleText.setText(MarkupRenderer.toSpannable(content));
             
              // The star bar shows the task's minValue as its progress.
              holder.ratingBar.setProgress(diatemp.minValue);
              
              // A new listener is attached on every bind, so a recycled row always acts on its
              // current task. It is attached before the clickable state below, which it would
              // otherwise turn back on.
              holder.actionButton.setOnClickListener(new TaskClickListener(this, diatemp)); 
              
              // locked until the required level is reached
              if(TaskProvider.getInstance().task.level < diatemp.tier){
            	  // The label reads the tier followed by the level and open strings, and the
            	  // button stays unclickable even though a listener is set.
            	  holder.actionButton.setText(diatemp.tier + context.getString(R.string.commerce_lv) + context.getString(R.string.open));
	              holder.actionButton.setGradientColors(Color.RED, Color.RED);
	              holder.actionButton.setBackgroundResource(R.drawable.longbtnselector); 
	              holder.actionButton.setClickable(false);
              }else if (diatemp.flag < diatemp.count) {   
                  // The task is not yet complete, so the button is enabled.
                  holder.actionButton.setText(R.string.mission_agps);
                  holder.actionButton.setGradientColors(Color.WHITE, Color.YELLOW);
                  holder.actionButton.setBackgroundResource(R.drawable.longbtnselector); 
                  holder.actionButton.setClickable(true); 
               }else{ 
                   // The task is done, so the label is cleared, the complete image is shown and
                   // clicks are disabled.
                   holder.actionButton.setText("");
                   holder.actionButton.setBackgroundResource(R.drawable.complete);
                   holder.actionButton.setClickable(false);
               } 
           }
         return view;
     }
 
  
	 
}
