/*
 * Switches the static ArrestPanel instance to its output tab by running the shared tab handler,
 * then checks the radio, shows the panel again and hides this page.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class OutputSelectListener implements View.OnClickListener {
  final ArrestRecordPage page;

  OutputSelectListener(ArrestRecordPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View view) {
    ArrestPanel.instance.clickListener.onClick(ArrestPanel.instance.outputRadio);
    ArrestPanel.instance.outputRadio.setChecked(true);
    ArrestPanel.instance.pageView.requestShow();
    page.hide();
  }
}
