/*
 * Loads a density-scaled bitmap from a path and, if it loads, shows it in a MapNamePopup at the
 * top centre of the main view. It then starts the fade chain FadeOutListener, FadeInListener,
 * RecycleAnimListener, which ends by recycling the bitmap and dismissing.
 */
package com.belnedex.ui.popup;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

public final class LoadImageTask
  implements Runnable
{
  private final String path;
  final MapNamePopup popup;
  
  public LoadImageTask(MapNamePopup owner, String path)
  {
    this.popup = owner;
    this.path = path;
  }
  
  public final void run()
  {
	  MapNamePopup mapNamePopup = this.popup;
    String str = this.path;
    // Dismissing first clears any popup still showing before the new bitmap replaces the old one.
    mapNamePopup.dismiss();
    mapNamePopup.bitmap = BitmapUtils.loadDensityBitmap(str);
    // A null bitmap leaves the popup dismissed and starts no animation.
    if (mapNamePopup.bitmap != null)
    {
      mapNamePopup.imageView.setImageBitmap(mapNamePopup.bitmap);
      mapNamePopup.imageView.setVisibility(View.GONE);
      mapNamePopup.popup.showAtLocation(GameActivity.instance.mainView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int)DeviceInfo.dpToPx(100.0F));
      Animation animation = AnimationUtils.loadAnimation(mapNamePopup.context, R.anim.out_alpha);
      animation.setAnimationListener(new FadeOutListener(mapNamePopup));
      mapNamePopup.linearLayout.startAnimation(animation);
    }
  }
}
