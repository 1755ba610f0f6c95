/*
 * Stores the tapped skill row in studyIndex and redraws the study adapter, then fills the info
 * area for the current page. Page 2 calls showStudyInfo, page 3 calls showResearchInfo, and other
 * pages only update the selection.
 */
package com.belnedex.ui.faction;

import android.view.View;
import android.widget.AdapterView;

final class SkillItemClickListener implements AdapterView.OnItemClickListener {
	final FactionPanel screen;
	
	SkillItemClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	screen.studyIndex = position;
    	screen.studyAdapter.notifyDataSetChanged();
		if (screen.pageCount == 2) {
        	FactionPanel.showStudyInfo(screen);
        }
		else if (screen.pageCount == 3) {
			FactionPanel.showResearchInfo(screen);
		}
    }
}
