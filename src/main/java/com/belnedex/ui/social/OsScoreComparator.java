/*
 * Comparator for friend entry maps by their Integer "os" value; each map must hold one.
 */
package com.belnedex.ui.social;

import java.util.Comparator;
import java.util.Map;

final class OsScoreComparator implements Comparator {
   OsScoreComparator(FriendListResponseHandler handler) {
      this.handler = handler;
   }

   // orders entries by their "os" value, highest first
   public final int compare(Object first, Object second) {
      // Subtracts first from second. For example, first 3 and second 7 give 4, so second sorts
      // ahead.
      return ((Integer)((Map)second).get("os")).intValue() - ((Integer)((Map)first).get("os")).intValue();
   }

   final FriendListResponseHandler handler;
}
