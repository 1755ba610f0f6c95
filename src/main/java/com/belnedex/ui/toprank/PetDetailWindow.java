/*
 * Shows one pet's details in a popup sized with MATCH_PARENT: base stats, six aptitude bars, a
 * star rating, the avatar, a fusion badge, level, fight power and a grid of skills. The
 * constructor inflates R.layout.toprank_pet_detail, looks up every view and wires the listeners,
 * including a single PetInfoReq whose replies arrive through PetDetailLoadListener. Data comes in
 * by two routes: showPet binds a PetInfo the caller already holds, and requestPet sends a request
 * whose result PetDetailUpdater binds. Both routes set pet, then the skill adapter, then call
 * bindPet. SkillClickListener later reads pet's skills on each tap. Showing the popup is a
 * separate call to showAtCenter.
 */
package com.belnedex.ui.toprank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.markup.MarkupRenderer;
import com.net.req.pet.PetInfoReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.game.ui.pet.PetSkillAdapter;
import com.game.ui.pet.PetSkillBook;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.NumberUtil;
import com.belnedex.utils.UiHelper;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;

/**
 * pet, skillAdapter and skillManager are package-visible because PetDetailUpdater and
 * SkillClickListener read or write them directly.
 */
public final class PetDetailWindow extends PopupWindowS {
   private Context context;
   private PetDetailWindow self = this;
   private View anchorView;
   private View contentView;
   private ImageButton closeButton;
   private CButton actionButton;
   private CTextView nameView;
   private CImageView nameTopImage;
   private TextView levelView;
   private TextView powerView;
   /**
    * The pet currently bound. showPet and PetDetailUpdater set it, and SkillClickListener reads it
    * on every skill tap. It is null until one of those writers runs.
    */
   PetInfo pet;
   private ImageView avatarView;
   public GridView skillGrid;
   private TextView strengthView;
   private TextView physiqueView;
   private TextView wakanView;
   private TextView psychokinesisView;
   private TextView speedView;
   private TextView hpView;
   private TextView hitView;
   private TextView atkView;
   private TextView matkView;
   private TextView missView;
   private TextView criticalView;
   private TextView defView;
   private TextView tenacityView;
   private TextView mdefView;
   private TextView penetratingView;
   private TextView syView;
   private ProgressBar paBar;
   private ProgressBar iaBar;
   private ProgressBar laBar;
   private ProgressBar maBar;
   private ProgressBar haBar;
   private ProgressBar saBar;
   private CTextView paText;
   private CTextView iaText;
   private CTextView laText;
   private CTextView maText;
   private CTextView haText;
   private CTextView saText;
   private CTextView suggestionView;
   private CTextView describeView;
   RatingBar ratingBar;
   /**
    * Built once in the constructor and reused by every requestPet call. Its callback is bound to
    * this window.
    */
   private PetInfoReq detailRequest;
   /**
    * Package-visible so PetDetailUpdater can hand it the pet that a request returns.
    */
   PetSkillAdapter skillAdapter;
   /**
    * Opens a skill's detail when SkillClickListener gets a tap on a skill the pet has.
    */
   PetSkillBook skillManager;
   /**
    * Last id passed to requestPet.
    */
   private int petId;

