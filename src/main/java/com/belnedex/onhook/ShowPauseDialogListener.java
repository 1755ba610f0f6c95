/*
 * Pause button handler set by ShowHookInfoRunnable. Each click builds a fresh singlebutton
 * NoticePopup asking whether to stop, where cancel just closes it and OK sends the pause through
 * ConfirmDialogListener. Title and question come from localized strings.
 */
package com.belnedex.onhook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class ShowPauseDialogListener implements View.OnClickListener {
    final OnHookView panel;

    ShowPauseDialogListener(OnHookView panel) {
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
        // Cancel is made VISIBLE explicitly and the second notice line is hidden (GONE),
        // since ShowStatusRunnable hides cancel in this layout.
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new CancelDialogListener(this.panel, dialog));
        // Both listeners get this same dialog instance so each can dismiss it; the panel reference
        // lets OK reach guildRequest.
        ok.setOnClickListener(new ConfirmDialogListener(this.panel, dialog));
        title.setText(OnHookView.getString(R.string.pause_onhook));
        notice1.setVisibility(View.GONE);
        notice.setText(OnHookView.getString(R.string.stoporno));
        dialog.showAt(view);
    }
}
