package com.game.ui.pet;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.ItemUseReq;
import com.net.req.pet.PetItemReq;
import com.net.req.pet.PetRecordListReq;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.UiHelper;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List adapter for the pet-get dialog. updatePets rebuilds the rows from server records, and
 * PetCountdownTask ticks their timers once per second. The three requests report back through
 * listeners that hold this adapter.
 */
public final class PetGetAdapter extends BaseAdapter {
   
	PetDialog host;
	ItemUseReq itemUseRequest;
	Context context;
	PetRecordListReq listRequest;
	PetItemReq petRequest;
	List pets;
	
    /**
     * Indexed by row position in getView, so the list can show at most three rows before this
     * lookup goes out of range.
     */
    int[] itemBackgrounds;
    Map petInfo;
    /**
     * Row positions 0 to 2 pick the first three outline colours. The last colour is used for pet
     * id 4353.
     */
    int[] nameColors;
    /**
     * Set to the tapped row's cid just before the get request is sent. PetListLoadedTask checks
     * for a value above zero when the reply arrives.
     */
    int pendingCid;
    /**
     * Eleven images serve as digit images for UiHelper.setNumberImages and are indexed by maxStar
     * on secret rows, so maxStar must be in 0..10.
     */
    int[] swordImages;

    public PetGetAdapter(PetDialog paramPetDialog)
    {
    	itemBackgrounds = new int[] { R.drawable.petgetblue, R.drawable.petgetpurple, R.drawable.petgetyellow };
    	 nameColors = new int[] { Color.rgb(0, 156, 255), Color.rgb(128, 0, 128), Color.rgb(255, 100, 0), Color.rgb(105, 235, 26) };
    	 swordImages = new int[] { R.drawable.petsword0, R.drawable.petsword1, R.drawable.petsword2, R.drawable.petsword3, R.drawable.petsword4, R.drawable.petsword5, R.drawable.petsword6, R.drawable.petsword7, R.drawable.petsword8, R.drawable.petsword9 , R.drawable.petswordx };
    	 pendingCid = 0;
    	// A no-argument Handler binds to the current thread's Looper, so the adapter must be built
    	// on the main thread for the ticks to touch views.
    	handler = new Handler();
    	countdownTask = new PetCountdownTask(this);
    	
       this.context = paramPetDialog.context;
       this.pets = new ArrayList();
       this.host = paramPetDialog;
       this.petRequest = new PetItemReq(new PetListCallback(this));
       this.listRequest = new PetRecordListReq(new PetListListener(this));
       this.itemUseRequest = new ItemUseReq(new ItemUseListener(this));
     }
    
     /**
      * Only cancels the pending tick and leaves timerRunning as it is. A later updatePets posts
      * the tick again.
      */
     public final void stopCountdown()
     {
       if (handler != null)
         handler.removeCallbacks(this.countdownTask);
     }
    
