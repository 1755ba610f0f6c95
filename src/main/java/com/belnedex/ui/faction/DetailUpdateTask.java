package com.belnedex.ui.faction;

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
            owner.owner.notJoinAdapter.setItems(info.children);
            if(owner.owner.exchangeLayout.getVisibility() == 0)
                owner.owner.exchangeLayout.setVisibility(8);
            if(owner.owner.detailsLayout.getVisibility() == 0)
                owner.owner.detailsLayout.setVisibility(8);
            if(owner.owner.contentLayout.getVisibility() == 0)
                owner.owner.contentLayout.setVisibility(8);
            if(owner.owner.contentBgLayout.getVisibility() == 0)
                owner.owner.contentBgLayout.setVisibility(8);
            if(owner.owner.notJoinLayout.getVisibility() != 0)
                owner.owner.notJoinLayout.setVisibility(0);
        }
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
                if(info.minCount != 4 && info.minCount != 5)
                    owner.owner.applyTab.setVisibility(0);
                else
                    owner.owner.applyTab.setVisibility(8);
                if(info.minCount == 1 || info.minCount == 2) {
                    if(owner.owner.noticeChange.getVisibility() != 0)
                        owner.owner.noticeChange.setVisibility(0);
                    owner.owner.notice.setEnabled(true);
                } else {
                    if(owner.owner.noticeChange.getVisibility() != 8)
                        owner.owner.noticeChange.setVisibility(8);
                    owner.owner.notice.setEnabled(false);
                }
                if(owner.owner.detailsLayout.getVisibility() != 0) {
                    owner.owner.detailsLayout.setVisibility(0);
                    owner.owner.detailsLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("faction_bg.png"));
                }
                int i = owner.owner.exchangeBg.getWidth();
                owner.owner.pageCount = 2;
                ViewUtil.animateTranslate(owner.owner.exchangeBg, i * owner.owner.pageCount, 0);
                if(owner.owner.applyList.getVisibility() != 8)
                    owner.owner.applyList.setVisibility(8);
                if(owner.owner.memberList.getVisibility() != 8)
                    owner.owner.memberList.setVisibility(8);
                if(owner.owner.studyLayout.getVisibility() != 8)
                    owner.owner.studyLayout.setVisibility(8);
                owner.owner.tab = info.minCount;
                if(owner.owner.notJoinLayout.getVisibility() != 8)
                    owner.owner.notJoinLayout.setVisibility(8);
                if(owner.owner.exchangeLayout.getVisibility() != 0)
                    owner.owner.exchangeLayout.setVisibility(0);
                if(owner.owner.contentLayout.getVisibility() != 0)
                    owner.owner.contentLayout.setVisibility(0);
                if(owner.owner.detailsLayout.getVisibility() != 0)
                    owner.owner.detailsLayout.setVisibility(0);
                if(owner.owner.contentBgLayout.getVisibility() != 0)
                    owner.owner.contentBgLayout.setVisibility(0);
            }
    }
}
