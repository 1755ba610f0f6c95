package com.belnedex.game.base;

import com.belnedex.game.model.provider.TaskProvider;

final class ValueReportTask implements Runnable {
   final ValueChangeListener owner;
   private final int value;

   ValueReportTask(ValueChangeListener owner, int value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void run() {
      // swordValue (battle power) is read when this runs, not when it was posted. A rise passes true with the
      // gain, anything else passes false with the loss as positive text. For example, 1200 to 1150
      // shows false "50".
      if(TaskProvider.getInstance().task.swordValue - this.value > 0) {
         GameActivity.instance.showFightNumbers(Boolean.valueOf(true), (new StringBuilder(String.valueOf(TaskProvider.getInstance().task.swordValue - this.value))).toString());
      } else {
         GameActivity.instance.showFightNumbers(Boolean.valueOf(false), (new StringBuilder(String.valueOf(this.value - TaskProvider.getInstance().task.swordValue))).toString());
      }

   }
}