   public PetDetailWindow(View anchorView, Context context) {
      super(context);
      this.context = context;
      this.anchorView = anchorView;
      this.skillManager = new PetSkillBook(this.context);
      this.width = ViewGroup.LayoutParams.MATCH_PARENT;
      this.height = ViewGroup.LayoutParams.MATCH_PARENT;
      this.focusable = true;
      this.background = new BitmapDrawable();
      // Inflated with a null parent, so no parent applies the layout attributes of the layout's
      // root view.
      this.setContentView(LayoutInflater.from(this.context).inflate(R.layout.toprank_pet_detail, null));
      // super.contentView is read only after setContentView has taken the inflated layout, because every
      // lookup below searches it.
      this.contentView = super.contentView;
      // Each cast must match the view type in the layout. A mismatch throws ClassCastException
      // while the window is being built, and a missing id leaves the field null until its first
      // use.
      this.closeButton = (ImageButton)this.contentView.findViewById(R.id.bt_close);
      this.actionButton = (CButton)this.contentView.findViewById(R.id.button1);
      this.nameView = (CTextView)this.contentView.findViewById(R.id.pet_name);
      this.nameTopImage = (CImageView)this.contentView.findViewById(R.id.pet_nametopimgto);
      this.levelView = (TextView)this.contentView.findViewById(R.id.pet_level);
      this.powerView = (TextView)this.contentView.findViewById(R.id.pet_power);
      this.avatarView = (ImageView)this.contentView.findViewById(R.id.pet_avatar);
      this.skillGrid = (GridView)this.contentView.findViewById(R.id.pet_skill);
      this.strengthView = (TextView)this.contentView.findViewById(R.id.pet_pvalue);
      this.physiqueView = (TextView)this.contentView.findViewById(R.id.pet_hvalue);
      this.wakanView = (TextView)this.contentView.findViewById(R.id.pet_ivalue);
      this.psychokinesisView = (TextView)this.contentView.findViewById(R.id.pet_mvalue);
      this.speedView = (TextView)this.contentView.findViewById(R.id.pet_svalue);
      this.hpView = (TextView)this.contentView.findViewById(R.id.pet_lvalue);
      this.hitView = (TextView)this.contentView.findViewById(R.id.pet_hitvalue);
      this.atkView = (TextView)this.contentView.findViewById(R.id.pet_patkvalue);
      this.matkView = (TextView)this.contentView.findViewById(R.id.pet_matkvalue);
      this.missView = (TextView)this.contentView.findViewById(R.id.pet_dvalue);
      this.criticalView = (TextView)this.contentView.findViewById(R.id.pet_cvalue);
      this.defView = (TextView)this.contentView.findViewById(R.id.pet_pdvalue);
      this.tenacityView = (TextView)this.contentView.findViewById(R.id.pet_cdvalue);
      this.mdefView = (TextView)this.contentView.findViewById(R.id.pet_mdvalue);
      this.penetratingView = (TextView)this.contentView.findViewById(R.id.pet_ddvalue);
      this.syView = (TextView)this.contentView.findViewById(R.id.pet_syvalue);
      this.paBar = (ProgressBar)this.contentView.findViewById(R.id.pet_pavalue);
      this.iaBar = (ProgressBar)this.contentView.findViewById(R.id.pet_iavalue);
      this.laBar = (ProgressBar)this.contentView.findViewById(R.id.pet_lavalue);
      this.maBar = (ProgressBar)this.contentView.findViewById(R.id.pet_mavalue);
      this.haBar = (ProgressBar)this.contentView.findViewById(R.id.pet_havalue);
      this.saBar = (ProgressBar)this.contentView.findViewById(R.id.pet_savalue);
      this.paText = (CTextView)this.contentView.findViewById(R.id.pet_pavalue_progress);
      this.iaText = (CTextView)this.contentView.findViewById(R.id.pet_iavalue_progress);
      this.laText = (CTextView)this.contentView.findViewById(R.id.pet_lavalue_progress);
      this.maText = (CTextView)this.contentView.findViewById(R.id.pet_mavalue_progress);
      this.haText = (CTextView)this.contentView.findViewById(R.id.pet_havalue_progress);
      this.saText = (CTextView)this.contentView.findViewById(R.id.pet_savalue_progress);
      this.suggestionView = (CTextView)this.contentView.findViewById(R.id.pet_suggestion);
      this.describeView = (CTextView)this.contentView.findViewById(R.id.pet_describe);
      this.ratingBar = (RatingBar)this.contentView.findViewById(R.id.detail_star_value);
      // Both the close button and the action button only dismiss the window; neither of them sends
      // anything.
      this.closeButton.setOnClickListener(new CloseClickListener2(this));
      this.actionButton.setOnClickListener(new BottomButtonListener(this));
      this.detailRequest = new PetInfoReq(new PetDetailLoadListener(this));
      this.skillAdapter = new PetSkillAdapter(this.context);
      this.skillGrid.setAdapter(this.skillAdapter);
      // Taps on grid cells go to SkillClickListener, which indexes pet.skills by the tapped
      // position, so the adapter and pet must always be changed together.
      this.skillGrid.setOnItemClickListener(new SkillClickListener(this));
   }

   /**
    * Binds a pet already at hand without sending a request, and does not show the popup. The order
    * matches PetDetailUpdater.run: pet is stored before bindPet, so skill taps see the same pet
    * the views show.
    */
   public final void showPet(PetInfo petInfo) {
      this.pet = petInfo;
      this.skillAdapter.setPet(petInfo);
      this.bindPet(petInfo);
   }

