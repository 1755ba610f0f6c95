/*
 * Runs the pet-get popup as a ToggleTask kept in a static instance. onStarted builds the
 * PopupPanel, finds its views and wires the adapter, touch guards and close handling. open then
 * shows the popup, refreshes the adapter and cash gift, and switches between normal mode and guide
 * mode according to panelOpen. Requests go out through PetRecordListReq and the adapter's own
 * request, and PetRequestCallback handles the record list replies.
 */
package com.game.ui.pet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.net.req.pet.PetRecordListReq;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

public final class PetDialog extends ToggleTask
{
	private static PetDialog instance;
	
	Context context;
	
	PetRecordListReq petRequest;
	
	PopupPanel dialog;
	PetGetAdapter adapter;
	
	View rootView;
	
	LinearLayout panelLayout;
	View upArea;
	CButton closeButton;
	
	CTextView cashGiftText;
	long cashGift;
	
	ListView contentList;
	
	/**
	 * While true, open() shows the guide panel and routes touches to the upper area. The close
	 * button then does nothing.
	 */
	public static boolean panelOpen = false;
	
	public PetDialog(View view, Context context)
	{
		rootView = view;
		this.context = context;
		TeachConst.getMission(11).setStep(0, null);
		adapter = new PetGetAdapter(this);
		petRequest = new PetRecordListReq(new PetRequestCallback(this));
		// Every construction replaces the shared instance, including the one made inside
		// getInstance.
		instance = this;
	}
	
	public static PetDialog getInstance()
	{
		// A new dialog is built when none exists or the stored one holds an earlier activity, so
		// the returned dialog's context is always the current GameActivity.instance.
		if(instance == null || instance.context != GameActivity.instance)
			instance = new PetDialog(GameActivity.instance.mainView, GameActivity.instance);
		return instance;
	}
	
	@Override
	public final void onStarted()
	{
		// The views used by open, dismissDialog and PetCloseListener are assigned only here, so
		// onStarted must run before any of them.
		dialog = new PopupPanel(context, rootView);
		dialog.addListener(new PetDialogCallback(this));
		dialog.setContentLayout(R.layout.petgetlayout);
		panelLayout = (LinearLayout) dialog.findView(R.id.ll_teach_layout);
		upArea = panelLayout.findViewById(R.id.uparea);
		closeButton = (CButton) dialog.findView(R.id.petget_close);
		contentList = (ListView) dialog.findView(R.id.petget_content);
		cashGiftText = (CTextView) dialog.findView(R.id.petget_mycashgift);
		
		contentList.setAdapter(adapter);
		// All three views share TouchGuard handling. During the guide only the active view set in
		// open() receives touches.
		contentList.setOnTouchListener(new TouchGuard());
		upArea.setOnTouchListener(new TouchGuard());
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new PetOpenClickListener(this));
	}
	
	@Override
	public final void onRun()
	{
	}

	@Override
	public final void onStop()
	{
	}

	public final void dismissDialog()
	{
		dialog.requestHide();
	}
	
	public final void requestPetList()
	{
		if(petRequest == null)
			return;
    	petRequest.sendPetRecordList(GameState.cachedIdA, GameState.cachedNameB);
	}
	
	public final void refreshList()
	{
		// Returns quietly when the adapter or its request is missing.
		if(adapter == null || adapter.petRequest == null)
			return;
		adapter.petRequest.sendPetItem(GameState.cachedIdA, GameState.cachedNameB, 1, 0);
	}
	
	@Override
	public final void open()
	{
		super.open();
		dialog.requestShow();
		if(adapter != null)
			adapter.refresh();
		// The cash gift is read from StatusProvider on every open, so the label shows the value at
		// that moment.
		cashGift = StatusProvider.getInstance().status.cashGift;
		cashGiftText.setText(""+cashGift);
		if(panelOpen == true)
		{
			if (panelLayout.getVisibility() != View.VISIBLE) {
				panelLayout.setVisibility(View.VISIBLE);
			}
			TouchGuard.setActiveView(upArea);
			// A fresh PetCloseListener replaces any earlier click listener on the upper area each
			// time open runs in guide mode.
			upArea.setOnClickListener(new PetCloseListener(this));
		}else{
			if (panelLayout.getVisibility() != View.GONE) {
				panelLayout.setVisibility(View.GONE);
			}
			TouchGuard.setActiveView(null);
		}
	}
}
