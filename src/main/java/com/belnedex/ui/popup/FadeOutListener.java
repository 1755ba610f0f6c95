/*
 * Second step of the MapNamePopup fade sequence, started by LoadImageTask: when the layout's first
 * fade ends, it reveals the image view hidden there, runs out_alpha on it and chains
 * FadeInListener.
 */
package com.belnedex.ui.popup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belnedex.uc.R;

final class FadeOutListener
implements Animation.AnimationListener
{
  FadeOutListener(MapNamePopup mapNamePopup) {
    this.popup = mapNamePopup;
  }
  final MapNamePopup popup;

  
  public final void onAnimationEnd(Animation animation)
  {
	  // Clears the animation left on the popup's view before the next one starts.
	  this.popup.view.setAnimation(null);
	  this.popup.imageView.setVisibility(View.VISIBLE);
      animation = AnimationUtils.loadAnimation(this.popup.context, R.anim.out_alpha);
      this.popup.imageView.startAnimation(animation);
      animation.setAnimationListener(new FadeInListener(this));
  }

  
  public final void onAnimationRepeat(Animation animation)
  {
  }

  
  public final void onAnimationStart(Animation animation)
  {
  }
}
