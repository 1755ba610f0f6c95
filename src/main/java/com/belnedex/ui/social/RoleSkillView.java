package com.belnedex.ui.social;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MallProvider;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.net.req.skill.RoleSkillInfoReq;
import com.belnedex.net.req.skill.SkillLevelReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.game.view.CButton;
import com.game.view.ToggleTask;

import java.util.HashMap;

/**
 * Skill panel with a skill list and six slot views. It is built in onStarted, then shown and
 * refreshed in start2.
 */
public final class RoleSkillView extends ToggleTask {
	/**
	 * Static. It is reset to -1 on each start2 and by RoleSkillRefreshTask.
	 */
	static int selectedIndex;
	public static RoleSkillView instance;
	SkillView[] skillViews = new SkillView[6];
	ImageView itemMoveCursor;
	ImageView itemMoveCursorCross;
	private RelativeLayout sortLayout;
	private ListView skillList;
	public PopupPanel viewBuilder;
	Context context;
	private CButton closeButton;
	public SkillAdapter skillAdapter;
	HashMap itemMap = AbstractView.getItemMap();
	MallProvider skillManager;
	Listener updateListener;
	private CButton defaultContent;
	View rootView;
	SkillLevelReq skillRequest;
	RoleSkillInfoReq refreshRequest;
	PetSkill selected;

	public RoleSkillView(View view, Context contex) {
		context = contex;
		rootView = view;
		// Each newly constructed view replaces the static instance.
		instance = this;
	}

	@Override
	public void onStarted() {
		viewBuilder = new PopupPanel(context, rootView);
		viewBuilder.addListener(new RechargeCloseCallback(this));
		viewBuilder.setContentLayout(R.layout.roleskilllayout);
		viewBuilder.setFullWidth();
		viewBuilder.setFullHeight();

		skillList = (ListView) viewBuilder.findView(R.id.roleskill_list);
		sortLayout = (RelativeLayout) viewBuilder.findView(R.id.roleskill_sortlayout);
		defaultContent = (CButton) sortLayout.findViewById(R.id.roleskill_content_default);
		itemMoveCursor = (ImageView) viewBuilder.findView(R.id.rollskill_itemmovecursor);
		itemMoveCursorCross = (ImageView) viewBuilder.findView(R.id.rollskill_itemmovecursorcross);
		closeButton = (CButton) viewBuilder.findView(R.id.roleskill_close);
		// Relies on the six slot view ids in R.id being 3 apart, starting at
		// roleskill_content_defaulttask_img. For example, slot 0 uses that id and slot 5 uses it
		// plus 15.
		for (int i = 0, id = R.id.roleskill_content_defaulttask_img; i < skillViews.length; i++, id += 3) {
			skillViews[i] = (SkillView) sortLayout.findViewById(id);
		}
		// These AbstractView setters are static, so the cursor views and the swap and select
		// callbacks belong to whichever panel started last.
		AbstractView.setItemCursorView(itemMoveCursor);
		AbstractView.setItemCursorCrossView(itemMoveCursorCross);
		AbstractView.setSwitchListener(new SkillSwapCallback(this, (byte) 0));
		AbstractView.setItemClickListener(new SkillSelectCallback(this, (byte) 0));
		skillAdapter = new SkillAdapter(context);
		skillList.setAdapter(skillAdapter);
		skillList.setOnItemClickListener(new SkillItemClickListener(this));
		closeButton.setOnClickListener(new RoleSkillCloseListener(this));
		defaultContent.setOnClickListener(new RoleSkillNettingListener(this));

		updateListener = new RoleSkillUpdateListener(this);
		skillManager = MallProvider.getInstance();
		// skillRequest replies go to RoleSkillRefreshCallback and refreshRequest replies to
		// RoleSkillRequestCallback. Both redraw the list and the slots.
		skillRequest = new SkillLevelReq(new RoleSkillRefreshCallback(this));
		refreshRequest = new RoleSkillInfoReq(new RoleSkillRequestCallback(this));
	}

	@Override
	public void start2() {
		super.start2();
		selectedIndex = -1;
		viewBuilder.requestShow();
		// The listener is set before the request is sent, so the update for this request is not
		// missed.
		skillManager.addListener(updateListener);
		skillManager.request.requestRoleSkills();
	}

	@Override
	public void onRun() {
	}

	@Override
	public void onStop() {
	}
}
