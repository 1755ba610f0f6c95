/*
 * Closes the guess panel. It hides the panel, stops its animations, strips the backgrounds and
 * drawable callbacks, recycles the five bitmaps open() loaded, and asks for a garbage collection.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.utils.BitmapUtil;

/**
 * Hides the panel and releases its images. open() rebuilds all of them on the next show.
 */
final class CloseClickListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	CloseClickListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.totalLayout.setVisibility(View.GONE);		
		GuessEightPanel.viewHelper.requestHide();
		// Setting 1 before toggleAnimations makes the posted runnable stop all six animations. The
		// runnable runs later on the main thread and still finds the drawable fields, because they
		// are not nulled here.
		owner.animationState = 1;
		owner.toggleAnimations();
		owner.backgroundLayout.setBackgroundResource(0);
		owner.leftAnimation.setBackgroundResource(0);
		owner.rightAnimation.setBackgroundResource(0);
		owner.leftUp.setBackgroundResource(0);
		owner.leftDown.setBackgroundResource(0);
		owner.rightUp.setBackgroundResource(0);
		owner.rightDown.setBackgroundResource(0);
		owner.guessWindow.setBackgroundResource(0);
		owner.leftGangImage.setBackgroundResource(0);
		owner.rightGangImage.setBackgroundResource(0);
		owner.host.setBackgroundResource(0);
		owner.guessLayout.setBackgroundResource(0);		
		owner.betAction.setBackgroundResource(0);
		owner.leftBowl.setBackgroundResource(0);
		owner.rightBowl.setBackgroundResource(0);
		// Clearing the callbacks drops the animation drawables' references back to their views.
		owner.leftAnimationDrawable.setCallback(null);
		owner.rightAnimationDrawable.setCallback(null);
		owner.leftUpDrawable.setCallback(null);
		owner.leftDownDrawable.setCallback(null);
		owner.rightUpDrawable.setCallback(null);
		owner.rightDownDrawable.setCallback(null);
		owner.guessWindow.setBackgroundDrawable(null);
		owner.guessLayout.setBackgroundDrawable(null);
		owner.leftGangImage.setBackgroundDrawable(null);
		owner.rightGangImage.setBackgroundDrawable(null);
		owner.host.setBackgroundDrawable(null);
		// Recycling happens after the views have let go of these drawables, so no view is left
		// drawing a recycled bitmap. open() has to load new ones before the panel is shown again.
		BitmapUtil.recycleDrawable(owner.curtainDrawable);
		BitmapUtil.recycleDrawable(owner.deskDrawable);
		BitmapUtil.recycleDrawable(owner.leftGangDrawable);
		BitmapUtil.recycleDrawable(owner.rightGangDrawable);
		BitmapUtil.recycleDrawable(owner.hostDrawable);
		System.gc();
	}
}
