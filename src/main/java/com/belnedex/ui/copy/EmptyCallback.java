/*
 * No-op EventListener that MainCopyPanel2 registers on its PopupPanel.
 */
package com.belnedex.ui.copy;

import com.belnedex.ui.base.EventListener;

final class EmptyCallback implements EventListener
{
	final MainCopyPanel2 panel;

	EmptyCallback(MainCopyPanel2 screen)
	{
		panel = screen;
	}

	@Override
	public final void onEvent()
	{
	}
}
