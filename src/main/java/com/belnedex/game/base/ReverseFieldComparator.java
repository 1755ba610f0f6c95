/*
 * Orders StatusInfo by endTime, latest first, using the sign of the long difference instead of
 * casting it to int.
 */
package com.belnedex.game.base;

import com.belnedex.game.config.StatusInfo;

import java.util.Comparator;

final class ReverseFieldComparator implements Comparator {
   @Override
   public final int compare(Object s1, Object s2) {
      StatusInfo status1 = (StatusInfo)s1;
      StatusInfo status2 = (StatusInfo)s2;
      long l = status2.endTime - status1.endTime;
      return l > 0L?1:(l == 0L?0:-1);
   }
}
