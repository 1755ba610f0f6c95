/*
 * Start-button handler for the detail panel. During teach mission 10 it ignores clicks unless
 * TouchGuard's active view is shown. It also ignores clicks while panel.stopped is set. Otherwise
 * it sets stopped and starts the fight at once, unless the first player reward has itemId 3 and
 * the task level is 20 or more.
 */
package com.belnedex.ui.copy;

import android.text.Html;
import android.view.View;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.stage.StageReward;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;
import com.game.view.TouchGuard;

final class StartButtonListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;

	StartButtonListener(MainCopyPanel maincopypanel)
	{
		panel = maincopypanel;
	}

	public final void onClick(View view)
	{
		boolean flag = TeachConst.curTeach == 10;
		if(!flag || TouchGuard.isActiveShown())
		{
			if(!panel.stopped)
			{
				panel.stopped = true;
				// Only itemId 3 at task level 20 or above reaches the power check. For example,
				// itemId 3 at level 25 with mode 4 and costPower 6 gives the low-power toast.
				if(((StageReward)panel.copyState.players.get(0)).itemId != 3)
					MainCopyPanel.fightNextSection(panel);
				else
				if(TaskProvider.getInstance().task.level < 20)
					MainCopyPanel.fightNextSection(panel);
				else
				if(panel.copyState.mode < panel.copyInfo.costPower)
				{
					// Cleared so the button works again after the toast. The dialog path leaves it
					// set until WaitClickListener clears it.
					panel.stopped = false;
					MessageUtils.showToast(R.string.maincopy_least_power);
				} else
				{
					MessageBox messagebox = new MessageBox(panel.host.context);
					messagebox.setClosable(false);
					messagebox.setIconType(1);
					messagebox.setTitle(panel.host.context.getString(R.string.maincopy_started));
					messagebox.setMessage(Html.fromHtml(String.format(panel.host.context.getString(R.string.maincopy_warnning2), new Object[] {
						panel.copyInfo.name, Integer.valueOf(panel.copyInfo.costPower)
					})));
					messagebox.addLongButton(R.string.maincopy_wait, new WaitClickListener(this, messagebox));
					messagebox.addLongButton(R.string.maincopy_start, new StartClickListener2(this, messagebox));
					messagebox.show();
					return;
				}
			}
		}
	}
}
