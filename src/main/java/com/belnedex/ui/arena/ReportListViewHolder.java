/*
 * Holds a report row's text view and its two buttons for reuse.
 */
package com.belnedex.ui.arena;

import com.game.view.CButton;
import com.game.view.CTextView;

final class ReportListViewHolder {
	
	public CTextView contentText;
	public CButton reveButton;
	public CButton reportButton;
	
}
