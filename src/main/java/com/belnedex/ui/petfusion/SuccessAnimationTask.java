/*
 * Runnable that shows the success image on top of the info layout's other views and starts the
 * platform fade-in on it, loading the animation through the panel's context.
 */
package com.belnedex.ui.petfusion;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.game.view.CImageView;

/**
 * Fades the success image in over the fused pet's info.
 */
final class SuccessAnimationTask implements Runnable {
	final PetFusionPanel owner;
	private final CImageView image;
	private final RelativeLayout layout;

	SuccessAnimationTask(PetFusionPanel panel, CImageView imageView, RelativeLayout infoLayout) {
		this.owner = panel;
		this.image = imageView;
		this.layout = infoLayout;
	}

	@Override
	public final void run() {
		// The image is raised first so the fade is not drawn behind the pet info views.
		layout.bringChildToFront(image);
		image.setVisibility(View.VISIBLE);
		image.startAnimation(AnimationUtils.loadAnimation(owner.context, android.R.anim.fade_in));
	}
}
