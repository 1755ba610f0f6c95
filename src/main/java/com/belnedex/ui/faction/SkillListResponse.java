/*
 * Stores the reply's RankInfo in the panel's studyData, then posts SkillListTask to the main
 * thread. That task reads the field, so it must be set before posting.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.RankInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SkillListResponse extends NetErrorHandler {
    final FactionPanel screen;

    SkillListResponse(final FactionPanel panel) {
        screen = panel;
    }

    public final void onSuccess(final Response response) {
        screen.studyData = (RankInfo) response.getData();
        ContextUtil.postOnMainThread(new SkillListTask(SkillListResponse.this));
    }
}
