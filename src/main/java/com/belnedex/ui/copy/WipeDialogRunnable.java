/*
 * Runnable that sets up the panel's sweep controller and shows its wipe-count popup. It copies the
 * copy mode and host power into the controller. It builds a focusable popup that does not close on
 * outside touches, with the single tier preselected at 10:00 and a cost of minus costPower. Each
 * radio button's listener gets the base cost and both labels for its own tier. button1 starts the
 * sweep for copyLevel through SweepStartListener.
 */
package com.belnedex.ui.copy;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.uc.R;
import com.game.view.CButton;

final class WipeDialogRunnable
	implements Runnable
{
	final WipeDialogClickListener parent;

	WipeDialogRunnable(WipeDialogClickListener wipedialoglistener)
	{
		parent = wipedialoglistener;
	}

	public final void run()
	{
		UiSounds.getInstance().playClick();
		parent.panel.pendingUpdate = true;
		SweepController sweepcontroller = parent.panel.levelHelper;
		int i = parent.panel.copyLevel;
		int j = parent.panel.copyInfo.costPower;
		int k = parent.panel.copyState.mode;
		long l = parent.panel.host.power;
		sweepcontroller.ownedCount = k;
		sweepcontroller.ticketCount = l;
		sweepcontroller.confirmPopup = new PopupWindow(sweepcontroller.context);
		sweepcontroller.confirmPopup.setFocusable(true);
		// Outside touches do not dismiss the popup; the close button gets a CloseListener on the
		// controller.
		sweepcontroller.confirmPopup.setOutsideTouchable(false);
		sweepcontroller.confirmPopup.setBackgroundDrawable(new BitmapDrawable(sweepcontroller.context.getResources()));
		RelativeLayout relativelayout = (RelativeLayout)((LayoutInflater)sweepcontroller.context.getSystemService("layout_inflater")).inflate(R.layout.wipecountlayout, null, true);
		sweepcontroller.confirmPopup.setContentView(relativelayout);
		sweepcontroller.confirmPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		sweepcontroller.confirmPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		((TextView)relativelayout.findViewById(R.id.titletextview)).setText(sweepcontroller.context.getString(R.string.maincopy_wipe_title_common));
		((ImageButton)relativelayout.findViewById(R.id.msgclose)).setOnClickListener(new CloseListener(sweepcontroller));
		TextView timeText = (TextView)relativelayout.findViewById(R.id.wipe_time);
		timeText.setText("10:00");
		TextView powerText = (TextView)relativelayout.findViewById(R.id.wipe_power);
		// The cost label shows the base cost negated, so costPower 6 displays as -6.
		powerText.setText((new StringBuilder("-")).append(j).toString());
		RadioButton radiobutton = (RadioButton)relativelayout.findViewById(R.id.radio1);
		RadioButton radiobutton1 = (RadioButton)relativelayout.findViewById(R.id.radio5);
		RadioButton radiobutton2 = (RadioButton)relativelayout.findViewById(R.id.radio10);
		// a single ten-minute wipe is preselected
		radiobutton.setChecked(true);
		// 600000 ms matches the 10:00 label. These values are set by hand because setChecked above
		// ran before any listener was attached, so no tier listener fired for the preselected
		// button.
		sweepcontroller.remainingMillis = 600000L;
		sweepcontroller.multiplier = 1;
		sweepcontroller.requiredCount = j;
		radiobutton.setOnCheckedChangeListener(new SingleTierListener(sweepcontroller, j, timeText, powerText));
		radiobutton1.setOnCheckedChangeListener(new FiveTierListener(sweepcontroller, j, timeText, powerText));
		radiobutton2.setOnCheckedChangeListener(new TenTierListener(sweepcontroller, j, timeText, powerText));
		((CButton)relativelayout.findViewById(R.id.button1)).setOnClickListener(new SweepStartListener(sweepcontroller, i));
		// Shown centred over the activity's main view, with the controller keeping the popup in
		// confirmPopup.
		sweepcontroller.confirmPopup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}
}
