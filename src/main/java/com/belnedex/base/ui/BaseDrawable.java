/*
 * Base for things drawn onto a TextBatch; callers use the final render, which forwards to the
 * subclass's draw.
 */
package com.belnedex.base.ui;

import com.belnedex.base.texture.TextBatch;

public abstract class BaseDrawable {
   protected BaseDrawable() {
   }

   public int getSize() {
      return 0;
   }

   protected abstract void draw(TextBatch batch);

   public final void render(TextBatch batch) {
      this.draw(batch);
   }
}
