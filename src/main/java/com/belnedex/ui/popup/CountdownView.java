package com.belnedex.ui.popup;

import android.content.Context;
import android.view.View;

import com.belnedex.net.req.ProfileRequest;
import com.belnedex.utils.ContextUtil;
import com.game.view.ToggleTask;

public final class CountdownView extends ToggleTask {
	
	private Context context;
	private View anchorView;
	Runnable tickTask;
	public ProfileRequest request;
	private static CountdownView instance;
	
	//计数器
	public CountdownView(Context context, View view)
	{
		// The most recently constructed view replaces any earlier one in the static field.
		instance = this;
		this.context = context;
		this.anchorView = view;
		this.tickTask = new CountdownTask2(this);
		this.request = new ProfileRequest(new RechargeResultCallback(this));
		// The first tick runs one second after construction. CountdownTask2 then reschedules
		// itself every second.
		ContextUtil.scheduleDelayed(tickTask, 1000L);
	}
	
	boolean rewarded = false;
	
	int index = -1;

	@Override
	public final void onStop()
	{
	}

	@Override
	public final void onRun()
	{
	}

	@Override
	public final void start2()
	{
	}
}
