/*
 * Draws a unit's status bar as two stacked copies of a background strip above point (x, y). An HP
 * bar fills the top strip and an anger bar the bottom one, with an optional assist badge and
 * two-digit count to the left. The four textures are loaded on first construction and shared by
 * all instances. getSize reports the stacked height.
 */
package com.belnedex.base.ui;

import android.graphics.Rect;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.texture.Font;
import com.belnedex.base.texture.TextBatch;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.utils.BitmapUtils;

public final class StatusBarDrawable extends BaseDrawable {
   protected static TextureEntry bgTexture;
   protected static TextureEntry hpTexture;
   protected static TextureEntry angerTexture;
   protected static TextureEntry assistTexture;
   /**
    * Twice the background height, matching the two stacked strips.
    */
   protected static int statusBarHeight;
   private static Font labelFont;
   private int x;
   private int y;
   private int hp;
   private int maxHp;
   private int anger;
   private int maxAnger;
   private int assist;

   private StatusBarDrawable(int x, int y, int hp, int maxHp, int anger, int assist) {
      if(bgTexture == null) {
         bgTexture = BitmapUtils.loadTextureFromPath("battle_statusbarbg.png", null);
         statusBarHeight = bgTexture.height * 2;
      }

      if(hpTexture == null) {
         hpTexture = BitmapUtils.loadTextureFromPath("battle_hpbar.png", null);
      }

      if(angerTexture == null) {
         angerTexture = BitmapUtils.loadTextureFromPath("battle_angerbar.png", null);
      }

      if(assistTexture == null) {
         assistTexture = BitmapUtils.loadTextureFromPath("battle_assistbar.png", null);
      }

      this.x = x;
      this.y = y;
      this.hp = hp;
      this.maxHp = maxHp;
      this.anger = anger;
      // Anger is measured against a fixed maximum of 150.
      this.maxAnger = 150;
      this.assist = assist;
   }

   /**
    * The marker argument only selects this public overload.
    */
   public StatusBarDrawable(int x, int y, int hp, int maxHp, int anger, int assist, byte marker) {
      this(x, y, hp, maxHp, anger, assist);
   }

   @Override
   public final int getSize() {
      return statusBarHeight;
   }

   @Override
   public final void draw(TextBatch batch) {
      if(this.assist > 0) {
         if(labelFont == null) {
            labelFont = new Font((int) DeviceInfo.dpToPx(10.0F));
         }

         // The badge sits left of the top strip, with its right edge at the strip's left edge.
         batch.drawRegion(assistTexture, this.x - bgTexture.width / 2 - assistTexture.width, this.y - bgTexture.height * 2);
         // Counts under 10 get a leading zero, so 7 prints as 07.
         batch.drawText((new StringBuilder(String.valueOf(this.assist < 10?"0":""))).append(this.assist).toString(), this.x - bgTexture.width / 2 - assistTexture.width / 2, this.y - bgTexture.height * 2 + assistTexture.height / 2 + 4, 1, labelFont);
      }

      batch.drawRegion(bgTexture, this.x - bgTexture.width / 2, this.y - bgTexture.height);
      batch.drawRegion(bgTexture, this.x - bgTexture.width / 2, this.y - bgTexture.height * 2);
      Rect source = new Rect();
      Rect target = new Rect();
      if(this.hp > 0) {
         // Fill width is hp / maxHp of the strip width minus a 2-pixel inset on each side; with hp
         // 50, maxHp 200 and a 104-pixel strip, it is 25 pixels.
         int hpWidth = (int)((double)this.hp / (double)this.maxHp * (double)(bgTexture.width - 4));
         source.left = 0;
         source.top = 0;
         source.right = hpTexture.width;
         source.bottom = hpTexture.height;
         target.left = this.x - bgTexture.width / 2 + 2;
         target.top = this.y - bgTexture.height * 2 + 1;
         target.right = hpWidth + target.left;
         target.bottom = target.top + hpTexture.height;
         batch.drawRegionRect(hpTexture, source, target, -1);
      }

      // A zero or negative value skips its bar. The anger bar reuses the Rects, whose left and top
      // stay 0. With anger 75 of 150, the bar fills half the inner width.
      if(this.anger > 0) {
         int angerWidth = (int)((double)this.anger / (double)this.maxAnger * (double)(bgTexture.width - 4));
         source.right = angerTexture.width;
         source.bottom = angerTexture.height;
         target.left = this.x - bgTexture.width / 2 + 2;
         target.top = this.y - bgTexture.height + 1;
         target.right = angerWidth + target.left;
         target.bottom = target.top + angerTexture.height;
         batch.drawRegionRect(angerTexture, source, target, -1);
      }

   }
}
