/*
 * OK click handler: dismisses the notice popup, releases the dialog's views, then runs
 * confirmCallback if one is set. Dismissal must come first because release() nulls popup.
 */
package com.game.view;

import android.view.View;

 final class OkClickListener implements View.OnClickListener 
	{
		final NoticeDialog dialog;

		OkClickListener( NoticeDialog d)
		{
			dialog = d;
		}
		
		public final void onClick(View v) 
		{
			NoticeDialog d = dialog;
			dialog.popup.dismissIfShowing();
			d.release();
			if (d.confirmCallback != null)
				d.confirmCallback.onConfirm();
		}
	}
