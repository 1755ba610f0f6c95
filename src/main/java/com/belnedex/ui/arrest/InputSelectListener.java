/*
 * Switches the static ArrestPanel instance to its input tab by running the shared tab handler,
 * then checks the radio, shows the panel again and hides this page.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class InputSelectListener implements View.OnClickListener {
  final ArrestRecordPage page;

  InputSelectListener(ArrestRecordPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    ArrestPanel.instance.clickListener.onClick(ArrestPanel.instance.inputRadio);
    ArrestPanel.instance.inputRadio.setChecked(true);
    ArrestPanel.instance.pageView.requestShow();
    page.hide();
  }
}
