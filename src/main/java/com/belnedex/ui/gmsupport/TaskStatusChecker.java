/*
 * Scans every question for an open one, queues action 10 with value 2 if any is found and
 * otherwise 1, then flushes the queue.
 */
package com.belnedex.ui.gmsupport;

import com.belnedex.game.feedback.Feedback;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.ui.base.EventListener;

//检测是否有未完成的任务
final class TaskStatusChecker implements EventListener {

	final GmQuestionPanel outer;

	TaskStatusChecker(GmQuestionPanel gmQuestionPanel) {
		outer = gmQuestionPanel;
	}

	@Override
	public final void onEvent() {
		boolean b = false;
		for (int i = 0; i < GmQuestionPanel.questions.size(); i++) {
			Feedback q = (Feedback) GmQuestionPanel.questions.get(i);
			// Type 5 is judged by state and other types by status. For a type 5 item with state 1
			// and a type 2 item with status 0, the second counts, giving value 2. An empty list
			// gives 1.
			if ((q.type == 5 && q.state == 0)
					|| (q.type != 5 && q.status == 0)) {
				b = true;
			}
		}
		if (b) {
			ActionQueue.addAction(10, 2);
			ActionQueue.flush();
		} else {
			ActionQueue.addAction(10, 1);
			ActionQueue.flush();
		}
	}
}
