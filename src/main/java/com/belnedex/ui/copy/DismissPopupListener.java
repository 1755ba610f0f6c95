/*
 * Click handler that dismisses the PopupWindow passed to its constructor; StarRewardPopupTask sets
 * it on the star reward popup's close button.
 */
package com.belnedex.ui.copy;

import android.view.View;
import android.widget.PopupWindow;

final class DismissPopupListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel panel;
	private final PopupWindow popup;

	DismissPopupListener(MainCopyPanel maincopypanel, PopupWindow popupwindow)
	{
		panel = maincopypanel;
		popup = popupwindow;
	}

	public final void onClick(View view)
	{
		popup.dismiss();
	}
}
