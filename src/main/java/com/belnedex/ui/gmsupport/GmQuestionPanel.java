/*
 * Builds and drives the support-question popup, which has three tabs: submitting a new question,
 * listing the player's own questions, and rules. onStarted must run before the tab and show
 * methods, because it creates the shared PopupPanel, looks up every view, measures the tab strip
 * and wires the listener classes. Those listeners read and write this panel's package-private
 * fields directly. Every tab change goes through switchTab, which shows one layout, hides the
 * other two and slides the tab highlight; choosing the list tab also asks the server for the
 * player's questions. The static screen and instance fields give other classes a way to reach the
 * latest panel.
 */
package com.belnedex.ui.gmsupport;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.item.ItemIdListReq;
import com.belnedex.net.req.item.ItemInfoReq;
import com.belnedex.net.req.item.ItemListReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.ToggleTask;

import java.util.ArrayList;

public final class GmQuestionPanel extends ToggleTask
{
	Context context;

	View rootView;

	/**
	 * Replaced on each onStarted, so it always points at the popup of the most recently started
	 * panel.
	 */
	public static PopupPanel screen;

	public RadioButton submitTab;

	RadioButton myQuestionTab;

	RadioButton rulesTab;

	private CButton closeButton;

	RelativeLayout submitLayout;

	RelativeLayout myQuestionLayout;

	RelativeLayout rulesLayout;

	RelativeLayout tabContent;

	CheckBox typeBox1;

	CheckBox typeBox2;

	CheckBox typeBox3;

	CheckBox typeBox4;

	/**
	 * Holds the same four boxes as typeBox1 to typeBox4, in order; each CheckBoxGroupListener is
	 * given the index of its box in this array.
	 */
	CheckBox[] typeBoxes = new CheckBox[4];

	EditText titleInput;

	EditText contentInput;

	TextView titleCounter;

	TextView contentCounter;

	/**
	 * The natural width of tabContent, measured in onStarted; every tab offset is a multiple of
	 * it.
	 */
	int tabWidth;

	CButton submitButton;

	ListView questionList;

	CheckBox selectAllBox;

	CButton deleteButton;

	ReplyPanel replyPanel;

	QuestionListAdapter questionAdapter;

	static ArrayList questions = new ArrayList();

	/**
	 * SubmitClickListener sends this value as the question type; it starts at -1.
	 */
	static int selectedType = -1;

	/**
	 * SubmitClickListener copies the trimmed title here, and the trimmed content into the next
	 * field, before validating them.
	 */
	String title = "";

	String content = "";

	View footer;

	/**
	 * This request and the two below are created at the end of onStarted, each one bound to the
	 * callback that handles its reply.
	 */
	ItemInfoReq submitRequest;

	ItemListReq myQuestionsRequest;

	ItemIdListReq uploadRequest;

	/**
	 * Set in the constructor, so it refers to the most recently constructed panel.
	 */
	public static GmQuestionPanel instance;

	/**
	 * The constructor only stores references; no popup views exist until onStarted runs.
	 */
	public GmQuestionPanel(View rootView, Context context)
	{
		this.context = context;

		instance = this;

		// The footer is found by its tag in rootView; onRun shows it and onStop hides it.
		footer = rootView.findViewWithTag(10);

		this.rootView = rootView;
	}

	/**
	 * Returns true as soon as one box is checked, and false for an empty array.
	 * SubmitClickListener uses it to require a question type.
	 */
	protected static boolean anyChecked(CheckBox[] boxes)
	{
		boolean flag = false;

		for (int i = 0; i < boxes.length; i++)
		{
			if (boxes[i].isChecked())
			{
				flag = true;

				break;
			}
		}

		return flag;
	}

