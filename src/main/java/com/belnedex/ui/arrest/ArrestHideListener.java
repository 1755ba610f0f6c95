/*
 * Click handler that hides the ArrestRecordPage it was built with, whatever view was clicked.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class ArrestHideListener implements View.OnClickListener {
  final ArrestRecordPage page;

  ArrestHideListener(ArrestRecordPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    page.hide();
  }
}
