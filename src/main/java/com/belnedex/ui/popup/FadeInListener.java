/*
 * Third step of the MapNamePopup fade sequence: when the image's fade ends, it fades the popup's
 * layout with in_alpha and hands the end of that animation to RecycleAnimListener, which frees the
 * bitmap.
 */
package com.belnedex.ui.popup;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belnedex.uc.R;

final class FadeInListener
implements Animation.AnimationListener
{
  FadeInListener(FadeOutListener owner)
  {
    this.popup = owner;
  }
  final FadeOutListener popup;
  
  public final void onAnimationEnd(Animation animation)
  {
    animation = AnimationUtils.loadAnimation(this.popup.popup.context, R.anim.in_alpha);
    this.popup.popup.linearLayout.startAnimation(animation);
    animation.setAnimationListener(new RecycleAnimListener(this));
  }

  
  public final void onAnimationRepeat(Animation animation)
  {
  }

  
  public final void onAnimationStart(Animation animation)
  {
  }
}
