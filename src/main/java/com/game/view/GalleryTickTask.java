/*
 * Timer task that sends message 1 to the gallery's scrollHandler on each run, with the same effect
 * as GalleryScrollTask.
 */
package com.game.view;

import java.util.TimerTask;

final class GalleryTickTask extends TimerTask 
{
	 final MyGallery gallery;
	 
  GalleryTickTask (final MyGallery gallery) {
  	super();
  	this.gallery = gallery;
  }
 
  public final void run() {
  	gallery.scrollHandler. sendEmptyMessage(1);
  }
}
