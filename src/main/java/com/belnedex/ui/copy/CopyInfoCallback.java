/*
 * Handles the stage-info response by storing the StageInfo on the host screen and copying its
 * chapter and level there. It then picks a selected index and posts CopyInfoUpdater to the main
 * thread to redraw.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.game.stage.StageInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.List;

final class CopyInfoCallback extends NetErrorHandler {
	final MainCopyPanel2 host;

	CopyInfoCallback(MainCopyPanel2 parent) {
		this.host = parent;
	}

	@Override
	public final void onSuccess(Response resp) {
		host.stageInfo = (StageInfo) resp.getData();
		host.level = host.stageInfo.chapter;
		host.stageIndex = host.stageInfo.level;
		// An empty or null monster list refreshes the host and shows a failure toast, and nothing
		// is posted.
		if (host.stageInfo.monsters == null || host.stageInfo.monsters.size() <= 0) {
			host.refresh();
			MessageUtils.showToast(R.string.maincopy_failed_getdata);
		} else {
			if (!host.busy) {
				MainCopyPanel2 frame = host;
				List stageList = frame.stageInfo.monsters;
				// With no selection, this picks the entry before the first one with openStatus 0,
				// or the last entry when none has it. For example, statuses 1,1,0 give index 1 and
				// statuses 1,1,1 give index 2.
				if (frame.selectedIndex == -1) {
					int stageCount = stageList.size();
					for (int i = 0; i < stageCount; i++) {
						if (((MainCopyInfo) stageList.get(i)).openStatus == 0) {
							frame.selectedIndex = i - 1;
							break;
						}
					}
					if (frame.selectedIndex == -1)
						frame.selectedIndex = stageCount - 1;
				} else {
					// An existing selection moves back by one.
					frame.selectedIndex--;
				}
			}
			ContextUtil.postOnMainThread(new CopyInfoUpdater(this));
		}
	}
}