	/**
	 * Indexes 0, 1 and 2 select the submit, my-questions and rules tabs; any other index only
	 * unchecks the select-all box. Each branch changes a tab button or layout only when its state
	 * differs, then animates tabContent from tabOffset to the new position and stores that
	 * position.
	 */
	public final void switchTab(int index)
	{
		selectAllBox.setChecked(false);

		if (index == 0)
		{
			if (!submitTab.isChecked()) submitTab.setChecked(true);

			if (submitLayout.getVisibility() != View.VISIBLE) submitLayout.setVisibility(View.VISIBLE);

			if (myQuestionLayout.getVisibility() != View.GONE) myQuestionLayout.setVisibility(View.GONE);

			if (rulesLayout.getVisibility() != View.GONE) rulesLayout.setVisibility(View.GONE);

			ViewUtil.animateTranslate(tabContent, tabOffset, 1);

			tabOffset = 0;
		}

		if (index == 1)
		{
			// The list is reloaded each time this tab is chosen, using GameState.cachedIdA and
			// cachedNameB; QuestListCallback handles the reply.
			myQuestionsRequest.sendFeedbackList(GameState.cachedIdA, GameState.cachedNameB);

			if (!myQuestionTab.isChecked()) myQuestionTab.setChecked(true);

			if (myQuestionLayout.getVisibility() != View.VISIBLE) myQuestionLayout.setVisibility(View.VISIBLE);

			if (submitLayout.getVisibility() != View.GONE) submitLayout.setVisibility(View.GONE);

			if (rulesLayout.getVisibility() != View.GONE) rulesLayout.setVisibility(View.GONE);

			ViewUtil.animateTranslate(tabContent, tabOffset, tabWidth + 3);

			tabOffset = tabWidth;
		}

		if (index == 2)
		{
			if (!rulesTab.isChecked()) rulesTab.setChecked(true);

			if (rulesLayout.getVisibility() != View.VISIBLE) rulesLayout.setVisibility(View.VISIBLE);

			if (myQuestionLayout.getVisibility() != View.GONE) myQuestionLayout.setVisibility(View.GONE);

			if (submitLayout.getVisibility() != View.GONE) submitLayout.setVisibility(View.GONE);

			// The animation target is slightly past the stored offset (1 for 0, tabWidth+3 for
			// tabWidth). With tabWidth 120, a switch from tab 0 to tab 2 animates from 0 to 245
			// and stores 240 as the start of the next slide.
			ViewUtil.animateTranslate(tabContent, tabOffset, tabWidth * 2 + 5);

			tabOffset = tabWidth * 2;
		}
	}

	/**
	 * The start point of the next tab slide: 0, tabWidth or 2*tabWidth after a switch.
	 */
	private int tabOffset = 0;

	/**
	 * Re-enables the submit button that SubmitClickListener disabled, and clicks the submit tab so
	 * its listener returns to tab 0. It then hides the popup, so onStarted must have run first.
	 */
	public final void resetSubmit()
	{
		submitButton.setClickable(true);

		submitTab.performClick();

		screen.requestHide();

		System.gc();
	}

