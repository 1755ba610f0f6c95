/*
 * Clears the select-all box on the main thread after a deletion; this fires FilterCheckListener
 * with false, which passes false to setAllSelected once an adapter exists.
 */
package com.belnedex.ui.gmsupport;

final class UncheckRunnable implements Runnable {
	final DeleteQuestCallback parent;
	UncheckRunnable(DeleteQuestCallback deleteQuestCallback) {
		parent = deleteQuestCallback;
	}
	@Override
	public final void run() {
		parent.outer.selectAllBox.setChecked(false);
	}
}
