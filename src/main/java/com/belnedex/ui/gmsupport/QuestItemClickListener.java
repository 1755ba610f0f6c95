/*
 * Opens the detail view of the clicked question. The ReplyPanel is created on the first click and
 * reused after that. Each click builds a new PopupPanel in the static ReplyPanel.screen, binds the
 * panel's views from gm_question_detail, wires its listeners, input limit and requests, and then
 * calls loadDetail. After that, the reply panel's dismiss and the list screen's hide request are
 * called.
 */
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
		// Position indexes the static questions list, the same list SetAdapterRunnable gives the
		// adapter, so rows and items line up as long as the list is not replaced in between.
		Feedback q = (Feedback) GmQuestionPanel.questions.get(position);
		if (outer.replyPanel == null) {
			outer.replyPanel = new ReplyPanel(GameActivity.instance.mainView, GameActivity.instance, outer);
		}
		ReplyPanel panel = outer.replyPanel;
		// Set before binding, because the title text and label below read its type and content.
		panel.question = q;
		View parentView = panel.view;
		// build the detail popup and bind its views
		ReplyPanel.screen = new PopupPanel(panel.context, parentView);
		ReplyPanel.screen.setContentLayout(R.layout.gm_question_detail);
		ReplyPanel.screen.addListener(new DismissCallbackListener(panel));
		panel.closeButton = (CButton) ReplyPanel.screen.findView(R.id.gm_close);
		panel.titleText = (CTextView) ReplyPanel.screen.findView(R.id.social_title);
		panel.titleLabel = (TextView) ReplyPanel.screen.findView(R.id.q_title);
		panel.replyList = (ListView) ReplyPanel.screen.findView(R.id.listView1);
		panel.backButton = (CButton) ReplyPanel.screen.findView(R.id.add_quest);
		panel.deleteButton = (CButton) ReplyPanel.screen.findView(R.id.new_quest);
		panel.listLayout = (RelativeLayout) ReplyPanel.screen.findView(R.id.button_layout);
		panel.formLayout = (RelativeLayout) ReplyPanel.screen.findView(R.id.add_layout);
		panel.replyInput = (EditText) ReplyPanel.screen.findView(R.id.qdesc_input);
		panel.replyCounter = (TextView) ReplyPanel.screen.findView(R.id.input_counter);
		panel.sendButton = (CButton) ReplyPanel.screen.findView(R.id.submit);
		panel.titleText.setText(Feedback.getTypeName(panel.question.type));
		panel.titleLabel.setText(panel.question.content);
		panel.closeButton.setOnClickListener(new ReplyBackClickListener(panel));
		panel.backButton.setOnClickListener(new ToggleViewListener(panel));
		panel.deleteButton.setOnClickListener(new OpenNewQuestionListener(panel));
		// Replies are capped at 100 characters by this input filter.
		InputFilter[] filters = {new InputFilter.LengthFilter(100)};
		panel.replyInput.setFilters(filters);
		ReplyCounterWatcher watcher = new ReplyCounterWatcher(panel);
		panel.replyInput.addTextChangedListener(watcher);
		panel.sendButton.setOnClickListener(new SendReplyClickListener(panel));
		// Both requests report to callbacks bound to this panel and are created before loadDetail
		// runs.
		panel.replyRequest = new ItemRewardCodeReq(new SendReplyCallback(panel));
		panel.detailRequest = new ItemRewardListReq(new LoadListCallback(panel));
		panel.loadDetail();
		outer.replyPanel.dismiss();
		// The list screen is static on GmQuestionPanel, so this hides the one list screen shared
		// by all panel instances.
		GmQuestionPanel.screen.requestHide();
	}

}
