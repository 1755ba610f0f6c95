package com.belnedex.game.base;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.ContextUtil;

final class ValueChangeListener implements Listener {
   int lastValue = -1;

   @Override
   public final void onChanged() {
      // -1 means no value has been seen yet. The first notification only records swordValue (battle power) and
      // posts nothing.
      if(this.lastValue != TaskProvider.getInstance().task.swordValue && this.lastValue != -1) {
         int oldValue = this.lastValue;
         ContextUtil.postOnMainThread(new ValueReportTask(this, oldValue));
      }

      this.lastValue = TaskProvider.getInstance().task.swordValue;
   }
}
