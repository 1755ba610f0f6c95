/*
 * Switches the faction panel between pages when a tab is tapped. The tapped view's index in the
 * tab group becomes the new page. The highlight background slides from the old tab to the new one,
 * the page's data is requested with the cached GameState values, and the other pages' views are
 * hidden. Page 0 asks for clan info, 1 for the member list, 2 for the skill list, 3 for the tech
 * list and 4 for the applicant list. Pages 2 and 3 share one study layout whose labels are
 * swapped.
 */
package com.belnedex.ui.faction;

import android.graphics.Color;
import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ViewUtil;

final class TabSwitchClickListener implements View.OnClickListener {
	final FactionPanel screen;
	
	TabSwitchClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onClick(View v) {
		// k is the position among tabGroup's children, so the tab views must be its direct
		// children in page order. A view outside the group gives -1, which matches no page branch
		// after the slide.
		int k = screen.tabGroup.indexOfChild(v);
    	int wid = screen.exchangeBg.getWidth();
    	// Tabs are one background width apart: with a width of 120, going from page 1 to page 3
    	// animates from 120 to 360. pageCount must still hold the old page here, which is why it
    	// is updated only afterwards.
    	ViewUtil.animateTranslate(screen.exchangeBg, wid * screen.pageCount, wid * k);
    	screen.pageCount = k;
    	// Page 0 only hides the member list, applicant list, both cards and the study layout after
    	// requesting clan info.
    	if (screen.pageCount == 0) {
    		screen.factionInfoRequest.sendClanInfo(GameState.cachedIdA, GameState.cachedNameB);
    		if (screen.memberList.getVisibility() != View.GONE) {
    			screen.memberList.setVisibility(View.GONE);
    		}
    		if (screen.applyList.getVisibility() != View.GONE) {
    			screen.applyList.setVisibility(View.GONE);
    		}
    		if (screen.applyCard.getVisibility() != View.GONE) {
    			screen.applyCard.setVisibility(View.GONE);
    		}
    		if (screen.managerCard.getVisibility() != View.GONE) {
    			screen.managerCard.setVisibility(View.GONE);
    		}
    		if (screen.studyLayout.getVisibility() != View.GONE) {
    			screen.studyLayout.setVisibility(View.GONE);
    		}
    	}
    	else if (screen.pageCount == 1) {
    		// Clearing applyIndex drops the old member selection before the new member list
    		// arrives.
    		screen.applyIndex = -1;
    		screen.memberListRequest.sendMemberList(GameState.cachedIdA, GameState.cachedNameB);
    		if (screen.detailsLayout.getVisibility() != View.GONE) {
    			screen.detailsLayout.setVisibility(View.GONE);
    		}
    		if (screen.applyCard.getVisibility() != View.GONE) {
    			screen.applyCard.setVisibility(View.GONE);
    		}
    		if (screen.applyList.getVisibility() != View.GONE) {
    			screen.applyList.setVisibility(View.GONE);
    		}
    		if (screen.studyLayout.getVisibility() != View.GONE) {
    			screen.studyLayout.setVisibility(View.GONE);
    		}
    		if (screen.memberList.getVisibility() != View.VISIBLE) {
    			screen.memberList.setVisibility(View.VISIBLE);
    		}
    	}
    	else if (screen.pageCount == 2 || screen.pageCount == 3) {
    		if (screen.pageCount == 2) {
    			screen.studyListRequest.sendSkillList(GameState.cachedIdA, GameState.cachedNameB);
    			screen.studyExpNeedKey.setText(R.string.faction_skill_needroleexp);
    			screen.studyBangGongKey.setText(R.string.faction_skill_needbanggong);
    		    screen.studyBangLvKey.setText(R.string.faction_skill_needrolelv);
    		    screen.studyExpHadKey.setText(R.string.faction_skill_hadexp);
    		    screen.studyHadBangGongKey.setText(R.string.faction_skill_hadbanggong);
    		    screen.studyGangLvKey.setText(R.string.faction_skill_rolelv);
    		    // The value layout is made visible only together with the key layout, when the key
    		    // layout is not yet visible. Page 3 leaves both as they are.
    		    if (screen.studyKeyLayout.getVisibility() != View.VISIBLE) {
    				screen.studyKeyLayout.setVisibility(View.VISIBLE);
    				screen.studyValueLayout.setVisibility(View.VISIBLE);
    			}
    			screen.studyName.setText(R.string.skill_name);
    			screen.research.setText(R.string.skill_study);
       		}
    		else if (screen.pageCount == 3) {
    			screen.researchListRequest.sendTechList(GameState.cachedIdA, GameState.cachedNameB);
    			screen.studyExpNeedKey.setText(R.string.faction_skill_needganglv);
    			screen.studyBangGongKey.setText(R.string.faction_skill_needexp);
    		    screen.studyBangLvKey.setText(R.string.faction_skill_needcoin);
    		    screen.studyExpHadKey.setText(R.string.faction_skill_hadganglv);
    		    screen.studyHadBangGongKey.setText(R.string.faction_skill_hadexp);
    		    screen.studyGangLvKey.setText(R.string.faction_skill_hadgangcoin);
    			screen.studyName.setText(R.string.skill_tech_name);
    			screen.research.setText(R.string.skill_research);
    		}
    		
    		// Both study pages reset the selection, re-enable the action button with its normal
    		// background and gradient, and blank every value field and the description until a row
    		// is picked.
    		screen.studyIndex = -1;
			screen.research.setBackgroundResource(R.drawable.longbtnselector);
			screen.research.setGradientColors(Color.WHITE, Color.YELLOW);
			screen.research.setClickable(true);
			//初始化为空
			screen.studyExpNeedValue.setText("");
		    screen.studyBangGongValue.setText("");
		    screen.studyBangLvValue.setText("");
		    screen.studyExpHadValue.setText("");
		    screen.studyHadBangGongValue.setText("");
		    screen.studyGangLvValue.setText("");
			screen.studySkillDescribe.setText("");
			if (screen.detailsLayout.getVisibility() != View.GONE) {
    			screen.detailsLayout.setVisibility(View.GONE);
    		}
    		if (screen.managerCard.getVisibility() != View.GONE) {
    			screen.managerCard.setVisibility(View.GONE);
    		}
    		if (screen.applyList.getVisibility() != View.GONE) {
    			screen.applyList.setVisibility(View.GONE);
    		}
    		if (screen.memberList.getVisibility() != View.GONE) {
    			screen.memberList.setVisibility(View.GONE);
    		}
			// The background drawable is loaded only when the study layout goes from hidden to
			// visible, so moving between pages 2 and 3 does not load it again.
			if (screen.studyLayout.getVisibility() != View.VISIBLE) {
    			screen.studyLayout.setVisibility(View.VISIBLE);
    			screen.studyLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("faction_bg.png"));
    		}
    	}
    	else if (screen.pageCount == 4) {
    		screen.memberIndex = -1;
    		screen.applicationsRequest.sendApplicantList(GameState.cachedIdA, GameState.cachedNameB);
    		if (screen.detailsLayout.getVisibility() != View.GONE) {
    			screen.detailsLayout.setVisibility(View.GONE);
    		}
    		if (screen.managerCard.getVisibility() != View.GONE) {
    			screen.managerCard.setVisibility(View.GONE);
    		}
    		if (screen.memberList.getVisibility() != View.GONE) {
    			screen.memberList.setVisibility(View.GONE);
    		}
    		if (screen.studyLayout.getVisibility() != View.GONE) {
    			screen.studyLayout.setVisibility(View.GONE);
    		}
    		if (screen.applyList.getVisibility() != View.VISIBLE) {
    			screen.applyList.setVisibility(View.VISIBLE);
    		}
    	}
    }
}
