/*
 * Response callback for the fusion panel's list request: a successful response is wrapped in a
 * FusionPanelUpdater and posted to the main thread, while onFailure takes no action.
 */
package com.belnedex.ui.petfusion;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class PetFusionNetCallback
  implements ResponseCallback
{
  final PetFusionPanel panel;
  
  PetFusionNetCallback(PetFusionPanel outer)
  {
    this.panel = outer;
  }
  
  @Override
  public final void onSuccess(Response response)
  {
    ContextUtil.postOnMainThread(new FusionPanelUpdater(this, response));
  }
  
  @Override
  public final void onFailure(Response response, Exception e) {}
}
