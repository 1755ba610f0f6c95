/*
 * Click handler on the detail panel with three outcomes. If copyState.state is 1, it shows a
 * warning box whose OK only dismisses it. If the copy id is 1 and progress is 0 or less, it shows
 * a not-finished toast. Otherwise it resets the host's selected index to -1 and requests chapter
 * info again.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.MessageBox;

final class MainCopyStartListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;

	MainCopyStartListener(MainCopyPanel maincopypanel)
	{
		panel = maincopypanel;
	}

	public final void onClick(View view)
	{
		if(panel.copyState.state == 1)
		{
			MessageBox messagebox = new MessageBox(panel.host.context);
			messagebox.setClosable(false);
			messagebox.setIconType(1);
			messagebox.setTitle(panel.host.context.getString(R.string.maincopy_warnning));
			messagebox.setMessage(panel.host.context.getString(R.string.maincopy_warnning3));
			messagebox.addLongButton(R.string.ok, new WarningConfirmListener(this, messagebox));
			messagebox.show();
			return;
		}
		if(panel.copyInfo.id == 1 && panel.copyInfo.progress <= 0)
		{
			MessageUtils.showToast(R.string.maincopy_not_finish);
			return;
		} else
		{
			panel.host.selectedIndex = -1;
			panel.host.stageRequest.sendChapterInfoReq(GameState.cachedIdA, GameState.cachedNameB);
			return;
		}
	}
}
