/*
 * Builds a fresh adapter from the static questions list on every load and attaches it to the list
 * view, replacing any previous adapter.
 */
package com.belnedex.ui.gmsupport;

final class SetAdapterRunnable implements Runnable {
	final QuestListCallback parent;
	SetAdapterRunnable(QuestListCallback questListCallback) {
		parent = questListCallback;
	}
	@Override
	public final void run() {
		parent.outer.questionAdapter = new QuestionListAdapter(parent.outer.context,
				GmQuestionPanel.questions);
		parent.outer.questionList.setAdapter(parent.outer.questionAdapter);
	}
}