   /**
    * Writes the views from petInfo. Its fields are read from the first line, so petInfo must not
    * be null. The stat texts are rewritten on every call, but the aptitude block below runs only
    * for a positive id.
    */
   protected final void bindPet(PetInfo petInfo) {
      // Each stat line is its resource label with the value appended directly, so any separator or
      // spacing has to come from the string resource.
      this.strengthView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_strength))).append(petInfo.strength).toString());
      this.physiqueView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_physique))).append(petInfo.physique).toString());
      this.wakanView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_wakan))).append(petInfo.wakan).toString());
      this.psychokinesisView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_psychokinesis))).append(petInfo.psychokinesis).toString());
      this.speedView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_speed))).append(petInfo.speed).toString());
      this.hpView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_hp))).append(petInfo.life).toString());
      this.hitView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_hit))).append(petInfo.hit).toString());
      // Attack ranges print minimum, two dashes, then maximum: a physical range of 120 to 150
      // reads as the label followed by 120--150.
      this.atkView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_atk))).append(petInfo.minPhysAtk).append("--").append(petInfo.maxPhysAtk).toString());
      this.matkView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_matk))).append(petInfo.minMagicAtk).append("--").append(petInfo.maxMagicAtk).toString());
      this.missView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_miss))).append(petInfo.miss).toString());
      this.criticalView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_critical))).append(petInfo.critical).toString());
      this.defView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_def))).append(petInfo.physDef).toString());
      this.tenacityView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_tenacity))).append(petInfo.tenacity).toString());
      this.mdefView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_mdef))).append(petInfo.magicDef).toString());
      this.penetratingView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.attr_penetrating))).append(petInfo.penetrating).toString());
      this.syView.setText(new StringBuilder(String.valueOf(this.context.getString(R.string.pet_sy))).append(petInfo.sy).toString());
      // The parentheses are added by string concatenation, so a null suggestion shows as (null).
      this.suggestionView.setText("(" + petInfo.suggestion + ")");
      this.describeView.setText(UiHelper.getItemDescription(petInfo));
      // The description's shadow uses the color for the pet's quality together with black.
      this.describeView.setShadowColors(UiHelper.getQualityColor(petInfo.quality), Color.rgb(0, 0, 0));
      // Aptitude bars: a value at or above its maximum is shown as full
      if (petInfo.id > 0) {
         int strengthPercent;
         String strengthText;
         // At or above the maximum, the text is the value followed by the full label inside the
         // #C2(...)# markup, which MarkupRenderer.toSpannable renders later. A maximum of 0 with a
         // non-negative value also lands here, so percent is called with a zero maximum only when
         // the value is negative.
         if (petInfo.strengthAptitude >= petInfo.maxStrengthAptitude) {
            strengthPercent = 100;
            strengthText = new StringBuilder(String.valueOf(petInfo.strengthAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            // Below the maximum, the text reads value/maximum, for example 30/120, and the bar
            // gets NumberUtil.percent's result truncated to int.
            strengthPercent = (int)NumberUtil.percent(petInfo.strengthAptitude, petInfo.maxStrengthAptitude);
            strengthText = new StringBuilder(String.valueOf(petInfo.strengthAptitude)).append("/").append(petInfo.maxStrengthAptitude).toString();
         }

         // Wakan, physique, psychokinesis, speed and hp below repeat the strength rule exactly,
         // each with its own value and maximum.
         int wakanPercent;
         String wakanText;
         if (petInfo.wakanAptitude >= petInfo.maxWakanAptitude) {
            wakanPercent = 100;
            wakanText = new StringBuilder(String.valueOf(petInfo.wakanAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            wakanPercent = (int)NumberUtil.percent(petInfo.wakanAptitude, petInfo.maxWakanAptitude);
            wakanText = new StringBuilder(String.valueOf(petInfo.wakanAptitude)).append("/").append(petInfo.maxWakanAptitude).toString();
         }

         int physiquePercent;
         String physiqueText;
         if (petInfo.physiqueAptitude >= petInfo.maxPhysiqueAptitude) {
            physiquePercent = 100;
            physiqueText = new StringBuilder(String.valueOf(petInfo.physiqueAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            physiquePercent = (int)NumberUtil.percent(petInfo.physiqueAptitude, petInfo.maxPhysiqueAptitude);
            physiqueText = new StringBuilder(String.valueOf(petInfo.physiqueAptitude)).append("/").append(petInfo.maxPhysiqueAptitude).toString();
         }

         int psychokinesisPercent;
         String psychokinesisText;
         if (petInfo.psychokinesisAptitude >= petInfo.maxPsychokinesisAptitude) {
            psychokinesisPercent = 100;
            psychokinesisText = new StringBuilder(String.valueOf(petInfo.psychokinesisAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            psychokinesisPercent = (int)NumberUtil.percent(petInfo.psychokinesisAptitude, petInfo.maxPsychokinesisAptitude);
            psychokinesisText = new StringBuilder(String.valueOf(petInfo.psychokinesisAptitude)).append("/").append(petInfo.maxPsychokinesisAptitude).toString();
         }

         int speedPercent;
         String speedText;
         if (petInfo.speedAptitude >= petInfo.maxSpeedAptitude) {
            speedPercent = 100;
            speedText = new StringBuilder(String.valueOf(petInfo.speedAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            speedPercent = (int)NumberUtil.percent(petInfo.speedAptitude, petInfo.maxSpeedAptitude);
            speedText = new StringBuilder(String.valueOf(petInfo.speedAptitude)).append("/").append(petInfo.maxSpeedAptitude).toString();
         }

         int hpPercent;
         String hpText;
         if (petInfo.hpAptitude >= petInfo.maxHpAptitude) {
            hpPercent = 100;
            hpText = new StringBuilder(String.valueOf(petInfo.hpAptitude)).append("#C2(").append(this.context.getString(R.string.ts_full)).append(")#").toString();
         } else {
            hpPercent = (int)NumberUtil.percent(petInfo.hpAptitude, petInfo.maxHpAptitude);
            hpText = new StringBuilder(String.valueOf(petInfo.hpAptitude)).append("/").append(petInfo.maxHpAptitude).toString();
         }

         // The views are not written in the order the values were computed: pa shows strength, ia
         // wakan, la hp, ma psychokinesis, ha physique and sa speed.
         this.paText.setText(MarkupRenderer.toSpannable(strengthText));
         this.paBar.setProgress(strengthPercent);
         this.iaText.setText(MarkupRenderer.toSpannable(wakanText));
         this.iaBar.setProgress(wakanPercent);
         this.laText.setText(MarkupRenderer.toSpannable(hpText));
         this.laBar.setProgress(hpPercent);
         this.maText.setText(MarkupRenderer.toSpannable(psychokinesisText));
         this.maBar.setProgress(psychokinesisPercent);
         this.haText.setText(MarkupRenderer.toSpannable(physiqueText));
         this.haBar.setProgress(physiquePercent);
         this.saText.setText(MarkupRenderer.toSpannable(speedText));
         this.saBar.setProgress(speedPercent);
      }

      // maxStar / 2 gives the star count, and max and progress are scaled by 1000 so half stars
      // can show. With maxStar 10 and star 7 that is 5 stars, max 5000 and progress 3500, which
      // fills three and a half stars. An odd maxStar such as 9 rounds down to 4 stars.
      this.ratingBar.setNumStars(petInfo.maxStar / 2);
      this.ratingBar.setMax(petInfo.maxStar / 2 * 1000);
      // Multiplying before dividing keeps the half: 7 * 1000 / 2 is 3500, while 7 / 2 * 1000 would
      // give 3000.
      this.ratingBar.setProgress(petInfo.star * 1000 / 2);
      if (petInfo != null) {
         // The avatar image is chosen by templateId and handed, as the bitmap
         // BitmapUtils.loadDensityBitmap returns, to GameConfig.setQualityStyle along with the
         // pet's quality.
         String imageName = UiHelper.getMonsterImageName(petInfo.templateId);
         GameConfig.setQualityStyle(petInfo.quality, this.avatarView, null, BitmapUtils.loadDensityBitmap(imageName));
         this.nameView.setText(petInfo.name);
         this.nameView.setGravity(Gravity.CENTER);
         Log.e("", "eg" + petInfo.pijie);
         Log.e("", "petquity" + petInfo.quality);
         int fusionGrade = petInfo.pijie;
         int quality = petInfo.quality;
         CImageView nameImage = this.nameTopImage;
         // Fusion grades 1 and 2 each pick their own badge, and any other grade clears it. Grade 0
         // sets a badge only at quality 5; at other qualities it clears the badge.
         switch(fusionGrade) {
         case 0:
            if (quality == 5) {
               nameImage.setImageResource(R.drawable.petfusionpijie3);
            } else {
               nameImage.setImageResource(0);
            }
            break;
         case 1:
            nameImage.setImageResource(R.drawable.petfusionpijie1);
            break;
         case 2:
            nameImage.setImageResource(R.drawable.petfusionpijie2);
            break;
         default:
            nameImage.setImageResource(0);
            break;
         }

         // Level and fight power are shown as bare numbers, with no label from resources.
         this.levelView.setText(String.valueOf(petInfo.level));
         this.powerView.setText(String.valueOf(petInfo.fight));
      }

   }

   /**
    * Shown over anchorView's window, centered with no offset.
    */
   public final void showAtCenter() {
      this.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
   }

   /**
    * The reply comes back through PetDetailLoadListener and PetDetailUpdater, which replace pet
    * and rebind, or close the window on a failure. Until then the views keep the earlier bind.
    */
   public final void requestPet(int petId) {
      // Stores the id and sends the request at once, with two GameState values read at call time.
      // Nothing here shows the popup, so callers pair this with showAtCenter.
      this.petId = petId;
      this.detailRequest.sendPetInfo(GameState.cachedIdA, GameState.cachedNameB, petId);
   }

   /**
    * Both button listeners and the failure path of PetDetailLoadListener close the window through
    * this method.
    */
   public final void closeWindow() {
      this.dismiss();
   }
}
