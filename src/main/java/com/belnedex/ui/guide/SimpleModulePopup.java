/*
 * Builds a ModulePopup-style popup from any drawable and action id rather than a module id. It
 * inflates the same layout, shows the drawable as a clickable icon, and wires up
 * SimpleModuleClickListener and SimpleArrowStartListener. Its show overrides pass straight through
 * to PopupWindow with no table check.
 */
package com.belnedex.ui.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnedex.game.base.GameActivity;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.uc.R;

@SuppressLint("ViewConstructor")
public final class SimpleModulePopup extends PopupWindow {
	
	ViewGroup root;

	ImageView iconView;

	LinearLayout animationLayout;

	ImageView arrowView;

	Animation arrowAnim;

	Context context;

	/**
	 * The view is always inflated here, so every view field is set once construction finishes;
	 * arrowAnim waits for the first draw.
	 */
	public SimpleModulePopup (Context c, int actionID, Drawable drawable) {
		super(c);
		context = c;
		final SoundClip clickSound = SoundManager.getInstance().getResSound(R.raw.ui15);
		// inflate view
		LayoutInflater li = (LayoutInflater)((Activity)c).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		root = (ViewGroup)li.inflate(R.layout.moduleborn, null, true);
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// No background drawable and no window animation; the popup takes focus and does not react
		// to touches outside it.
		setBackgroundDrawable(null);
		setAnimationStyle(0);
		setOutsideTouchable(false);
		setFocusable(true);
		// add layer
		animationLayout = (LinearLayout)root.findViewById(R.id.animationIV);
		iconView = (ImageView) root.findViewById(R.id.moduleicon);
		arrowView = (ImageView) root.findViewById(R.id.arrows);
		// set icon
		iconView.setImageDrawable(drawable);
		iconView.setClickable(true);
		// actionID goes straight to the click listener, which queues it as the action.
		iconView.setOnClickListener(new SimpleModuleClickListener(this, clickSound, actionID));
		root.getViewTreeObserver().addOnPreDrawListener(new SimpleArrowStartListener(this));
	}

	public final void show () {
		showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}

	@Override
	public final void showAsDropDown (View anchor) {
		super.showAsDropDown(anchor);
	}

	@Override
	public final void showAsDropDown (View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public final void showAtLocation (View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

}
