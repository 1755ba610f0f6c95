/*
 * Full screen tips popup for a PetInfo. requestUse stores a quality index and sends a pet info
 * request. The reply's callback stores the PetInfo in item and posts SealSoulTipsUpdater, which
 * calls showItem on the main thread. showItem loads the icon, fills the text views, starts a
 * QualityColorUpdater and shows the popup. dismiss closes it, shows the use layout again and
 * recycles the icon bitmap.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.markup.MarkupRenderer;
import com.net.req.pet.PetInfoReq;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.game.view.TouchGuard;

public final class SealSoulTipsPopup {
   Context context;
   /**
    * Created once in the constructor and reused for every showing.
    */
   PopupWindowS popup;
   public View contentView;
   View useButton;
   View feedButton;
   View useLayout;
   ImageView underlineImage;
   private TextView levelText;
   private Context ownerContext;
   /**
    * Owned by this popup: loaded in showItem, then recycled and set to null in dismiss.
    */
   private Bitmap iconBitmap;
   private View closeView;
   private View detailView;
   ImageView iconImage;
   TextView nameText;
   private TextView bindText;
   private TextView typeText;
   private TextView descriptionText;
   TextView descriptionNameText;
   private TextView wuxingText;
   private TextView jinhuaText;
   private TextView recommendText;
   PetInfoReq petRequest;
   /**
    * Written by showItem and by SealSoulTipsRequestCallback; SealSoulDetailClickListener reads it.
    */
   protected PetInfo item;
   /**
    * Index into TraderTips.statNameIds for the bind text; set by requestUse, or directly since the
    * field is public, before showItem runs.
    */
   public int qualityIndex;

   /**
    * Inflates the layout once, finds every view it needs, and wires the close and detail taps, so
    * later calls only change view content.
    */
   public SealSoulTipsPopup(Context context) {
      this.context = context;
      this.popup = new PopupWindowS(context);
      this.contentView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.petbecomeegg, null, true);
      this.contentView.setVisibility(View.VISIBLE);
      this.popup.setContentView(this.contentView);
      // The popup covers the whole screen and the panel is centred inside it.
      this.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
      this.popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
      this.popup.setFocusable(false);
      this.contentView.setOnTouchListener(new TouchGuard());
      this.useButton = (Button)this.contentView.findViewById(R.id.sealsoul_tips_usebutton);
      this.feedButton = (Button)this.contentView.findViewById(R.id.sealsoul_tips_feed);
      this.useLayout = (LinearLayout)this.contentView.findViewById(R.id.sealsoul_tips_uselinearlayout);
      this.underlineImage = (ImageView)this.contentView.findViewById(R.id.sealsoul_tips_underline);
      this.levelText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_level);
      this.ownerContext = context;
      this.closeView = this.contentView.findViewById(R.id.sealsoul_tips_close);
      this.closeView.setOnTouchListener(new TouchGuard());
      this.closeView.setOnClickListener(new SealSoulTipsCloseListener(this));
      this.detailView = this.contentView.findViewById(R.id.sealsoul_tips_detail);
      this.iconImage = (ImageView)this.contentView.findViewById(R.id.sealsoul_tips_icon);
      this.nameText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_name);
      this.bindText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_bind);
      this.typeText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_type);
      this.descriptionText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_description);
      this.descriptionNameText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_descriptionname);
      this.wuxingText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_wuxing);
      this.jinhuaText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_jinhua);
      this.recommendText = (TextView)this.contentView.findViewById(R.id.sealsoul_tips_recommend);
      // The request carries a callback that points back at this popup, so each reply updates this
      // same instance.
      this.petRequest = new PetInfoReq(new SealSoulTipsRequestCallback(this));
      this.detailView.setOnClickListener(new SealSoulDetailClickListener(this));
   }

   /**
    * The use layout stays hidden until dismiss makes it visible again, so a caller hides it for
    * each showing that should not offer use.
    */
   public final void hideUseLayout() {
      this.useLayout.setVisibility(View.GONE);
   }

   /**
    * qualityIndex is stored before the request goes out, so it is already set when the reply's
    * showItem reads it.
    */
   public final void requestUse(int petId, int qualityIndex) {
      this.qualityIndex = qualityIndex;
      this.petRequest.sendPetInfo(GameState.cachedIdA, GameState.cachedNameB, petId);
   }

   /**
    * pet must be non-null: its petItemId is read before the null check further down.
    */
   public final void showItem(PetInfo pet) {
      this.item = pet;
      ResInfo resInfo = DataManager.getResInfo(pet.petItemId);
      // If no resource entry is found, iconBitmap keeps whatever it held before; dismiss clears it
      // to null, so after a dismiss the default icon below applies.
      if(resInfo != null) {
         this.iconBitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
      }

      // Fall back to the default icon when the resource has none
      if(this.iconBitmap == null) {
         this.iconBitmap = BitmapUtils.loadDensityBitmap("X_031.png");
      }

      BitmapDrawable iconDrawable = new BitmapDrawable(this.ownerContext.getResources(), this.iconBitmap);
      this.iconImage.setBackgroundDrawable(iconDrawable);
      if(pet != null) {
         this.nameText.setText(pet.name);
         this.typeText.setText(this.context.getString(R.string.ts_sealsoul_fruit));
         this.levelText.setText("" + pet.level);
         // qualityIndex must be a valid index into TraderTips.statNameIds; the chosen string is
         // turned into styled text by MarkupRenderer.
         this.bindText.setText(MarkupRenderer.toSpannable(this.ownerContext.getString(TraderTips.statNameIds[this.qualityIndex])));
         // Each X in the template is replaced with the pet level, so level 12 puts 12 where the X
         // was.
         this.descriptionText.setText(this.context.getString(R.string.ts_alreadyuse_get).replace("X", String.valueOf(pet.level)));
         this.descriptionNameText.setText(pet.name);
         this.wuxingText.setText(this.context.getString(R.string.pet_sy) + pet.sy);
         // Shows fused against max times as a fraction, for example 2/5.
         this.jinhuaText.setText(this.context.getString(R.string.ts_fuction_times) + pet.fusedTimes + "/" + pet.maxTimes);
         this.recommendText.setText(pet.suggestion);
         int quality = pet.quality;
         // Text colors follow pet.quality while the bind text uses qualityIndex, so the two can
         // differ. runOnUiThread runs the updater at once when already on the UI thread and posts
         // it otherwise.
         GameActivity.instance.runOnUiThread(new QualityColorUpdater(this, quality));
      }

      // Showing only when hidden lets a second showItem refresh the content of an open popup
      // without reopening it.
      if(!this.popup.isShowing()) {
         this.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
      }

   }

   /**
    * Does nothing when the popup is hidden. Otherwise the bitmap is recycled only after the popup
    * is dismissed, and the field is cleared so the next showItem loads a fresh icon.
    */
   public final void dismiss() {
      if(this.popup.isShowing()) {
         this.useLayout.setVisibility(View.VISIBLE);
         this.popup.dismiss();
         if(this.iconBitmap != null && !this.iconBitmap.isRecycled()) {
            this.iconBitmap.recycle();
         }
         this.iconBitmap = null;
      }

   }
}
