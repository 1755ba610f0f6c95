/*
 * Shows a centered popup with one game module's icon, a frame animation and an animated arrow. The
 * module id picks the icon from moduleIcons and later selects the click behaviour in
 * ModuleClickListener. ArrowStartListener starts the animations on first draw, and every show
 * method first checks the id against the table.
 */
package com.belnedex.ui.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
public final class ModulePopup extends PopupWindow {
	
	/**
	 * Index into moduleIcons, and the key that ModuleClickListener switches on.
	 */
	int moduleId;

	ViewGroup root;

	ImageView iconView;

	LinearLayout animationLayout;

	ImageView arrowView;

	Animation arrowAnim;

	Context context;

	public ModulePopup (Context c, int i) {
		super(c);
		context = c;
		moduleId = i;
		final SoundClip clickSound = SoundManager.getInstance().getResSound(R.raw.ui15);
		// Views are built only for ids inside the table that have a nonzero entry. For example, id
		// 25 maps to 0 and id 39 lies past the 39-entry table, so root and the other view fields
		// stay null.
		if (i < moduleIcons.length && moduleIcons[i] != 0) {
			LayoutInflater li = (LayoutInflater)((Activity)c).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			root = (ViewGroup)li.inflate(R.layout.moduleborn, null, true);
			setContentView(root);
			setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// No background drawable and no window animation; the popup takes focus and does not
			// react to touches outside it.
			setBackgroundDrawable(null);
			setAnimationStyle(0);
			setOutsideTouchable(false);
			setFocusable(true);
			// add layer
			animationLayout = (LinearLayout)root.findViewById(R.id.animationIV);
			iconView = (ImageView) root.findViewById(R.id.moduleicon);
			arrowView = (ImageView) root.findViewById(R.id.arrows);
			// set icon
			iconView.setImageResource(moduleIcons[moduleId]);
			iconView.setClickable(true);
			iconView.setOnClickListener(new ModuleClickListener(this, clickSound));
			// The pre-draw listener starts the animations once the content is about to draw, then
			// removes itself.
			root.getViewTreeObserver().addOnPreDrawListener(new ArrowStartListener(this));
		}
	}

	public final void show () {
		// check if have active module
		if (moduleId < moduleIcons.length && moduleIcons[moduleId] != -1) {
			showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public final void showAsDropDown (View anchor) {
		// check if have active module
		if (moduleId < moduleIcons.length && moduleIcons[moduleId] != -1) {
			super.showAsDropDown(anchor);
		}
	}

	@Override
	public final void showAsDropDown (View anchor, int xoff, int yoff) {
		if (moduleId < moduleIcons.length && moduleIcons[moduleId] != -1) {
			super.showAsDropDown(anchor, xoff, yoff);
		}
	}

	@Override
	public final void showAtLocation (View parent, int gravity, int x, int y) {
		if (moduleId < moduleIcons.length && moduleIcons[moduleId] != -1) {
			super.showAtLocation(parent, gravity, x, y);
		}
	}

	/**
	 * Icon drawables indexed by module id; a 0 entry means the id has no icon, and the constructor
	 * builds no views for it.
	 */
	private static int[] moduleIcons = {
			R.drawable.missionopen,
			R.drawable.charan20131028,
			R.drawable.packn20131028,
			R.drawable.petn20131028,
			R.drawable.missionn20131028,
			R.drawable.friendn20131028, 
			R.drawable.gangn20131028,
			R.drawable.mallnew,
			R.drawable.systemn,
			R.drawable.papawn,
			R.drawable.activitymainicon,
			R.drawable.arenan20131028,
			R.drawable.enchantn,
			R.drawable.instancen20131028,
			R.drawable.elitetowern20131028,
			R.drawable.summonn20131028,
			R.drawable.auctionn20131028,
			R.drawable.eliten20131028,
			R.drawable.rechargegiftn20131028,
			R.drawable.giftn20131028,
			R.drawable.mail,
			R.drawable.gm20131028,
			// 22 - 29
			0, 0, 0, 0, 0, 0, 0, 0,
			// 30
			R.drawable.petgetn,
			// 31 - 37
			0, 0, 0, 0, 0, 0, 0,
			// 38
			R.drawable.envolven};

}
