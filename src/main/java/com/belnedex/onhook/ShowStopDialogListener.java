/*
 * Stop button handler set by ShowHookInfoRunnable. Each click builds a fresh singlebutton
 * NoticePopup asking whether to stop hooking, and cancel only closes it through
 * CancelOptionListener.
 */
package com.belnedex.onhook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class ShowStopDialogListener implements View.OnClickListener {
    final OnHookView panel;

    ShowStopDialogListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        NoticePopup dialog = new NoticePopup(R.layout.singlebutton, GameActivity.instance);
        View view = dialog.getRootView();
        dialog.setBackgroundDrawable(null);
        TextView title = (TextView) view.findViewById(R.id.singlebutton_title);
        TextView notice = (TextView) view.findViewById(R.id.singlebutton_shownotice);
        TextView notice1 = (TextView) view.findViewById(R.id.singlebutton_shownotice1);
        Button ok = (Button) view.findViewById(R.id.singlebutton_OK);
        Button cancel = (Button) view.findViewById(R.id.singlebutton_cancel);
        // ShowStatusRunnable hides this same layout's cancel button with
        // GONE, so it is set here explicitly.
        cancel.setVisibility(View.VISIBLE);
        notice1.setVisibility(View.GONE);
        cancel.setOnClickListener(new CancelOptionListener(this.panel, dialog));
        // OK goes to ViewClearClickListener, which receives both the panel and this dialog.
        ok.setOnClickListener(new ViewClearClickListener(this.panel, dialog));
        title.setText(OnHookView.getString(R.string.onhook_notice));
        notice.setText(OnHookView.getString(R.string.doyoustoponhook));
        // The hidden second notice line is also emptied, as ShowStatusRunnable does for its
        // notice.
        notice1.setText("");
        dialog.showAt(view);
    }
}
