/*
 * Fills the role data views from the owner's roleInfo, reached through the RoleInfoCallback given
 * at construction, then shows the role data layout in place of the content and root layouts. Camp
 * picks a country name, group a school name and a sex-specific portrait.
 */
package com.belnedex.ui.friend;

import android.text.Html;
import android.view.View;

import com.belnedex.uc.R;

final class ProfileUpdater implements Runnable {
    ProfileUpdater(RoleInfoCallback controller) {
		this.controller = controller;
	}

	/** {@inheritDoc} */
    @Override
	public final void run() {
    	// Level and battle power are written as plain decimal text, so a level of 45 shows as
    	// "45".
    	controller.owner.levelText.setText(new StringBuilder(String.valueOf(controller.owner.roleInfo.level)).toString());
    	controller.owner.swordText.setText(new StringBuilder(String.valueOf(controller.owner.roleInfo.battlePower)).toString());
		String country = "";
		// Camps 1 to 5 each map to one country string; any other value leaves the country text
		// empty.
		switch (controller.owner.roleInfo.camp) {
		case 1:
			country = PrivateLetterPanel.appContext.getString(R.string.country_xuan);
			break;
		case 2:
			country = PrivateLetterPanel.appContext.getString(R.string.country_luo);
			break;
		case 3:
			country = PrivateLetterPanel.appContext.getString(R.string.country_qin);
			break;
		case 4:
			country = PrivateLetterPanel.appContext.getString(R.string.country_yan);
			break;
		case 5:
			country = PrivateLetterPanel.appContext.getString(R.string.country_lian);
			break;

		default:
			break;
		}
		controller.owner.countryText.setText(country);
		controller.owner.gangText.setText(controller.owner.roleInfo.face);
    	// Groups 1, 2 and 3 are checked separately and at most one matches; for any other group
    	// the school text and portrait keep whatever they showed before.
    	if (controller.owner.roleInfo.group == 1) {
    		controller.owner.schoolText.setText(PrivateLetterPanel.appContext.getString(R.string.army));
    		// Sex 0 selects the female portrait and every other value the male one.
    		if (controller.owner.roleInfo.sex == 0) {
    			controller.owner.imageText.setBackgroundResource(R.drawable.role_army_female);
			}else {
				controller.owner.imageText.setBackgroundResource(R.drawable.role_army_male);
			}
    	}
    	if (controller.owner.roleInfo.group == 2) {
    		controller.owner.schoolText.setText(PrivateLetterPanel.appContext.getString(R.string.taoist));
    		if (controller.owner.roleInfo.sex == 0) {
    			controller.owner.imageText.setBackgroundResource(R.drawable.role_taoist_female);
			}else {
				controller.owner.imageText.setBackgroundResource(R.drawable.role_taoist_male);
			}
    	}
    	if (controller.owner.roleInfo.group == 3) {
    		controller.owner.schoolText.setText(PrivateLetterPanel.appContext.getString(R.string.swords));
    		if (controller.owner.roleInfo.sex == 0) {
    			controller.owner.imageText.setBackgroundResource(R.drawable.role_swords_female);
			}else {
				controller.owner.imageText.setBackgroundResource(R.drawable.role_swords_male);
			}
    	}
    	// The social_id format string receives playerId as its only argument, and the result is
    	// parsed as HTML.
    	controller.owner.idText.setText(Html.fromHtml(String.format(PrivateLetterPanel.appContext.getString(R.string.social_id), Integer.valueOf(controller.owner.roleInfo.playerId))));
    	controller.owner.nameText.setText(controller.owner.roleInfo.name);
    	controller.owner.contentLayout.setVisibility(View.GONE);
    	controller.owner.rootLayout.setVisibility(View.GONE);
    	controller.owner.roleDataLayout.setVisibility(View.VISIBLE);
    }
    
	/** Controller. */
	final RoleInfoCallback controller;
}
