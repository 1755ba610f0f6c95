/*
 * Starts frame animations on a PictureView just before its first draw, then removes itself. It
 * must be registered as a pre-draw listener on the view's ViewTreeObserver. onPreDraw starts the
 * foreground drawable and the background drawable when either one is an AnimationDrawable.
 */
package com.game.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

final class AnimationStarter implements ViewTreeObserver.OnPreDrawListener {
    final PictureView pictureView;

    AnimationStarter(PictureView view) {
        this.pictureView = view;
    }

    @Override
    public final boolean onPreDraw() {
        Drawable drawable = pictureView.getDrawable();
        Drawable background = pictureView.getBackground();
        
        // Foreground and background are checked separately, so both animate when both are
        // AnimationDrawables.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.start();
        }
        if (background != null && background instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) background;
            ad.start();
        }
        // Removing the listener makes this run only once. Returning false cancels the current draw
        // pass, so the view draws on a later frame with the animations already running.
        pictureView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
