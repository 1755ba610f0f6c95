/*
 * Fills a fixed four-row activity list. Each row takes its title and time text from the activity
 * record at its position plus one, its picture from the backgrounds entry at the same position,
 * and its label and button from the ChoiceList given at construction. For each row, the ids entry
 * picks what kind of control is shown and the states entry picks its text. Rows reuse an
 * ItemHolder stored in the view tag. Button clicks go to listener objects that are given this
 * adapter.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;
import com.belnedex.game.config.ExtraInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.gang.ChoiceList;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ViewUtil;

public final class ActivityListAdapter extends BaseAdapter {
     /**
      * Order must match row positions, because getView reads backgrounds[position] for each row.
      */
     Drawable[] backgrounds = new Drawable[] {
    		 BitmapUtil.loadBitmapDrawable("activitygangimage.png"),BitmapUtil.loadBitmapDrawable("rechargeback.png"),
         BitmapUtil.loadBitmapDrawable("activityboss0.png"),BitmapUtil.loadBitmapDrawable("activityboss1.png")};
        /**
         * Reassigned on every getView call, so it only refers to the row being bound at that
         * moment, never to a fixed row.
         */
        private ItemHolder holder;
        Context context;
        /**
         * status.ids and status.states are read with get(position) for positions 0 to 3, so each
         * list needs at least four entries.
         */
        ChoiceList status;
        public ActivityListAdapter( Context context,ChoiceList status){
            this.context = context;
            this.status = status;
        }
        public final int getCount() {
            // Fixed at four to match the four backgrounds and the four status entries read by
            // position; changing it means growing both.
            return 4;
        }

        public final Object getItem(int position) {
            return position;
        }

        public final long getItemId(int position) {
            return position;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
        	
            // A recycled view with no tag is inflated again, so the cast of getTag in the else
            // branch always gets an ItemHolder.
            if(convertView == null || convertView.getTag() == null ){
                holder = new ItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activitylistviewcontent, null);
                holder.titleText = (TextView)convertView.findViewById(R.id.activity_name);
                holder.subtitleText = (TextView)convertView.findViewById(R.id.activity_name_side);
                holder.infoText = (TextView)convertView.findViewById(R.id.activity_starttime);
                holder.valueText = (TextView)convertView.findViewById(R.id.activity_prepareoring);
                holder.actionButton = (CButton)convertView.findViewById(R.id.activity_acceptorapply);
                holder.iconView = (ImageView) convertView.findViewById(R.id.activity_name_bg);
                convertView.setTag(holder);
            }
            else{
                holder = (ItemHolder)convertView.getTag();
            }
            // A reader is opened and closed for each bound row. Activity records are numbered from
            // 1, so row 0 loads record 1 and row 3 loads record 4.
            GameDataReader reader = new GameDataReader();
            ExtraInfo activity = reader.loadActivity(position+1); 
            reader.close();
            holder.titleText.setText(activity.title); 
            holder.subtitleText.setText(activity.title); 
            ViewUtil.makeBold(holder.subtitleText);
            // Colours and the time background are reset on every bind because a recycled row may
            // still carry the state 3 or state 4 styling of another row.
            holder.titleText.setTextColor(Color.rgb(105, 235, 26));
            holder.infoText.setBackgroundResource(R.drawable.activitynormal);
            holder.infoText.setTextColor(Color.rgb(16, 229, 255));
            holder.iconView.setBackgroundDrawable(backgrounds[position]);
            // fall back to the second time text when the first one is empty
            if(activity.startTime.equals("")) {
            	holder.infoText.setText(activity.defaultStartTime);
            } else {
            	holder.infoText.setText(activity.startTime);
            }
          
                  // For ids 1 the label is shown and the button hidden first. State 2 swaps this
                  // to show the apply button, and states 3 and 4 also restyle the time text. Any
                  // other state leaves the label's text as the view already had it.
                  if(status.ids.get(position)==1){
                	  holder.valueText.setVisibility(View.VISIBLE);
                	  holder.actionButton.setVisibility(View.GONE);
                      switch(status.states.get(position)){
                      case 1:
                	  holder.valueText.setText(R.string.activity_close);
                      break;
                      case 2:
                   	  holder.valueText.setVisibility(View.GONE);
                 	  holder.actionButton.setVisibility(View.VISIBLE);
                      holder.actionButton.setText(R.string.activity_apply);
                      break;
                      case 3:
                      holder.valueText.setText(R.string.activity_prepare);
                      holder.infoText.setBackgroundResource(R.drawable.prepareing);
                      holder.infoText.setTextColor(Color.rgb(42, 203, 46));
                      break;
                      case 4:
                      holder.valueText.setText(R.string.activity_ing);
                      holder.infoText.setBackgroundResource(R.drawable.activitying);
                      holder.infoText.setTextColor(Color.rgb(240, 190, 30));
                      break;
                      }
                  }
         // This check stands apart from the ids 2 to 4 chain below, so only ids 1 rows get the
         // apply listener here.
         if(status.ids.get(position)==1){
             holder.actionButton.setOnClickListener(new ApplyClickListener(this));	
         }    
         // For ids 2 the button shows one of three reward texts chosen by state. No click listener
         // is set in this branch.
         if(status.ids.get(position)==2){
       	  holder.valueText.setVisibility(View.GONE);
      	  holder.actionButton.setVisibility(View.VISIBLE);
             switch(status.states.get(position)){
             case 1:
             	holder.actionButton.setText(context.getResources().getString(R.string.not_accept_reward));
             	break;
             case 2:
             	holder.actionButton.setText(context.getResources().getString(R.string.accept_reward));
             	break;
             case 3:
             	holder.actionButton.setText(context.getResources().getString(R.string.accept_rewarded));
                 break;
             }
          }
         else if(status.ids.get(position)==3){
         	holder.actionButton.setText(context.getResources().getString(R.string.go_in));
             holder.actionButton.setOnClickListener(new ModeOneClickListener(this));	
         }
         else if(status.ids.get(position)==4){
         	holder.actionButton.setText(context.getResources().getString(R.string.go_in));
             holder.actionButton.setOnClickListener(new ModeTwoClickListener(this));	
         } 
            return convertView;
        }
       
}
