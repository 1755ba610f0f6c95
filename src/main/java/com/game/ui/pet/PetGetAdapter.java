/*
 * List adapter for the pet-claim screen. refresh sends a record-list request whose answer reaches
 * updatePets through PetListListener and PetListUpdateTask; updatePets joins each record with
 * local game data into PetItem rows and starts the one-second PetCountdownTask. getView draws each
 * row either as a client pet (petId > 0) or as a secret pet that costs cash while its timer runs,
 * and attaches a PetGetClickListener that claims through petRequest. The claim answer flows
 * through PetListCallback, which stores petInfo and triggers another refresh. The handler,
 * countdown task and static timerRunning flag are shared by all these steps.
 */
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

public final class PetGetAdapter extends BaseAdapter {
   
	/**
	 * Owning dialog; click listeners read and lower its cashGift balance, and PetListLoadedTask
	 * writes that balance into its cashGiftText.
	 */
	PetDialog host;
	/**
	 * Sent only from PetListLoadedTask; its answers go to ItemUseListener.
	 */
	ItemUseReq itemUseRequest;
	Context context;
	/**
	 * Fetches the record list; its answers go through PetListListener and PetListUpdateTask into
	 * updatePets.
	 */
	PetRecordListReq listRequest;
	/**
	 * Claims a pet; its answers go to PetListCallback, which stores them in petInfo.
	 */
	PetItemReq petRequest;
	/**
	 * Rows shown by the list, rebuilt by updatePets and decremented in place by PetCountdownTask.
	 */
	List pets;
	
    /**
     * Indexed by row position, so rows 0, 1 and 2 get the blue, purple and yellow backgrounds.
     */
    int[] itemBackgrounds;
    /**
     * Latest claim response map; PetListLoadedTask reads its "pid" and "iid" entries.
     */
    Map petInfo;
    /**
     * Name shadow colors indexed by row position; the last entry is reserved for pet 4353.
     */
    int[] nameColors;
    /**
     * cid of the pet last accepted by a click; a value above zero sends PetListLoadedTask to the
     * PetGetPanel path.
     */
    int pendingCid;
    /**
     * Eleven drawables used both as digit images for maxSword and, indexed by maxStar, as the
     * secret-pet max star icon.
     */
    int[] swordImages;

    public PetGetAdapter(PetDialog dialog)
    {
    	itemBackgrounds = new int[] { R.drawable.petgetblue, R.drawable.petgetpurple, R.drawable.petgetyellow };
    	 nameColors = new int[] { Color.rgb(0, 156, 255), Color.rgb(128, 0, 128), Color.rgb(255, 100, 0), Color.rgb(105, 235, 26) };
    	 swordImages = new int[] { R.drawable.petsword0, R.drawable.petsword1, R.drawable.petsword2, R.drawable.petsword3, R.drawable.petsword4, R.drawable.petsword5, R.drawable.petsword6, R.drawable.petsword7, R.drawable.petsword8, R.drawable.petsword9 , R.drawable.petswordx };
    	 pendingCid = 0;
    	// new Handler() binds to the looper of the constructing thread, so countdown ticks run
    	// there and the adapter must be built on a looper thread such as the main thread.
    	handler = new Handler();
    	countdownTask = new PetCountdownTask(this);
    	
       this.context = dialog.context;
       this.pets = new ArrayList();
       this.host = dialog;
       // Each request gets its own callback holding this adapter, so every response lands back in
       // this object's fields.
       this.petRequest = new PetItemReq(new PetListCallback(this));
       this.listRequest = new PetRecordListReq(new PetListListener(this));
       this.itemUseRequest = new ItemUseReq(new ItemUseListener(this));
     }
    
     /**
      * Cancels the pending tick only; timerRunning is left as is, and the next updatePets call
      * restarts the countdown.
      */
     public final void stopCountdown()
     {
       if (handler != null)
         handler.removeCallbacks(this.countdownTask);
     }
    
