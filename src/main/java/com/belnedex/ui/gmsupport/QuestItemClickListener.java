package com.belnedex.ui.gmsupport;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.net.req.item.ItemRewardCodeReq;
import com.belnedex.net.req.item.ItemRewardListReq;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

//点击选中指定条目
final class QuestItemClickListener implements AdapterView.OnItemClickListener {

	final GmQuestionPanel outer;

	QuestItemClickListener(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {
		// The position indexes the static list directly, which holds because SetAdapterRunnable
		// builds the adapter from that same list.
		Feedback q = (Feedback) GmQuestionPanel.questions.get(position);
		// One reply panel is created lazily and reused. Every click rebinds it to a newly built
		// popup.
		if (outer.replyPanel == null) {
			outer.replyPanel = new ReplyPanel(GameActivity.instance.mainView, GameActivity.instance, outer);
		}
		ReplyPanel panel = outer.replyPanel;
		panel.question = q;
		View parentView = panel.parentView;
		// build the detail popup and bind its views
		ReplyPanel.popup = new PopupPanel(panel.activity, parentView);
		ReplyPanel.popup.setContentLayout(R.layout.gm_question_detail);
		ReplyPanel.popup.setPopupListener(new ReplyPopupListener(panel));
		panel.closeButton = (CButton) ReplyPanel.popup.findView(R.id.gm_close);
		panel.titleText = (CTextView) ReplyPanel.popup.findView(R.id.social_title);
		panel.questionTitle = (TextView) ReplyPanel.popup.findView(R.id.q_title);
		panel.replyList = (ListView) ReplyPanel.popup.findView(R.id.listView1);
		panel.addQuestButton = (CButton) ReplyPanel.popup.findView(R.id.add_quest);
		panel.newQuestButton = (CButton) ReplyPanel.popup.findView(R.id.new_quest);
		panel.buttonLayout = (RelativeLayout) ReplyPanel.popup.findView(R.id.button_layout);
		panel.addLayout = (RelativeLayout) ReplyPanel.popup.findView(R.id.add_layout);
		panel.descInput = (EditText) ReplyPanel.popup.findView(R.id.qdesc_input);
		panel.inputCounter = (TextView) ReplyPanel.popup.findView(R.id.input_counter);
		panel.submitButton = (CButton) ReplyPanel.popup.findView(R.id.submit);
		panel.titleText.setText(Feedback.getTypeName(panel.question.type));
		panel.questionTitle.setText(panel.question.title);
		panel.closeButton.setOnClickListener(new ReplyCloseListener(panel));
		panel.addQuestButton.setOnClickListener(new AddQuestClickListener(panel));
		panel.newQuestButton.setOnClickListener(new NewQuestClickListener(panel));
		// Descriptions are capped at 100 characters. The watcher only sees text that has passed
		// this filter.
		InputFilter[] filters = {new InputFilter.LengthFilter(100)};
		panel.descInput.setFilters(filters);
		ReplyInputWatcher watcher = new ReplyInputWatcher(panel);
		panel.descInput.addTextChangedListener(watcher);
		panel.submitButton.setOnClickListener(new ReplySubmitListener(panel));
		// Both requests are rebuilt on each click so that their callbacks point at this panel.
		panel.rewardCodeReq = new ItemRewardCodeReq(new RewardCodeCallback(panel));
		panel.rewardListReq = new ItemRewardListReq(new RewardListCallback(panel));
		// Data is requested before the panel's dismiss() runs and the question screen is asked to
		// hide.
		panel.requestData();
		outer.replyPanel.dismiss();
		GmQuestionPanel.screen.requestHide();
	}

}
