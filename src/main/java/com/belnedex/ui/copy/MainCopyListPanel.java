/*
 * Stage list page of MainCopyPanel2. On its first call, show finds the list view and builds the
 * adapter; every call then refills the adapter from the owner's stage info, level and selected
 * index, and scrolls near the selected row. A row tap reaches onStageSelected. It refuses stages
 * that are closed or whose costPower is above the owner's level. Otherwise it fills the detail
 * panel and sends a section info request.
 */
package com.belnedex.ui.copy;

import android.view.View;
import android.widget.ListView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.auction.BasePage;
import com.belnedex.utils.MessageUtils;
import com.game.view.TouchGuard;

public final class MainCopyListPanel extends BasePage
{
	public MainCopyAdapter adapter;
	ListView list;
	MainCopyPanel2 owner;
	boolean initialized = false;

	public MainCopyListPanel(MainCopyPanel2 screen)
	{
		owner = screen;
	}

	@Override
	public final void hide()
	{
		// It is set only when the list is not already gone.
		if(list.getVisibility() != View.GONE)
			list.setVisibility(View.GONE);
	}

	public final void onStageSelected(int i)
	{
		if(adapter != null && adapter.items != null && adapter.items.get(i) != null)
		{
			MainCopyInfo maincopyinfo = (MainCopyInfo)adapter.items.get(i);
			// For example, a stage with costPower 12 gives the not-open toast while owner.level is
			// 10.
			if(maincopyinfo.openStatus == 0 || maincopyinfo.costPower > owner.level)
				MessageUtils.showToast(R.string.maincopy_notopen_tips);
			else
			{
				owner.detailPanel.loadRewardItems(adapter.items, maincopyinfo.id);
				owner.detailPanel.copyLevel = maincopyinfo.id;
				owner.detailPanel.loadCopyInfo(adapter.items);
				owner.enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB, maincopyinfo.id);
			}
		}
	}

	@Override
	public final void show()
	{
		if(!initialized)
		{
			initialized = true;
			list = (ListView)owner.frame.findView(R.id.maincopy_list);
			adapter = new MainCopyAdapter(owner.context, owner.level);
			list.setAdapter(adapter);
			list.setOnTouchListener(new TouchGuard());
			list.setOnItemClickListener(new MainCopyItemClickListener(this));
		}
		adapter.setData(owner.stageInfo.monsters, owner.level, owner.selectedIndex);
		list.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		// Scrolls so the selected row sits two below the top, clamped at 0. A selectedIndex of 5
		// puts row 3 first, while -1 or 1 puts row 0 first.
		list.setSelection(owner.selectedIndex - 2 >= 0 ? owner.selectedIndex - 2 : 0);
	}
}
