/*
 * Click handler for a NoticeDialog's cancel button: it dismisses the popup if it is showing, then
 * releases the dialog's views.
 */
package com.game.view;

import android.view.View;

 final class CancelClickListener implements View.OnClickListener 
    {
        final NoticeDialog dialog;
 
        CancelClickListener( NoticeDialog d)
        {
            dialog = d;
        }
                
        public final void onClick(View v) 
        {
            NoticeDialog d = dialog;
            // Dismissal has to come before release(), because release() sets dialog.popup to null.
            dialog.popup.dismissIfShowing();
            d.release();
            if (dialog.cancelCallback != null) {
                CancelCallback callback = d.cancelCallback;
            }
        }
    }
