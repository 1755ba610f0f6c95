/*
 * Handles a click for ActivityListAdapter: a task level of 35 or more calls
 * ActionDispatcher.clearCache(), and anything lower, such as 34, only shows the apply_if string as
 * a short toast.
 */
package com.belnedex.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.net.ActionDispatcher;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ApplyClickListener implements View.OnClickListener {
	final ActivityListAdapter owner;
	
	ApplyClickListener(ActivityListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		if (TaskProvider.getInstance().task.level >= 35)
			ActionDispatcher.clearCache();
		else
		    MessageUtils.showToast(owner.context.getResources().getString(R.string.apply_if), Toast.LENGTH_SHORT, 0);
	}
}
