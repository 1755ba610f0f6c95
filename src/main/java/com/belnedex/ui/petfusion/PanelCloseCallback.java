/*
 * Panel close listener that keeps a reference to its pet fusion panel but takes no action when
 * fired.
 */
package com.belnedex.ui.petfusion;

import com.belnedex.ui.base.EventListener;

final class PanelCloseCallback
  implements EventListener
{
  final PetFusionPanel panel;
  
  PanelCloseCallback(PetFusionPanel owner)
  {
    this.panel = owner;
  }

  @Override
  public final void onEvent() {}
}