     /**
      * Rebuilds pets from server records: a record with petId > 0 is looked up by petId in client
      * data (image, stars, swords, name), any other by its record id in server data (stars, cost,
      * cid) with a fixed secret name and image. Records with no matching row are dropped, so pets
      * can be shorter than records.
      */
     public final void updatePets(List records)
     {
       this.pets.clear();
       GameDataReader dataReader = new GameDataReader();
       for (int i = 0; i < records.size(); i++)
       {
         PetItem record = (PetItem)records.get(i);
         PetItem pet;
         if (record.petId > 0)
         {
           int petId = record.petId;
           Cursor cursor = dataReader.database.queryPetGetClient(petId);
           if (cursor.moveToFirst())
           {
             pet = new PetItem();
             pet.petId = petId;
             pet.imageName = cursor.getString(cursor.getColumnIndex("nameres"));
             pet.maxStar = cursor.getInt(cursor.getColumnIndex("maxstar"));
             pet.maxSword = cursor.getInt(cursor.getColumnIndex("maxsword"));
             pet.name = cursor.getString(cursor.getColumnIndex("name"));
           }
           else
           {
        	   pet = null;
           }
           // Each cursor is closed on both the match and no-match paths before the next record is
           // read.
           cursor.close();
         }
         else
         {
           int recordId = record.id;
           Cursor cursor = dataReader.database.queryPetGetServer(recordId);
           if (cursor.moveToFirst())
           {
             pet = new PetItem();
             pet.maxStar = cursor.getInt(cursor.getColumnIndex("maxstar"));
             pet.cost = cursor.getInt(cursor.getColumnIndex("cost"));
             pet.cid = cursor.getInt(cursor.getColumnIndex("cid"));
             pet.name = ContextUtil.getInstance().getResString(R.string.screte_pet);
             pet.imageName = "XP_0.png";
           }
           else
           {
        	   pet = null;
           }
           cursor.close();
         }
         if (pet == null)
           continue;
         // id and remainingTime always come from the server record, whichever table supplied the
         // rest.
         pet.id = record.id;
         pet.remainingTime = record.remainingTime;
         this.pets.add(pet);
       }
       dataReader.close();
       
       records.clear();
       timerRunning = true;
       // Removing the pending tick before posting keeps a single tick chain; without it a second
       // update would count down twice per second.
       this.handler.removeCallbacks(this.countdownTask);
       this.handler.postDelayed(this.countdownTask, 1000L);
       notifyDataSetChanged();
     }
    
