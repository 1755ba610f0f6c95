/*
 * Touch handler for the tree dialog that spawns one coin on each finger-down while countdown is
 * negative. It returns false, so the touched view still handles the event itself.
 */
package com.belnedex.ui.moneytree;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TreeTouchListener implements OnTouchListener {
  final MoneyTreeDialog2 tree;

  TreeTouchListener(MoneyTreeDialog2 tree) {
    this.tree = tree;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if ((tree.countdown < 0) && (event.getAction() == MotionEvent.ACTION_DOWN)) {
      tree.treeView.spawnCoin();
    }
    return false;
  }
}
