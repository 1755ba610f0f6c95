/*
 * Text labels in preset colours, shifted at construction so that x names the horizontal centre of
 * the text. Most Font constants pair a text colour with opaque black (-16777216 as an ARGB int) as
 * the second colour, all at the small text size. The black, white and yellow text fonts use other
 * second colours. forIndex maps an index to one of eight alternate fonts.
 */
package com.belnedex.base.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.base.texture.Font;

public final class ColoredTextLabel extends TextLabel {
   public static final Font GREEN = new Font(Color.rgb(105, 235, 26), -16777216, GameConfig.textSizeSmall);
   public static final Font BLUE = new Font(Color.rgb(0, 156, 255), -16777216, GameConfig.textSizeSmall);
   public static final Font GREEN_DUP = new Font(Color.rgb(105, 235, 26), -16777216, GameConfig.textSizeSmall);
   public static final Font WHITE = new Font(Color.rgb(255, 255, 255), -16777216, GameConfig.textSizeSmall);
   public static final Font YELLOW = new Font(Color.rgb(255, 255, 0), -16777216, GameConfig.textSizeSmall);
   public static final Font RED = new Font(Color.rgb(255, 0, 0), -16777216, GameConfig.textSizeSmall);
   public static final Font PURPLE = new Font(Color.rgb(159, 95, 159), -16777216, GameConfig.textSizeSmall);
   public static final Font BLACK_TEXT = new Font(-16777216, -1, GameConfig.textSizeSmall);
   public static final Font WHITE_TEXT = new Font(-1, 0, GameConfig.textSizeSmall);
   public static final Font YELLOW_TEXT = new Font(-256, 0, GameConfig.textSizeSmall);
   public static final Font CYAN = new Font(Color.rgb(16, 229, 255), -16777216, GameConfig.textSizeSmall);
   public static final Font GREEN_ALT = new Font(Color.rgb(105, 235, 26), -16777216, GameConfig.textSizeSmall);
   public static final Font BLUE_ALT = new Font(Color.rgb(0, 156, 255), -16777216, GameConfig.textSizeSmall);
   public static final Font VIOLET = new Font(Color.rgb(156, 0, 255), -16777216, GameConfig.textSizeSmall);
   public static final Font ORANGE = new Font(Color.rgb(255, 100, 0), -16777216, GameConfig.textSizeSmall);
   public static final Font YELLOW_ALT = new Font(Color.rgb(255, 255, 0), -16777216, GameConfig.textSizeSmall);
   /**
    * Aliases of existing fonts, so they are the same objects as WHITE_TEXT and RED.
    */
   public static final Font WHITE_ALT = WHITE_TEXT;
   public static final Font RED_ALT = RED;

   @SuppressLint({ "FloatMath" })
   public ColoredTextLabel(String content, int x, int y, Font font) {
      super(content, x, y, font);
      this.adjustLayout();
   }

   public ColoredTextLabel(String content, int x, int y, Font font, byte align) {
      super(content, x, y, font);
      // This constructor sets align to 2, so adjustLayout adds no line-height shift.
      this.align = 2;
      this.adjustLayout();
   }

   private void adjustLayout() {
      // Moves x left by half the measured width scaled by DeviceInfo.scaleX; with width 80 and
      // scaleX 1.5, it moves 60 pixels.
      this.x = (int)((double)this.x - (double)this.font.measureWidth(this.text) * DeviceInfo.scaleX / 2.0D);
      // Only align 1 pushes y down, by one scaled line height rounded up.
      this.y = (int)((double)this.y + (this.align == 1?Math.ceil((double)this.font.getLineHeight() * DeviceInfo.scaleY):0.0D));
   }

   /**
    * Indexes 0 to 7 map to the alternate fonts in order; any other value, negative included, gives
    * CYAN.
    */
   public static Font forIndex(int index) {
      switch(index) {
      case 0:
         return CYAN;
      case 1:
         return GREEN_ALT;
      case 2:
         return BLUE_ALT;
      case 3:
         return VIOLET;
      case 4:
         return ORANGE;
      case 5:
         return YELLOW_ALT;
      case 6:
         return WHITE_ALT;
      case 7:
         return RED_ALT;
      default:
         return CYAN;
      }
   }
}
