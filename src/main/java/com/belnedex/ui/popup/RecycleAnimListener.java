/*
 * Last step of the MapNamePopup fade sequence: when the layout fade ends, it detaches the bitmap
 * from the image view, recycles it and dismisses the popup window.
 */
package com.belnedex.ui.popup;

import android.view.animation.Animation;

final class RecycleAnimListener
implements Animation.AnimationListener
{
  RecycleAnimListener(FadeInListener owner)
  {
    this.popup = owner;
  }
  final FadeInListener popup;
  
  public final void onAnimationEnd(Animation animation)
  {
	popup.popup.popup.imageView.setAnimation(null);
	// The image is unset before recycle so the view never draws a recycled bitmap.
	popup.popup.popup.imageView.setImageBitmap(null);
    if (popup.popup.popup.bitmap != null)
    {
    	popup.popup.popup.bitmap.recycle();
    }
    popup.popup.popup.popup.dismiss();
  }

  
  public final void onAnimationRepeat(Animation animation)
  {
  }

  
  public final void onAnimationStart(Animation animation)
  {
  }
}