	@Override
	public final void onStarted()
	{
		// Each start replaces the static screen with a new popup for this panel.
		screen = new PopupPanel(context, rootView);

		screen.setContentLayout(R.layout.gmmail);

		screen.addListener(new TaskStatusChecker(this));

		closeButton = (CButton) screen.findView(R.id.gm_close);

		tabContent = (RelativeLayout) screen.findView(R.id.gm_exchangebg);

		submitTab = (RadioButton) screen.findView(R.id.submit_question);

		myQuestionTab = (RadioButton) screen.findView(R.id.my_question);

		rulesTab = (RadioButton) screen.findView(R.id.gm_rules);

		submitLayout = (RelativeLayout) screen.findView(R.id.submit_layout);

		myQuestionLayout = (RelativeLayout) screen.findView(R.id.myquestion_layout);

		rulesLayout = (RelativeLayout) screen.findView(R.id.rules_layout);

		typeBox1 = (CheckBox) screen.findView(R.id.checkBox1);

		typeBox2 = (CheckBox) screen.findView(R.id.checkBox2);

		typeBox3 = (CheckBox) screen.findView(R.id.checkBox3);

		typeBox4 = (CheckBox) screen.findView(R.id.checkBox4);

		typeBoxes[0] = typeBox1;

		typeBoxes[1] = typeBox2;

		typeBoxes[2] = typeBox3;

		typeBoxes[3] = typeBox4;

		titleInput = (EditText) screen.findView(R.id.editText1);

		contentInput = (EditText) screen.findView(R.id.editText2);

		contentInput.setMinHeight(55);

		titleCounter = (TextView) screen.findView(R.id.tx_counter1);

		contentCounter = (TextView) screen.findView(R.id.tx_counter2);

		submitButton = (CButton) screen.findView(R.id.button1);

		deleteButton = (CButton) screen.findView(R.id.button_delete);

		questionList = (ListView) screen.findView(R.id.listView1);

		selectAllBox = (CheckBox) screen.findView(R.id.all_select);

		// With mode UNSPECIFIED, tabWidth is the natural width of tabContent. It drives the tab
		// slide offsets.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

		tabContent.measure(widthSpec, heightSpec);

		tabWidth = tabContent.getMeasuredWidth();

		closeButton.setOnClickListener(new BackClickListener(this));

		// This click happens before the tab listeners are attached, so it only checks the radio
		// button and does not run switchTab.
		submitTab.performClick();

		submitTab.setOnClickListener(new SubmitTabListener(this));

		myQuestionTab.setOnClickListener(new MyQuestionTabListener(this));

		rulesTab.setOnClickListener(new RulesTabListener(this));

		// Each listener receives m, the same index the box has in typeBoxes.
		for (int m = 0; m < typeBoxes.length; m++)
		{
			typeBoxes[m].setOnCheckedChangeListener(new CheckBoxGroupListener(this, m));
		}

		// The limits of 15 here and 100 below match the denominators shown by TitleCounterWatcher
		// and ContentCounterWatcher.
		InputFilter[] titleFilters = { new InputFilter.LengthFilter(15) };

		titleInput.setFilters(titleFilters);

		TitleCounterWatcher titleWatcher = new TitleCounterWatcher(this);

		titleInput.addTextChangedListener(titleWatcher);

		InputFilter[] contentFilters = { new InputFilter.LengthFilter(100) };

		contentInput.setFilters(contentFilters);

		ContentCounterWatcher contentWatcher = new ContentCounterWatcher(this);

		contentInput.addTextChangedListener(contentWatcher);

		submitButton.setOnClickListener(new SubmitClickListener(this));

		deleteButton.setOnClickListener(new UploadClickListener(this));

		selectAllBox.setOnCheckedChangeListener(new FilterCheckListener(this));

		questionList.setOnItemClickListener(new QuestItemClickListener(this));

		// switchTab(1) needs myQuestionsRequest, which exists only from this point on.
		submitRequest = new ItemInfoReq(new SendQuestCallback(this));

		myQuestionsRequest = new ItemListReq(new QuestListCallback(this));

		uploadRequest = new ItemIdListReq(new DeleteQuestCallback(this));
	}

	public final void dismiss()
	{
		// super.open() runs ToggleTask's version and skips the override below.
		super.open();

		if (!screen.popupWindow.isShowing()) screen.requestShow();
	}

	/**
	 * Acts only when the popup is hidden: it shows the popup and moves to the question list, which
	 * also reloads it. An open popup stays on its current tab.
	 */
	@Override
	public final void open()
	{
		if (!screen.popupWindow.isShowing())
		{
			screen.requestShow();

			switchTab(1);
		}
	}

	/**
	 * onRun shows the footer while the task runs, and onStop hides it again.
	 */
	@Override
	public final void onRun()
	{
		if (footer.getVisibility() != View.VISIBLE) footer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop()
	{
		if (footer.getVisibility() != View.GONE) footer.setVisibility(View.GONE);
	}
}
