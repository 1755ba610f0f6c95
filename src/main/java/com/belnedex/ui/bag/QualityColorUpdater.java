/*
 * Runnable that styles a SealSoulTipsPopup for a quality level. It gives the popup's name and
 * description name views the same text color and gives the icon view a matching quality image.
 * SealSoulTipsPopup.showItem passes it the pet's quality through runOnUiThread, so the view
 * changes happen on the UI thread.
 */
package com.belnedex.ui.bag;

import android.graphics.Color;

import com.belnedex.uc.R;

final class QualityColorUpdater implements Runnable {
   final SealSoulTipsPopup owner;
   private final int qualityLevel;

   QualityColorUpdater(SealSoulTipsPopup owner, int qualityLevel) {
      this.owner = owner;
      this.qualityLevel = qualityLevel;
   }

   @Override
   public final void run() {
      // Levels 0 to 5 select the white, green, blue, purple, orange and yellow images with
      // matching text colors; each case returns at once, so exactly one style is applied per run.
      switch(this.qualityLevel) {
      case 0:
         this.owner.nameText.setTextColor(Color.WHITE);
         this.owner.descriptionNameText.setTextColor(Color.WHITE);
         this.owner.iconImage.setImageResource(R.drawable.whitequalitybg);
         return;
      case 1:
         this.owner.nameText.setTextColor(Color.rgb(105, 235, 26));
         this.owner.descriptionNameText.setTextColor(Color.rgb(105, 235, 26));
         this.owner.iconImage.setImageResource(R.drawable.greenquality);
         return;
      case 2:
         this.owner.iconImage.setImageResource(R.drawable.bluequality);
         this.owner.nameText.setTextColor(Color.rgb(0, 156, 255));
         this.owner.descriptionNameText.setTextColor(Color.rgb(0, 156, 255));
         return;
      case 3:
         this.owner.iconImage.setImageResource(R.drawable.purplequality);
         this.owner.nameText.setTextColor(Color.rgb(156, 0, 255));
         this.owner.descriptionNameText.setTextColor(Color.rgb(156, 0, 255));
         return;
      case 4:
         this.owner.iconImage.setImageResource(R.drawable.orangequality);
         this.owner.nameText.setTextColor(Color.rgb(255, 100, 0));
         this.owner.descriptionNameText.setTextColor(Color.rgb(255, 100, 0));
         return;
      case 5:
         this.owner.iconImage.setImageResource(R.drawable.yellowquality);
         this.owner.nameText.setTextColor(Color.rgb(255, 215, 0));
         this.owner.descriptionNameText.setTextColor(Color.rgb(255, 215, 0));
         return;
      // Any level outside 0 to 5, negative ones included, gets the level 0 style: white text and
      // the white quality background.
      default:
         this.owner.nameText.setTextColor(Color.WHITE);
         this.owner.descriptionNameText.setTextColor(Color.WHITE);
         this.owner.iconImage.setImageResource(R.drawable.whitequalitybg);
      }
   }
}
