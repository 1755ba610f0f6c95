/*
 * Applies a DetailInfo result to the views of owner.owner, choosing one of two layouts by stage.
 * Stage 0 loads info.children into the not-joined list, hides every detail panel and shows the
 * not-joined layout. Stage 1 either replays a click on the study tab, when the isShowing flag was
 * set, or fills the message panel from info. It then sets the tab and apply rights from
 * info.minCount and shows the exchange, content and detail panels. Any other stage value changes
 * nothing. Each visibility change is guarded by a check, so views that are already in the wanted
 * state are not reset.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.config.data.DetailInfo;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ViewUtil;

final class DetailUpdateTask implements Runnable {

    final FactionSkillInfoCallback owner;
    private final int stage;
    private final DetailInfo info;

    DetailUpdateTask(FactionSkillInfoCallback factionskillinfocallback, int j, DetailInfo detailinfo) {
        owner = factionskillinfocallback;
        stage = j;
        info = detailinfo;
    }

    @Override
    public final void run() {
        if(stage == 0) {
            // The adapter keeps this list reference and notifies its views, so the not-joined rows
            // are refreshed before the layout is shown.
            owner.owner.notJoinAdapter.setItems(info.children);
            if(owner.owner.exchangeLayout.getVisibility() == View.VISIBLE)
                owner.owner.exchangeLayout.setVisibility(View.GONE);
            if(owner.owner.detailsLayout.getVisibility() == View.VISIBLE)
                owner.owner.detailsLayout.setVisibility(View.GONE);
            if(owner.owner.contentLayout.getVisibility() == View.VISIBLE)
                owner.owner.contentLayout.setVisibility(View.GONE);
            if(owner.owner.contentBgLayout.getVisibility() == View.VISIBLE)
                owner.owner.contentBgLayout.setVisibility(View.GONE);
            if(owner.owner.notJoinLayout.getVisibility() != View.VISIBLE)
                owner.owner.notJoinLayout.setVisibility(View.VISIBLE);
        }
        // Stage 1 while isShowing is set only clears the flag and hands off to the tab listener,
        // leaving the message fields untouched for this run.
        if(stage == 1)
            if(owner.owner.isShowing) {
                owner.owner.isShowing = false;
                owner.owner.tabClickListener.onClick(owner.owner.studyTab);
            } else {
                owner.owner.msgNumber.setText(String.valueOf(info.kind));
                owner.owner.msgName.setText(String.valueOf(info.detailName));
                owner.owner.msgLevel.setText(String.valueOf(info.maxCount));
                owner.owner.msgCount.setText((new StringBuilder(String.valueOf(info.width))).append("/").append(info.height).toString());
                owner.owner.msgChairman.setText(info.iconName);
                owner.owner.msgPosition.setText(PositionResolver.positionNameRes(info.minCount));
                owner.owner.msgMoney.setText(String.valueOf(info.startTime));
                owner.owner.msgExp.setText(String.valueOf(info.expireTime));
                owner.owner.msgContribution.setText((new StringBuilder(String.valueOf(info.updateTime))).append("/").append(info.createTime).toString());
                owner.owner.notice.setText(info.description);
                owner.owner.messageTab.setChecked(true);
                // The apply tab is hidden only for minCount 4 or 5; for example minCount 3 keeps
                // it visible.
                if(info.minCount != 4 && info.minCount != 5)
                    owner.owner.applyTab.setVisibility(View.VISIBLE);
                else
                    owner.owner.applyTab.setVisibility(View.GONE);
                // Only minCount 1 or 2 shows the notice change control and makes the notice text
                // editable; all other values hide it and lock the text.
                if(info.minCount == 1 || info.minCount == 2) {
                    if(owner.owner.noticeChange.getVisibility() != View.VISIBLE)
                        owner.owner.noticeChange.setVisibility(View.VISIBLE);
                    owner.owner.notice.setEnabled(true);
                } else {
                    if(owner.owner.noticeChange.getVisibility() != View.GONE)
                        owner.owner.noticeChange.setVisibility(View.GONE);
                    owner.owner.notice.setEnabled(false);
                }
                // The background bitmap is loaded only when the details layout turns visible here,
                // so the later check at the bottom finds it already visible and does nothing.
                if(owner.owner.detailsLayout.getVisibility() != View.VISIBLE) {
                    owner.owner.detailsLayout.setVisibility(View.VISIBLE);
                    owner.owner.detailsLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("faction_bg.png"));
                }
                // The exchange background moves by its own width times pageCount; for example a
                // width of 120 with pageCount 2 passes 240 and 0 to the animation.
                int i = owner.owner.exchangeBg.getWidth();
                owner.owner.pageCount = 2;
                ViewUtil.animateTranslate(owner.owner.exchangeBg, i * owner.owner.pageCount, 0);
                if(owner.owner.applyList.getVisibility() != View.GONE)
                    owner.owner.applyList.setVisibility(View.GONE);
                if(owner.owner.memberList.getVisibility() != View.GONE)
                    owner.owner.memberList.setVisibility(View.GONE);
                if(owner.owner.studyLayout.getVisibility() != View.GONE)
                    owner.owner.studyLayout.setVisibility(View.GONE);
                // The tab field takes the same minCount value that decided the apply tab and
                // notice rights above.
                owner.owner.tab = info.minCount;
                if(owner.owner.notJoinLayout.getVisibility() != View.GONE)
                    owner.owner.notJoinLayout.setVisibility(View.GONE);
                if(owner.owner.exchangeLayout.getVisibility() != View.VISIBLE)
                    owner.owner.exchangeLayout.setVisibility(View.VISIBLE);
                if(owner.owner.contentLayout.getVisibility() != View.VISIBLE)
                    owner.owner.contentLayout.setVisibility(View.VISIBLE);
                if(owner.owner.detailsLayout.getVisibility() != View.VISIBLE)
                    owner.owner.detailsLayout.setVisibility(View.VISIBLE);
                if(owner.owner.contentBgLayout.getVisibility() != View.VISIBLE)
                    owner.owner.contentBgLayout.setVisibility(View.VISIBLE);
            }
    }
}