     /**
      * Rebuilds the rows from the local game database. A record with petId > 0 loads pet data by
      * petId, and any other record is a secret pet looked up by its record id. Each entry keeps
      * the record's id and remainingTime.
      */
     public final void updatePets(List paramList)
     {
       this.pets.clear();
       GameDataReader localGameDataReader = new GameDataReader();
       for (int i = 0; i < paramList.size(); i++)
       {
         PetItem localPetItem1 = (PetItem)paramList.get(i);
         PetItem localPetItem2;
         if (localPetItem1.petId > 0)
         {
           int petId = localPetItem1.petId;
           Cursor localCursor = localGameDataReader.database.queryPetGetClient(petId);
           if (localCursor.moveToFirst())
           {
             localPetItem2 = new PetItem();
             localPetItem2.petId = petId;
             localPetItem2.imageName = localCursor.getString(localCursor.getColumnIndex("nameres"));
             localPetItem2.maxStar = localCursor.getInt(localCursor.getColumnIndex("maxstar"));
             localPetItem2.maxSword = localCursor.getInt(localCursor.getColumnIndex("maxsword"));
             localPetItem2.name = localCursor.getString(localCursor.getColumnIndex("name"));
           }
           else
           {
        	   localPetItem2 = null;
           }
           // The cursor is closed on both branches before the next record is queried.
           localCursor.close();
         }
         else
         {
           int j = localPetItem1.id;
           Cursor localCursor = localGameDataReader.database.queryPetGetServer(j);
           if (localCursor.moveToFirst())
           {
             localPetItem2 = new PetItem();
             localPetItem2.maxStar = localCursor.getInt(localCursor.getColumnIndex("maxstar"));
             localPetItem2.cost = localCursor.getInt(localCursor.getColumnIndex("cost"));
             localPetItem2.cid = localCursor.getInt(localCursor.getColumnIndex("cid"));
             localPetItem2.name = ContextUtil.getInstance().getResString(R.string.screte_pet);
             localPetItem2.imageName = "XP_0.png";
           }
           else
           {
        	   localPetItem2 = null;
           }
           localCursor.close();
         }
         if (localPetItem2 == null)
           continue;
         localPetItem2.id = localPetItem1.id;
         localPetItem2.remainingTime = localPetItem1.remainingTime;
         this.pets.add(localPetItem2);
       }
       localGameDataReader.close();
       
       // The caller's list is emptied once its records are copied.
       paramList.clear();
       timerRunning = true;
       // Removing before posting ensures repeated updates never leave two ticks queued. The first
       // tick fires one second later.
       this.handler.removeCallbacks(this.countdownTask);
       this.handler.postDelayed(this.countdownTask, 1000L);
       notifyDataSetChanged();
     }
    
     /**
      * Asks the server for pet records. The reply reaches updatePets through PetListListener.
      */
     public final void refresh()
     {
       if (this.listRequest != null)
         this.listRequest.sendPetRecordList(GameState.cachedIdA, GameState.cachedNameB);
     }

	@Override
	public final int getCount() {
		return this.pets.size();
	}

	/**
	 * Returns the position, not the PetItem, so code needing the pet must read pets directly.
	 */
	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	 
     @Override
     public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
         PetGetRowHolder localPetItemHolder = null;
         // A recycled view with no holder tag is treated like a missing view and inflated fresh.
         if ((paramView == null) || (paramView.getTag() == null)) {
           localPetItemHolder = new PetGetRowHolder();
           paramView = LayoutInflater.from(this.context).inflate(
             R.layout.petget_itemlayout, null);
           localPetItemHolder.background = ((ImageView)paramView
             .findViewById(R.id.petget_item_bg));
           localPetItemHolder.avatar = ((ImageView)paramView
             .findViewById(R.id.petget_item_avatar));
           localPetItemHolder.name = ((CTextView)paramView
             .findViewById(R.id.petget_item_name));
           localPetItemHolder.swordValueLayout = ((LinearLayout)paramView
             .findViewById(R.id.petget_item_swordvaluelayout));
           localPetItemHolder.starTop = ((RatingBar)paramView
             .findViewById(R.id.petget_item_startop));
           localPetItemHolder.starBottom = ((RatingBar)paramView
             .findViewById(R.id.petget_item_starbottom));
           localPetItemHolder.maxStarKey = ((CTextView)paramView
             .findViewById(R.id.petget_item_maxstarkey));
           localPetItemHolder.maxStarValue = ((CTextView)paramView
             .findViewById(R.id.petget_item_maxstarvalue));
           localPetItemHolder.swordKey = ((CTextView)paramView
             .findViewById(R.id.petget_item_swordkey));
           localPetItemHolder.getButton = ((CButton)paramView
             .findViewById(R.id.petget_item_getpet));
           localPetItemHolder.costKey = ((CTextView)paramView
             .findViewById(R.id.petget_item_costkey));
           localPetItemHolder.costValue = ((CTextView)paramView
             .findViewById(R.id.petget_item_costvalue));
           localPetItemHolder.timeLayout = ((CTextView)paramView
             .findViewById(R.id.petget_item_timelayout));
           paramView.setTag(localPetItemHolder);
         } 
           else
         {
           localPetItemHolder = (PetGetRowHolder)paramView.getTag();
         }
         