     /**
      * Sends the record-list request with the cached player values; nothing happens when
      * listRequest is null.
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

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	 
     /**
      * Reuses a recycled row when it carries a holder tag, otherwise inflates petget_itemlayout
      * and caches its views in a new PetItemHolder2. Visibility is changed only when it differs
      * from the wanted state, a pattern used throughout.
      */
     @Override
     public final View getView(int position, View convertView, ViewGroup parent) {
         PetItemHolder2 holder = null;
         if ((convertView == null) || (convertView.getTag() == null)) {
           holder = new PetItemHolder2();
           convertView = LayoutInflater.from(this.context).inflate(
             R.layout.petget_itemlayout, null);
           holder.background = ((ImageView)convertView
             .findViewById(R.id.petget_item_bg));
           holder.avatar = ((ImageView)convertView
             .findViewById(R.id.petget_item_avatar));
           holder.name = ((CTextView)convertView
             .findViewById(R.id.petget_item_name));
           holder.swordValueLayout = ((LinearLayout)convertView
             .findViewById(R.id.petget_item_swordvaluelayout));
           holder.starTop = ((RatingBar)convertView
             .findViewById(R.id.petget_item_startop));
           holder.starBottom = ((RatingBar)convertView
             .findViewById(R.id.petget_item_starbottom));
           holder.maxStarKey = ((CTextView)convertView
             .findViewById(R.id.petget_item_maxstarkey));
           holder.maxStarValue = ((CTextView)convertView
             .findViewById(R.id.petget_item_maxstarvalue));
           holder.swordKey = ((CTextView)convertView
             .findViewById(R.id.petget_item_swordkey));
           holder.getButton = ((CButton)convertView
             .findViewById(R.id.petget_item_getpet));
           holder.costKey = ((CTextView)convertView
             .findViewById(R.id.petget_item_costkey));
           holder.costValue = ((CTextView)convertView
             .findViewById(R.id.petget_item_costvalue));
           holder.timeLayout = ((CTextView)convertView
             .findViewById(R.id.petget_item_timelayout));
           convertView.setTag(holder);
         } 
           else
         {
           holder = (PetItemHolder2)convertView.getTag();
         }
         
           // Set before the null check, so every row gets its position's background.
           holder.background.setBackgroundResource(itemBackgrounds[position]);
           PetItem pet = (PetItem)this.pets.get(position);
         
         if (pet != null) {
           if (pet.petId > 0) {
             // Pet 4353 takes the last name color instead of its position's color.
             if (pet.petId == 4353)
               holder.name.setShadowColors(nameColors[(-1 + nameColors.length)], Color.BLACK);
             else
               holder.name.setShadowColors(nameColors[position], Color.BLACK);

             // Stars split over two bars above four: e.g. maxStar 6 shows 2 on the top bar and 4
             // on the bottom; maxStar 3 hides the top bar and shows 3 below.
             if (pet.maxStar > 4) {
               if (holder.starTop.getVisibility() != View.VISIBLE)
                 holder.starTop.setVisibility(View.VISIBLE);
               if (holder.starBottom.getVisibility() != View.VISIBLE)
                 holder.starBottom.setVisibility(View.VISIBLE);
               holder.starTop.setNumStars(-4 + pet.maxStar);
               holder.starBottom.setNumStars(4);
             } else {
               if (holder.starTop.getVisibility() != View.GONE)
                 holder.starTop.setVisibility(View.GONE);
               if (holder.starBottom.getVisibility() != View.VISIBLE)
                 holder.starBottom.setVisibility(View.VISIBLE);
               holder.starBottom.setNumStars(pet.maxStar);
             }
             if (holder.swordKey.getVisibility() != View.VISIBLE) {
          	   holder.swordKey.setVisibility(View.VISIBLE);	
             }
             // Client pets hide the max star text pair, since their stars are drawn with the
             // rating bars.
             if (holder.maxStarKey.getVisibility() != View.GONE) {
	             holder.maxStarKey.setVisibility(View.GONE);
	             holder.maxStarValue.setVisibility(View.GONE);
             }
	
             // While the timer runs the button is greyed out with the desaturated b6n background
             // and the timer text is shown; PetGetClickListener ignores clicks on such a row.
             if (pet.remainingTime > 0L) {
	             holder.getButton.setGradientColors(Color.WHITE, Color.GRAY);
	             holder.getButton.setText(context.getString(R.string.petget_goback_letter));
	             holder.getButton.setBackgroundDrawable( BitmapUtils.desaturate(context.getResources().getDrawable(R.drawable.b6n), 0));
	             holder.timeLayout.setText(Html.fromHtml(String.format(context.getString(R.string.timer), TimeFormatUtils.formatRemaining(pet.remainingTime))));
	             if (holder.timeLayout.getVisibility() != View.VISIBLE) 
	             {
	                 holder.timeLayout.setVisibility(View.VISIBLE);
	             }
             }
             else
             {
                 CButton button = holder.getButton;
                 button.setGradientColors(Color.WHITE, Color.YELLOW);
             	   holder.getButton.setBackgroundResource(R.drawable.longbtnredselector);
                 holder.getButton.setText(context.getString(R.string.petget_get));
                 if (holder.timeLayout.getVisibility() != View.GONE) {
                   holder.timeLayout.setVisibility(View.GONE);
                 }
             }

             if (holder.costKey.getVisibility() != View.GONE) 
             {
               holder.costKey.setVisibility(View.GONE);
             }
             if (holder.costValue.getVisibility() != View.GONE)
          	   holder.costValue.setVisibility(View.GONE);
           }
           else {
             // Secret pet: the max star count is shown as a sword image next to the value text
             Drawable maxStarDrawable = context.getResources().getDrawable(swordImages[pet.maxStar]);
             // Bounds must be set explicitly because setCompoundDrawables, unlike its
             // WithIntrinsicBounds variant, draws nothing without them.
             maxStarDrawable.setBounds(0, 0, maxStarDrawable.getMinimumWidth(), maxStarDrawable.getMinimumHeight());
             holder.maxStarValue.setCompoundDrawables(maxStarDrawable, null, null, null);
             if (holder.starTop.getVisibility() != View.GONE)
               holder.starTop.setVisibility(View.GONE);
             if (holder.starBottom.getVisibility() != View.GONE)
               holder.starBottom.setVisibility(View.GONE);
             if (holder.maxStarKey.getVisibility() != View.VISIBLE) {
               holder.maxStarKey.setVisibility(View.VISIBLE);
               holder.maxStarValue.setVisibility(View.VISIBLE);
             }
             if (holder.swordKey.getVisibility() != View.GONE)
               holder.swordKey.setVisibility(View.GONE);

             // A running timer turns the row into a cash purchase showing the cost, e.g. cost 80
             // appends "80" to the itemtips_use text; once the timer ends the row is a free claim
             // and the cost and timer views are hidden.
             if (pet.remainingTime > 0L) {
               holder.getButton.setText(context.getString(R.string.petget_by_cash));
               holder.costKey.setText(context.getString(R.string.itemtips_use) + pet.cost);
               holder.timeLayout.setText(Html.fromHtml(String.format(context.getString(R.string.timer), TimeFormatUtils.formatRemaining(pet.remainingTime))));
               if (holder.costKey.getVisibility() != View.VISIBLE)
                 holder.costKey.setVisibility(View.VISIBLE);
               if (holder.costValue.getVisibility() != View.VISIBLE)
                 holder.costValue.setVisibility(View.VISIBLE);
               if (holder.timeLayout.getVisibility() != View.VISIBLE)
                 holder.timeLayout.setVisibility(View.VISIBLE);
             }
             else
             {
               holder.getButton.setText(context.getString(R.string.petget_get));
               if (holder.costKey.getVisibility() != View.GONE)
                 holder.costKey.setVisibility(View.GONE);
               if (holder.costValue.getVisibility() != View.GONE)
                 holder.costValue.setVisibility(View.GONE);
               if (holder.timeLayout.getVisibility() != View.GONE)
                 holder.timeLayout.setVisibility(View.GONE);
             }
             // Both secret-pet states share the active yellow-on-red button look, since either
             // state can be clicked.
             holder.getButton.setGradientColors(Color.WHITE, Color.YELLOW);
             holder.getButton.setBackgroundResource(R.drawable.longbtnredselector);
             holder.name.setShadowColors(nameColors[position], Color.BLACK);
           }

           // Renders maxSword as number images from swordImages into swordValueLayout, for both
           // pet kinds.
           UiHelper.setNumberImages(pet.maxSword, holder.swordValueLayout, swordImages, context);
       
           holder.avatar.setImageBitmap(BitmapUtils.loadDensityBitmap(pet.imageName));
           holder.name.setText(pet.name);
           // A new listener is attached on every bind, so a recycled button always refers to the
           // pet of its current position.
           holder.getButton.setOnClickListener(new PetGetClickListener(this, pet));
         }
       return convertView;
     }
    
     /**
      * Static, so shared by every adapter; set by updatePets and cleared by the tick once no timer
      * remains.
      */
     static boolean timerRunning;
     Runnable countdownTask;
     Handler handler;
}