           // The row position must be below 3, matching itemBackgrounds.
           localPetItemHolder.background.setBackgroundResource(itemBackgrounds[paramInt]);
           PetItem localPetItem = (PetItem)this.pets.get(paramInt);
         
         if (localPetItem != null) {
           if (localPetItem.petId > 0) {
             if (localPetItem.petId == 4353)
               localPetItemHolder.name.setShadowColors(nameColors[(-1 + nameColors.length)], Color.BLACK);
             else
               localPetItemHolder.name.setShadowColors(nameColors[paramInt], Color.BLACK);

             // Above four stars the rating is split over two bars: the bottom bar shows four and
             // the top bar the rest, so maxStar 6 gives 2 over 4.
             if (localPetItem.maxStar > 4) {
               // Each visibility is checked before it is set, so a recycled row only changes views
               // that differ.
               if (localPetItemHolder.starTop.getVisibility() != View.VISIBLE)
                 localPetItemHolder.starTop.setVisibility(View.VISIBLE);
               if (localPetItemHolder.starBottom.getVisibility() != View.VISIBLE)
                 localPetItemHolder.starBottom.setVisibility(View.VISIBLE);
               localPetItemHolder.starTop.setNumStars(-4 + localPetItem.maxStar);
               localPetItemHolder.starBottom.setNumStars(4);
             } else {
               if (localPetItemHolder.starTop.getVisibility() != View.GONE)
                 localPetItemHolder.starTop.setVisibility(View.GONE);
               if (localPetItemHolder.starBottom.getVisibility() != View.VISIBLE)
                 localPetItemHolder.starBottom.setVisibility(View.VISIBLE);
               localPetItemHolder.starBottom.setNumStars(localPetItem.maxStar);
             }
             if (localPetItemHolder.swordKey.getVisibility() != View.VISIBLE) {
          	   localPetItemHolder.swordKey.setVisibility(View.VISIBLE);	
             }
             // maxStarKey and maxStarValue switch together, keyed on maxStarKey alone, so the
             // secret branch must also change both at once.
             if (localPetItemHolder.maxStarKey.getVisibility() != View.GONE) {
	             localPetItemHolder.maxStarKey.setVisibility(View.GONE);
	             localPetItemHolder.maxStarValue.setVisibility(View.GONE);
             }
	
             // A normal pet with time left cannot be taken yet. The button gets a desaturated
             // background and the countdown is shown; PetGetClickListener ignores taps in this
             // state.
             if (localPetItem.remainingTime > 0L) {
	             localPetItemHolder.getButton.setGradientColors(Color.WHITE, Color.GRAY);
	             localPetItemHolder.getButton.setText(context.getString(R.string.petget_goback_letter));
	             localPetItemHolder.getButton.setBackgroundDrawable( BitmapUtils.desaturate(context.getResources().getDrawable(R.drawable.b6n), 0));
	             localPetItemHolder.timeLayout.setText(Html.fromHtml(String.format(context.getString(R.string.timer), TimeFormatUtils.formatRemaining(localPetItem.remainingTime))));
	             if (localPetItemHolder.timeLayout.getVisibility() != View.VISIBLE) 
	             {
	                 localPetItemHolder.timeLayout.setVisibility(View.VISIBLE);
	             }
             }
             else
             {
                 CButton localCButton1 = localPetItemHolder.getButton;
                 localCButton1.setGradientColors(Color.WHITE, Color.YELLOW);
             	   localPetItemHolder.getButton.setBackgroundResource(R.drawable.longbtnredselector);
                 localPetItemHolder.getButton.setText(context.getString(R.string.petget_get));
                 if (localPetItemHolder.timeLayout.getVisibility() != View.GONE) {
                   localPetItemHolder.timeLayout.setVisibility(View.GONE);
                 }
             }

             // Cost only applies to secret pets, so it is hidden on normal rows.
             if (localPetItemHolder.costKey.getVisibility() != View.GONE) 
             {
               localPetItemHolder.costKey.setVisibility(View.GONE);
             }
             if (localPetItemHolder.costValue.getVisibility() != View.GONE)
          	   localPetItemHolder.costValue.setVisibility(View.GONE);
           }
           else {
             // Secret pet: the max star count is shown as a sword image next to the value text
             Drawable localDrawable = context.getResources().getDrawable(swordImages[localPetItem.maxStar]);
             // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
             // variant, so the size is set here.
             localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
             localPetItemHolder.maxStarValue.setCompoundDrawables(localDrawable, null, null, null);
             if (localPetItemHolder.starTop.getVisibility() != View.GONE)
               localPetItemHolder.starTop.setVisibility(View.GONE);
             if (localPetItemHolder.starBottom.getVisibility() != View.GONE)
               localPetItemHolder.starBottom.setVisibility(View.GONE);
             if (localPetItemHolder.maxStarKey.getVisibility() != View.VISIBLE) {
               localPetItemHolder.maxStarKey.setVisibility(View.VISIBLE);
               localPetItemHolder.maxStarValue.setVisibility(View.VISIBLE);
             }
             if (localPetItemHolder.swordKey.getVisibility() != View.GONE)
               localPetItemHolder.swordKey.setVisibility(View.GONE);

             // A secret pet with time left can be bought for its cost, so the cost and timer are
             // shown. Once the time runs out it is taken free.
             if (localPetItem.remainingTime > 0L) {
               localPetItemHolder.getButton.setText(context.getString(R.string.petget_by_cash));
               localPetItemHolder.costKey.setText(context.getString(R.string.itemtips_use) + localPetItem.cost);
               localPetItemHolder.timeLayout.setText(Html.fromHtml(String.format(context.getString(R.string.timer), TimeFormatUtils.formatRemaining(localPetItem.remainingTime))));
               if (localPetItemHolder.costKey.getVisibility() != View.VISIBLE)
                 localPetItemHolder.costKey.setVisibility(View.VISIBLE);
               if (localPetItemHolder.costValue.getVisibility() != View.VISIBLE)
                 localPetItemHolder.costValue.setVisibility(View.VISIBLE);
               if (localPetItemHolder.timeLayout.getVisibility() != View.VISIBLE)
                 localPetItemHolder.timeLayout.setVisibility(View.VISIBLE);
             }
             else
             {
               localPetItemHolder.getButton.setText(context.getString(R.string.petget_get));
               if (localPetItemHolder.costKey.getVisibility() != View.GONE)
                 localPetItemHolder.costKey.setVisibility(View.GONE);
               if (localPetItemHolder.costValue.getVisibility() != View.GONE)
                 localPetItemHolder.costValue.setVisibility(View.GONE);
               if (localPetItemHolder.timeLayout.getVisibility() != View.GONE)
                 localPetItemHolder.timeLayout.setVisibility(View.GONE);
             }
             // Secret rows always reset the red button, since a recycled row may still carry the
             // greyed look of a normal pet.
             localPetItemHolder.getButton.setGradientColors(Color.WHITE, Color.YELLOW);
             localPetItemHolder.getButton.setBackgroundResource(R.drawable.longbtnredselector);
             localPetItemHolder.name.setShadowColors(nameColors[paramInt], Color.BLACK);
           }

           // Runs for both kinds of row, drawing maxSword as digit images from swordImages.
           UiHelper.setNumberImages(localPetItem.maxSword, localPetItemHolder.swordValueLayout, swordImages, context);
       
           localPetItemHolder.avatar.setImageBitmap(BitmapUtils.loadDensityBitmap(localPetItem.imageName));
           localPetItemHolder.name.setText(localPetItem.name);
           // A fresh listener on every bind makes a tap act on the pet this recycled row currently
           // shows.
           localPetItemHolder.getButton.setOnClickListener(new PetGetClickListener(this, localPetItem));
         }
       return paramView;
     }
    
     /**
      * Static, so it is shared by every adapter. PetCountdownTask clears it once no timer is left
      * running.
      */
     static boolean timerRunning;
     Runnable countdownTask;
     Handler handler;
}
